/*
 * Carries a chosen DoctorInfo and, optionally, a long LPU id.
 */
package ru.obvevex.registraturealania.business.events;

import ru.obvevex.registraturealania.models.DoctorInfo;

public class DoctorChooseEvent {

    private DoctorInfo doctorInfo;
    private long mLpuId;

    /**
     * This constructor leaves mLpuId at its default 0, so getLpuId returns 0 unless setLpuId is
     * called.
     */
    public DoctorChooseEvent(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public DoctorChooseEvent(DoctorInfo doctorInfo, long lpuId) {
        this.doctorInfo = doctorInfo;
        this.mLpuId = lpuId;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public long getLpuId() {
        return mLpuId;
    }

    public void setLpuId(long lpuId) {
        mLpuId = lpuId;
    }
}
