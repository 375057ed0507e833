package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * A past visit; unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VisitInfo {
    /**
     * A primitive: a reply without an id leaves 0.
     */
    private long id;
    /**
     * java.util.Date (not Joda): the adapter formats it with SimpleDateFormat.
     */
    @JsonProperty("visit_date")
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    private Date visitDate;
    private String lpu;
    private String division;
    private String service;
    /**
     * The JSON key is doctor_fio; the Java field name plays no part in deserialisation.
     */
    @JsonProperty("doctor_fio")
    private String doctorFIO;
    /**
     * Boxed: a missing cost stays null.
     */
    private Double cost;

    public long getId() {
        return id;
    }

    public Date getVisitDate() {
        return visitDate;
    }

    public String getLpu() {
        return lpu;
    }

    public String getDivision() {
        return division;
    }

    public String getService() {
        return service;
    }

    public String getDoctorFIO() {
        return doctorFIO;
    }

    public Double getCost() {
        return cost;
    }
}
