/*
 * The outer class only wraps a nested static class. Jackson binds that nested class from an object
 * with times and resources arrays, ignoring unknown keys at both levels, and an absent array
 * leaves its list null.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorScheduleDatas {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoctorScheduleData{
        @JsonProperty("times")
        public List <ScheduleTimes> times;
        @JsonProperty("resources")
        public List <ScheduleData> resources;
    }



}
