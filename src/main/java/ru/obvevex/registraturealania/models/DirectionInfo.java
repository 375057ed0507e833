/*
 * Jackson model of a referral. The class has no setters, so its values come only from the parsed
 * JSON; snake_case keys map to fields through @JsonProperty.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

/**
 * An outer direction (referral); unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DirectionInfo {
    private long id;
    /**
     * Expects the date as text in day.month.year form, such as "05.03.2020". The pattern carries
     * no time of day.
     */
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    private DateTime date;
    private String lpu;
    private String service;
    /**
     * 0 means the direction has no visit.
     */
    @JsonProperty("visit_id")
    private long visitId;
    /**
     * These ids are primitives, so a missing key leaves them at 0 rather than null.
     */
    @JsonProperty("service_id")
    private long serviceId;
    @JsonProperty("lpu_id")
    private long lpuId;

    public long getId() {
        return id;
    }

    public DateTime getDate() {
        return date;
    }

    public String getLpu() {
        return lpu;
    }

    public String getService() {
        return service;
    }

    public long getVisitId() {
        return visitId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getLpuId() {
        return lpuId;
    }
}
