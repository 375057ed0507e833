/*
 * Jackson binds one prescription record from JSON into this object, ignoring unknown keys and
 * mapping the server's keys onto differently named fields. visit maps to visitId, seria to series,
 * exp_period to expperiod and doctor_fio to doctorsInitials. dose_measure maps to doseMeas,
 * pack_numb to dosesCountInPack, pack_count to packCount and use_method to useMethod. The date
 * arrives as a day.month.year string and becomes a Joda DateTime.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeInfo {
    /**
     * The primitive id, discount, visitId, number and dosesCountInPack default to 0 when the JSON
     * omits them, while the String fields stay null.
     */
    private long id;
    private String lpu;
    private int discount;
    @JsonProperty("visit")
    private long visitId;
    @JsonProperty("seria")
    private String series;
    private long number;
    /**
     * The string must follow the day.month.year order with dots as separators, or Jackson fails to
     * bind the record.
     */
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    private DateTime date;
    /**
     * Kept as raw text, since nothing here parses it into a period.
     */
    @JsonProperty("exp_period")
    private String expperiod;
    @JsonProperty("doctor_fio")
    private String doctorsInitials;
    private String medicine;


    private String medform;
    private String dose;
    @JsonProperty("dose_measure")
    private String doseMeas;
    @JsonProperty("pack_numb")
    private long dosesCountInPack;
    /**
     * A boxed Double, so a missing pack_count stays null and a fractional count such as 0.5 is
     * kept, unlike the long used for pack_numb.
     */
    @JsonProperty("pack_count")
    private Double packCount;
    @JsonProperty("use_method")
    private String useMethod;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLpu() {
        return lpu;
    }

    public void setLpu(String lpu) {
        this.lpu = lpu;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public String getExpperiod() {
        return expperiod;
    }

    public void setExpperiod(String expperiod) {
        this.expperiod = expperiod;
    }

    public String getDoctorsInitials() {
        return doctorsInitials;
    }

    public void setDoctorsInitials(String doctorsInitials) {
        this.doctorsInitials = doctorsInitials;
    }

    public String getMedicine() {
        return medicine;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public String getMedform() {
        return medform;
    }

    public void setMedform(String medform) {
        this.medform = medform;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getDoseMeas() {
        return doseMeas;
    }

    public void setDoseMeas(String doseMeas) {
        this.doseMeas = doseMeas;
    }

    public long getDosesCountInPack() {
        return dosesCountInPack;
    }

    public void setDosesCountInPack(long dosesCountInPack) {
        this.dosesCountInPack = dosesCountInPack;
    }

    public Double getPackCount() {
        return packCount;
    }

    public void setPackCount(Double packCount) {
        this.packCount = packCount;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public void setUseMethod(String useMethod) {
        this.useMethod = useMethod;
    }
}
