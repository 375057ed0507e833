/*
 * Read-only holder for a time string fixed in the constructor.
 */
package ru.obvevex.registraturealania.models;

public class Time {
    private String mTime;

    public Time(final String time) {
        mTime = time;
    }

    public String getTime() {
        return mTime;
    }
}
