/*
 * Pairs a list of LPUInfo entries with a group name so both travel in one event.
 */
package ru.obvevex.registraturealania.business.events.doctorschedule;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.LPUInfo;

public class LPUGroupChoosedEvent {
    private ArrayList<LPUInfo> mLPUInfos;
    private String mLpuName;

    /**
     * The list is kept by reference, not copied, so later changes the sender makes to it show
     * through getLPUInfos.
     */
    public LPUGroupChoosedEvent(ArrayList<LPUInfo> LPUInfos, String lpuName) {
        mLPUInfos = LPUInfos;
        mLpuName = lpuName;
    }

    public String getLpuName() {
        return mLpuName;
    }

    public void setLpuName(String lpuName) {
        mLpuName = lpuName;
    }

    public ArrayList<LPUInfo> getLPUInfos() {
        return mLPUInfos;
    }

    public void setLPUInfos(ArrayList<LPUInfo> LPUInfos) {
        mLPUInfos = LPUInfos;
    }
}
