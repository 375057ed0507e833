/*
 * Represents one schedule day with its time slots and a busy flag. Jackson binds it from JSON
 * through the no-argument constructor and the setters, reading date from a day.month.year string
 * into a java.util.Date. getStringDate and getDayOfWeek turn that date into Russian-locale text
 * through Joda, and compareTo sorts days by date.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorScheduleDate implements Parcelable, Comparable <DoctorScheduleDate> {
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    private java.util.Date date;
    private ArrayList<DoctorScheduleTime> times;
    private boolean isBusy;

    public DoctorScheduleDate(){

    }

    protected DoctorScheduleDate(Parcel in){

    }

    public static final Creator<DoctorScheduleDate> CREATOR = new Creator<DoctorScheduleDate>() {
        @Override
        public DoctorScheduleDate createFromParcel(Parcel in) {
            return new DoctorScheduleDate(in);
        }

        @Override
        public DoctorScheduleDate[] newArray(int size) {
            return new DoctorScheduleDate[size];
        }
    };

    public java.util.Date getDate(){
        return date;
    }

    public void setDate(java.util.Date date){
        this.date = date;
    }

    public ArrayList<DoctorScheduleTime> getTimes(){
        return times;
    }

    public void setTimes(ArrayList<DoctorScheduleTime> times){
        this.times = times;
    }

    /**
     * Builds the day of the month, a space, then the month name in the Russian locale. For day 5
     * of March this gives "5 " followed by that locale's name for March. Joda treats a null date
     * as the current moment.
     */
    public String getStringDate(){
        Locale locale = new Locale("RU");
        DateTime dateTime = new DateTime(date);
        String month = dateTime.monthOfYear().getAsText(locale);
        String day = dateTime.dayOfMonth().get() + "";
        return day + " " + month;
    }

    public String getDayOfWeek(){
        return new DateTime(date).dayOfWeek().getAsText(new Locale("RU"));
    }

    @Override
    public int compareTo(DoctorScheduleDate another) {
        // Orders days ascending by date. Both dates must be non-null, or this throws.
        return this.getDate().compareTo(another.getDate());
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setIsBusy(boolean busy) {
        isBusy = busy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

    }
}
