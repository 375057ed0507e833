/*
 * Holds one resource read by Jackson from the schedule data reply: its id, name, room and profile,
 * each exposed only through a getter and never changed after reading.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A resource of the schedule data reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleData {
    private long id;
    private String name;
    private String room;
    private String profile;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoom() {
        return room;
    }

    public String getProfile() {
        return profile;
    }
}
