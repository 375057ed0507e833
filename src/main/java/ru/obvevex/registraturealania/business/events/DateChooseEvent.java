/*
 * Pairs a chosen schedule date with its list of schedule times; there are no setters, so both are
 * fixed at construction.
 */
package ru.obvevex.registraturealania.business.events;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.DoctorScheduleTime;

public class DateChooseEvent {

    private DoctorScheduleDate mDate;
    private ArrayList<DoctorScheduleTime> mTimes;

    public DateChooseEvent(DoctorScheduleDate date, ArrayList<DoctorScheduleTime> times) {
        mDate = date;
        // The list reference is kept as given, so later changes to that list show through
        // getTimes.
        mTimes = times;
    }

    public DoctorScheduleDate getDate() {
        return mDate;
    }

    public ArrayList<DoctorScheduleTime> getTimes() {
        return mTimes;
    }
}
