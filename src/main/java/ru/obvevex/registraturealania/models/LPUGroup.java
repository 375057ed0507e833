/*
 * Jackson model of an LPU group. It is Serializable, so it can go into an Intent or Bundle as is,
 * and only name can be changed after parsing.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A named group of LPUs with a hint text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LPUGroup implements Serializable {
    private String name;
    private String hint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }
}
