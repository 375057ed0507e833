/*
 * Holds one sick note as Jackson reads it from JSON. Several server keys map to differently named
 * fields: "visit", "date_begin", "doctor_fio", "date_free_from", "date_free_to" and "ex_system".
 * The getters and setters share the field names, so Jackson applies the renamed keys to both
 * reading and writing. All dates stay as unparsed strings.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are ignored instead of failing deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SickNoteInfo {
    /**
     * A primitive long, so a note whose JSON has no id keeps 0 here rather than null.
     */
    private long id;
    /**
     * The "visit" value must convert to a number because it lands in a long. A missing key leaves
     * 0.
     */
    @JsonProperty("visit")
    private long visitId;
    private String number;
    private String type;
    /**
     * The key "date_begin" is stored under the name dateOfIssue. It stays in whatever text format
     * the server sends.
     */
    @JsonProperty("date_begin")
    private String dateOfIssue;
    private String lpu;
    /**
     * Takes the whole "doctor_fio" string as sent; nothing is split or shortened here.
     */
    @JsonProperty("doctor_fio")
    private String doctorInitials;
    /**
     * The leave period bounds are copied verbatim from "date_free_from" and "date_free_to", with
     * no ordering check between them.
     */
    @JsonProperty("date_free_from")
    private String dateFreeFrom;
    @JsonProperty("date_free_to")
    private String dateFreeTo;
    @JsonProperty("ex_system")
    private String exSystem;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getDoctorInitials() {
        return doctorInitials;
    }

    public void setDoctorInitials(String doctorInitials) {
        this.doctorInitials = doctorInitials;
    }

    public String getLpu() {
        return lpu;
    }

    public void setLpu(String lpu) {
        this.lpu = lpu;
    }

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    public String getDateFreeFrom() {
        return dateFreeFrom;
    }

    public void setDateFreeFrom(String dateFreeFrom) {
        this.dateFreeFrom = dateFreeFrom;
    }

    public String getDateFreeTo() {
        return dateFreeTo;
    }

    public void setDateFreeTo(String dateFreeTo) {
        this.dateFreeTo = dateFreeTo;
    }

    public String getExSystem() {
        return exSystem;
    }

    public void setExSystem(String exSystem) {
        this.exSystem = exSystem;
    }
}
