/*
 * Jackson model of one resource's schedule. A reply is read as DoctorScheduleData, whose
 * schedule_data object holds a resources list of DoctorSchedule, each of which carries its dates.
 * Unlike most of the models here, every field has a setter, so code can build or adjust a schedule
 * after parsing.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule of one resource (doctor or cabinet) by dates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorSchedule {
    private long id;
    private String name;
    private String room;
    private String profile;
    /**
     * This stays null when the reply has no dates key, so callers should check it before
     * iterating.
     */
    private ArrayList<DoctorScheduleDate> dates;

    /**
     * Wrapper of the reply {"schedule_data":{"resources":[...]}}.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoctorScheduleData {
        /**
         * Maps the reply's top-level schedule_data key to the Resources wrapper below.
         */
        @JsonProperty("schedule_data")
        public Resources scheduleData;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Resources {
        /**
         * The list of per-resource schedules inside schedule_data.
         */
        @JsonProperty("resources")
        public List<DoctorSchedule> resources;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public ArrayList<DoctorScheduleDate> getDates() {
        return dates;
    }

    public void setDates(ArrayList<DoctorScheduleDate> dates) {
        this.dates = dates;
    }
}
