/*
 * Wraps the UserLPUInfo of a chosen hospital; there is no setter, so it stays as constructed.
 */
package ru.obvevex.registraturealania.business.events;

import ru.obvevex.registraturealania.models.UserLPUInfo;

public class HospitalChooseEvent {

    private UserLPUInfo mUserLPUInfo;

    public HospitalChooseEvent(UserLPUInfo userLPUInfo) {
        mUserLPUInfo = userLPUInfo;
    }

    public UserLPUInfo getUserLPUInfo() {
        return mUserLPUInfo;
    }
}
