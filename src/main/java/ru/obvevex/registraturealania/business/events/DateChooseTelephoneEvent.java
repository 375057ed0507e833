/*
 * Holds a list of schedule dates plus an int position, both replaceable through setters.
 */
package ru.obvevex.registraturealania.business.events;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.DoctorScheduleDate;

public class DateChooseTelephoneEvent {

    private ArrayList<DoctorScheduleDate> mDoctorScheduleDates = new ArrayList<>();
    private int position;

    public DateChooseTelephoneEvent(ArrayList<DoctorScheduleDate> doctorScheduleDates, int position) {
        // The constructor overwrites the field's default empty list with the caller's reference,
        // null included.
        this.mDoctorScheduleDates = doctorScheduleDates;
        // The position is stored as given, with no bounds check against the list.
        this.position = position;
    }

    public ArrayList<DoctorScheduleDate> getDoctorScheduleDates() {
        return mDoctorScheduleDates;
    }

    public void setDoctorScheduleDates(ArrayList<DoctorScheduleDate> doctorScheduleDates) {
        this.mDoctorScheduleDates = doctorScheduleDates;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
