package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An entry of "times" in the schedule data reply; no member of it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleTimes {
}
