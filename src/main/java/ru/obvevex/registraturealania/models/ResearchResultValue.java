/*
 * Defines the two research result values: normal (code 0) and pathology (code 1). Jackson writes
 * each value as its integer code, and toString returns the parenthesised Russian label.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ResearchResultValue {
    NORMAL(0, "(норма)"),
    PATHOLOGY(1, "(патология)");

    private Integer mValue;
    private String mStringValue;

    ResearchResultValue(Integer value, String stringValue) {
        mValue = value;
        mStringValue = stringValue;
    }

    /**
     * Looks up the constant by comparing codes with equals, so 1 gives PATHOLOGY. A null or any
     * other code matches nothing and throws IllegalArgumentException.
     */
    public static ResearchResultValue getEnum(Integer value) {
        for(ResearchResultValue e : ResearchResultValue.values()) {
            if(e.getValue().equals(value)) return e;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Jackson serialises the constant as this integer rather than its name, so PATHOLOGY is
     * written as 1.
     */
    @JsonValue
    public Integer getValue() {
        return mValue;
    }

    /**
     * Returns the display label, not the constant name, so code that matches on names must use
     * name() instead.
     */
    @Override
    public String toString(){
        return mStringValue;
    }
}
