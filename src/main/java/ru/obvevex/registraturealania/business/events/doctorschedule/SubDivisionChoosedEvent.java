/*
 * Carries the LPU id, subdivision id, division name and mExSystem string chosen together in one
 * step. Each field can be replaced afterwards through its setter.
 */
package ru.obvevex.registraturealania.business.events.doctorschedule;

public class SubDivisionChoosedEvent {
    private long mLpuId;
    private long mSubDivisionId;
    private String mDivisionName;
    private String mExSystem;

    /**
     * The single constructor requires all four values, so unlike the doctor events no field is
     * left at a default; null strings are still accepted unchecked.
     */
    public SubDivisionChoosedEvent(long lpuId, long subDivisionId, String divisionName, String exSystem) {
        mLpuId = lpuId;
        mSubDivisionId = subDivisionId;
        mDivisionName = divisionName;
        mExSystem = exSystem;
    }

    public long getLpuId() {
        return mLpuId;
    }

    public void setLpuId(long lpuId) {
        mLpuId = lpuId;
    }

    public long getSubDivisionId() {
        return mSubDivisionId;
    }

    public void setSubDivisionId(long subDivisionId) {
        mSubDivisionId = subDivisionId;
    }

    public String getDivisionName() {
        return mDivisionName;
    }

    public void setDivisionName(String divisionName) {
        mDivisionName = divisionName;
    }

    public String getExSystem() {
        return mExSystem;
    }

    public void setExSystem(String exSystem) {
        mExSystem = exSystem;
    }
}
