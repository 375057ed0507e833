/*
 * Holds one appointment ticket read from JSON by Jackson. Most keys map straight onto string
 * fields. The "rec_date" key is routed through parseDate, which fills both a java.util.Date and a
 * ShowingDateTime for display. Keys the class does not know are ignored.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Any key without a matching property is dropped rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketInfo {
    private String id;
    private String lpu;
    private String division;
    private String phones;
    private String service;
    private String cablab;
    private String address;
    @JsonProperty("ex_system")
    private String exSystem;
    @JsonProperty("doctor_fio")
    private String doctorFIO;
    @JsonProperty("patient_fio")
    private String patientFIO;
    /**
     * Has no direct JSON key; it is filled from "rec_date" by parseDate, or set directly through
     * setRecDate.
     */
    private java.util.Date recDate;
    /**
     * Jackson calls this for the "rec_date" key instead of binding the string to a field.
     */
    @JsonSetter("rec_date")
    public void parseDate(String date) {
        try {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

            // parseDateTime resolves the text in the formatter's default zone, which is the JVM
            // default zone. The result is an instant converted to java.util.Date.
            recDate = pattern.parseDateTime(date).toDate();

            // The same text is parsed again as a zone-less LocalDateTime, so the display shows the
            // exact clock time sent. If the first parse succeeded, this one uses the same pattern
            // and also succeeds, so both fields are set together.
            showingTime = new ShowingDateTime(pattern.parseLocalDateTime(date));
        } catch (IllegalArgumentException ignore) {
        }
    }

    private String payment;
    @JsonProperty("rec_comment")
    private String recComment;
    private String info;
    /**
     * A boxed Double, so a missing "cost" stays null and callers must check before unboxing.
     */
    private Double cost;
    /**
     * A primitive boolean, so it is false when "inform_before_cancel" is absent.
     */
    @JsonProperty("inform_before_cancel")
    private boolean informBeforeCancel;

    /**
     * Set only by parseDate or setShowingTime; it is not read from a JSON key of its own.
     */
    private ShowingDateTime showingTime;
    /**
     * Kept as a raw string from the "status" key; nothing converts it to an enum.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLpu() {
        return lpu;
    }

    public void setLpu(String lpu) {
        this.lpu = lpu;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCablab() {
        return cablab;
    }

    public void setCablab(String cablab) {
        this.cablab = cablab;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this ticket's value.
     */
    public java.util.Date getRecDate() {
        return recDate;
    }

    public void setRecDate(java.util.Date date) {
        this.recDate = date;
    }

    public String getPatientFIO() {
        return patientFIO;
    }

    public void setPatientFIO(String patientFIO) {
        this.patientFIO = patientFIO;
    }

    public String getDoctorFIO() {
        return doctorFIO;
    }

    public void setDoctorFIO(String doctorFIO) {
        this.doctorFIO = doctorFIO;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getRecComment() {
        return recComment;
    }

    public void setRecComment(String recComment) {
        this.recComment = recComment;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public boolean isInformBeforeCancel() {
        return informBeforeCancel;
    }

    public void setInformBeforeCancel(boolean informBeforeCancel) {
        this.informBeforeCancel = informBeforeCancel;
    }

    public String getExSystem() {
        return exSystem;
    }

    public void setExSystem(String exSystem) {
        this.exSystem = exSystem;
    }

    public ShowingDateTime getShowingTime() {
        return showingTime;
    }

    public void setShowingTime(ShowingDateTime showingTime) {
        this.showingTime = showingTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
