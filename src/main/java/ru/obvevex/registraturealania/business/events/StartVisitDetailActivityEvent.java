/*
 * Carries the long id of a visit for a detail screen; a setter can replace it after construction.
 */
package ru.obvevex.registraturealania.business.events;

public class StartVisitDetailActivityEvent {

    private long mVisitId;

    public StartVisitDetailActivityEvent(long visitId) {
        mVisitId = visitId;
    }

    public long getVisitId() {
        return mVisitId;
    }

    public void setVisitId(long visitId) {
        mVisitId = visitId;
    }
}
