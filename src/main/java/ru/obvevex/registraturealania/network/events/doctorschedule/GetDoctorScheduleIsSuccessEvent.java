/*
 * Holds the doctors' schedule list by reference, unchanged and unchecked, so edits to the caller's
 * list stay visible through getDoctorsSchedule. It mirrors the single-doctor event but is a
 * distinct type for subscribers.
 */
package ru.obvevex.registraturealania.network.events.doctorschedule;

import java.util.List;

import ru.obvevex.registraturealania.models.DoctorSchedule;

/**
 * Успешное получение списка расписания врачей.
 */
public class GetDoctorScheduleIsSuccessEvent {

    private List<DoctorSchedule> mDoctorsSchedule;

    public GetDoctorScheduleIsSuccessEvent(List<DoctorSchedule> doctorsSchedule) {
        this.mDoctorsSchedule = doctorsSchedule;
    }

    public List<DoctorSchedule> getDoctorsSchedule() {
        return mDoctorsSchedule;
    }

    public void setDoctorsSchedule(List<DoctorSchedule> doctorsSchedule) {
        this.mDoctorsSchedule = doctorsSchedule;
    }
}
