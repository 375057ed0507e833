/*
 * Card status codes: NOT_BLOCKED is 0 and BLOCKED is 1. Jackson writes each status as its number
 * through @JsonValue, and getEnum maps a number back, throwing IllegalArgumentException for null
 * or any other value.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PatientCardStatus {
    NOT_BLOCKED(0), BLOCKED(1);

    private Integer mValue;

    private PatientCardStatus(Integer value) {
        mValue = value;
    }

    public static PatientCardStatus getEnum(Integer value) {
        for (PatientCardStatus status : values()) {
            if (status.getValue().equals(value))
                return status;
        }
        throw new IllegalArgumentException();
    }

    @JsonValue
    public Integer getValue() {
        return mValue;
    }
}
