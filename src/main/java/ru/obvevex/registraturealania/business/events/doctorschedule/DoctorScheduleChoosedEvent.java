/*
 * Holds a chosen DoctorInfo with an LPU id and a mExSystem string, mutable through plain setters.
 * Its shape matches DoctorDataScheduleChoosedEvent exactly, so a receiver tells the two apart only
 * by event type.
 */
package ru.obvevex.registraturealania.business.events.doctorschedule;

import ru.obvevex.registraturealania.models.DoctorInfo;

public class DoctorScheduleChoosedEvent {
    private DoctorInfo doctorInfo;
    private long mLpuId;
    private String mExSystem;

    /**
     * With only the doctor given, mLpuId stays 0 and mExSystem stays null until a setter fills
     * them.
     */
    public DoctorScheduleChoosedEvent(DoctorInfo doctorInfo){
        this.doctorInfo = doctorInfo;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public DoctorScheduleChoosedEvent(DoctorInfo doctorInfo, long lpuId, String exSystem) {
        this.doctorInfo = doctorInfo;
        mLpuId = lpuId;
        mExSystem = exSystem;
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

    public String getExSystem() {
        return mExSystem;
    }

    public void setExSystem(String exSystem) {
        mExSystem = exSystem;
    }
}
