package ru.obvevex.registraturealania.models;

/**
 * Presents a day with title of day of week
 */
public class Date{
    private String mDate;
    private String mDayOfWeek;

    /**
     * Both values are kept as given, with no parsing or check.
     */
    public Date(String date, String dayOfWeek){
        mDate = date;
        mDayOfWeek = dayOfWeek;
    }

    public String getDate(){
        return mDate;
    }

    public String getDayOfWeek(){
        return mDayOfWeek;
    }
}
