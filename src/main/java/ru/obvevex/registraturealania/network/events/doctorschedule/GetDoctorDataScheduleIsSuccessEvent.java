/*
 * Holds one doctor's schedule list as given, with no copy and no null check; the same List object
 * the caller passed comes back from getDoctorsSchedule.
 */
package ru.obvevex.registraturealania.network.events.doctorschedule;

import java.util.List;

import ru.obvevex.registraturealania.models.DoctorSchedule;

/**
 * Успешное получение списка расписания определённого врача.
 */
public class GetDoctorDataScheduleIsSuccessEvent {

    private List<DoctorSchedule> mDoctorsSchedule;

    public GetDoctorDataScheduleIsSuccessEvent(List<DoctorSchedule> doctorsSchedule) {
        this.mDoctorsSchedule = doctorsSchedule;
    }

    public List<DoctorSchedule> getDoctorsSchedule() {
        return mDoctorsSchedule;
    }

    public void setDoctorsSchedule(List<DoctorSchedule> doctorsSchedule) {
        this.mDoctorsSchedule = doctorsSchedule;
    }
}
