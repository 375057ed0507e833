package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * A reception block of a day, e.g. "08:00" - "12:00", with its time slots.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorScheduleTime {
    /**
     * Kept as the text received and never parsed here.
     */
    private String start;
    private String end;
    private ArrayList<DoctorScheduleTimeSlot> slots;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public ArrayList<DoctorScheduleTimeSlot> getSlots() {
        return slots;
    }
}
