/*
 * Jackson binds one analysis record from JSON into this object and skips unknown keys. visit_id
 * maps to visitId, and date is parsed from a day.month.year string into a Joda DateTime.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisInfo {
    /**
     * The primitive id and visitId stay 0 when the JSON omits them, while the object fields stay
     * null.
     */
    private long id;
    private String lpu;
    @JsonFormat(pattern = "dd.MM.yyyy", shape = JsonFormat.Shape.STRING)
    private DateTime date;
    private String name;
    @JsonProperty("visit_id")
    private long visitId;
    /**
     * The nested research array is bound element by element into a list of ResearchInfo objects.
     */
    private List<ResearchInfo> researches;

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

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    public List<ResearchInfo> getResearches() {
        return researches;
    }

    public void setResearches(List<ResearchInfo> researches) {
        this.researches = researches;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
