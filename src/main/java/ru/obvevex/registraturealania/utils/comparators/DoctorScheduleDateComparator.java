/*
 * Orders DoctorScheduleDate items in ascending order of getDate(), so the smallest date value
 * comes first, unlike the reversed comparators beside it.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.DoctorScheduleDate;

public class DoctorScheduleDateComparator implements Comparator<DoctorScheduleDate> {
    @Override
    public int compare(DoctorScheduleDate object1, DoctorScheduleDate object2) {
        return object1.getDate().compareTo(object2.getDate());
    }
}
