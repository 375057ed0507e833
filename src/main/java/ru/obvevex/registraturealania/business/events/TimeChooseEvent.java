/*
 * Carries a chosen time string and, optionally, the schedule date it belongs to.
 */
package ru.obvevex.registraturealania.business.events;

import ru.obvevex.registraturealania.models.DoctorScheduleDate;

public class TimeChooseEvent {

    private String mTime;
    private DoctorScheduleDate mDate;


    /**
     * Leaves mDate null until setDate is called, so getDate can return null.
     */
    public TimeChooseEvent(String time) {
        mTime = time;
    }

    public TimeChooseEvent(String time, DoctorScheduleDate date) {
        mTime = time;
        this.mDate = date;
    }

    public String getTime() {
        return mTime;
    }

    public DoctorScheduleDate getDate() {
        return mDate;
    }

    public void setDate(DoctorScheduleDate date) {
        this.mDate = date;
    }
}
