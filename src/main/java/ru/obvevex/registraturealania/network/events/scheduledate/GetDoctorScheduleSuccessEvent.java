/*
 * Holds a list of DoctorSchedule entries passed in at construction and hands it back unchanged
 * through getDoctorSchedule.
 */
package ru.obvevex.registraturealania.network.events.scheduledate;

import java.util.List;

import ru.obvevex.registraturealania.models.DoctorSchedule;

public class GetDoctorScheduleSuccessEvent {
    /**
     * Has package access and no setter, so only code in this package can replace the list after
     * construction.
     */
    List<DoctorSchedule> mDoctorSchedule;

    public GetDoctorScheduleSuccessEvent(List<DoctorSchedule> doctorSchedule) {
        mDoctorSchedule = doctorSchedule;
    }

    public List<DoctorSchedule> getDoctorSchedule() { return mDoctorSchedule; }
}
