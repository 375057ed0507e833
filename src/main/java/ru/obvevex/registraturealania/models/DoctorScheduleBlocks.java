/*
 * Jackson fills one schedule block from JSON through the no-argument constructor and the setters,
 * ignoring unknown keys. date_begin and date_end are parsed from day.month.year strings into Joda
 * DateTime values, and ex_system maps to exSystem.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

/**
 * Блоки приема
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorScheduleBlocks {
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date_begin")
    private DateTime dateBegin;
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date_end")
    private DateTime dateEnd;
    private String commentary;
    @JsonProperty("ex_system")
    private String exSystem;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the fields.
     */
    public DoctorScheduleBlocks() {

    }

    public DateTime getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(DateTime dateBegin) {
        this.dateBegin = dateBegin;
    }

    public DateTime getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(DateTime dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public String getExSystem() {
        return exSystem;
    }

    public void setExSystem(String exSystem) {
        this.exSystem = exSystem;
    }
}
