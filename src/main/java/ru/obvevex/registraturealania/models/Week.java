/*
 * Groups seven DoctorScheduleDate slots into one week, with a border label string; slots stay null
 * until filled.
 */
package ru.obvevex.registraturealania.models;

public class Week {
    private String mWeekBorder;
    private DoctorScheduleDate[] mWeek;

    public Week() {
        mWeek = new DoctorScheduleDate[7];
    }

    public String getWeekBorder() {
        return mWeekBorder;
    }

    public void setWeekBorder(String weekBorder) {
        mWeekBorder = weekBorder;
    }

    public DoctorScheduleDate[] getWeek() {
        return mWeek;
    }

    /**
     * pos must be 0 to 6, otherwise ArrayIndexOutOfBoundsException is thrown; the same slot can be
     * replaced.
     */
    public void addDayWeek(int pos, DoctorScheduleDate doctorScheduleDate) {
        mWeek[pos] = doctorScheduleDate;
    }
}
