/*
 * Gender codes: FEMALE is 0 and MALE is 1. @JsonValue makes Jackson write the number, and getEnum
 * turns a number back into a constant, throwing IllegalArgumentException for any other value,
 * including null.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Gender {
    FEMALE(0), MALE(1);

    private Integer mValue;

    private Gender(Integer value) {
        mValue = value;
    }

    public static Gender getEnum(Integer value) {
        for (Gender gender : values()) {
            if (gender.getValue().equals(value))
                return gender;
        }
        throw new IllegalArgumentException();
    }

    @JsonValue
    public Integer getValue() {
        return mValue;
    }
}
