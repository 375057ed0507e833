/*
 * Wraps one local date-time and formats it for display as a date ("dd.MM.yyyy"), a time ("HH:mm"),
 * or both joined by a space. There is no zone, so the output is the stored wall-clock time.
 */
package ru.obvevex.registraturealania.models;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ShowingDateTime {
    private LocalDateTime mTime;

    public ShowingDateTime(LocalDateTime time) {
        mTime = time;
    }

    /**
     * Instance field initialisers run before the constructor body, so the formatters exist even
     * though they are declared after the constructor.
     */
    DateTimeFormatter datePattern = DateTimeFormat.forPattern("dd.MM.yyyy");
    DateTimeFormatter timePattern = DateTimeFormat.forPattern("HH:mm");
    DateTimeFormatter dateTimePattern = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

    /**
     * Each getter formats the same stored value with its own formatter.
     */
    public String getTime() { return timePattern.print(this.mTime); }
    public String getDate() { return datePattern.print(this.mTime); }
    public String getDateTime() { return dateTimePattern.print(this.mTime); }
}
