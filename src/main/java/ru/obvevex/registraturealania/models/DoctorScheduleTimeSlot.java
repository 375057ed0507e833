package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One time slot: "HH:mm" and its status code (0 free, 1 busy).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorScheduleTimeSlot {
    private String time;
    /**
     * Holds the slot status code as a ScheduleSlotStatus, read through getBusy.
     */
    private ScheduleSlotStatus busy;

    public String getTime() {
        return time;
    }

    public ScheduleSlotStatus getBusy() {
        return busy;
    }
}
