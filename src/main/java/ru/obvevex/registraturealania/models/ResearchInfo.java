package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One result line of an analysis: name, value, unit, norm and whether it is normal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResearchInfo {
    private String name;
    private String value;
    private String unit;
    private String norm;
    /**
     * Fields are filled by Jackson through reflection, so there are no setters; a key missing from
     * the reply leaves its field null.
     */
    private ResearchResultValue result;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getNorm() {
        return norm;
    }

    public ResearchResultValue getResult() {
        return result;
    }
}
