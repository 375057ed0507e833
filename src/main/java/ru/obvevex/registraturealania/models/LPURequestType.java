/*
 * Request kinds whose toString returns the lowercase wire value. getEnum matches that value
 * case-insensitively, so "LIST" and "list" both return LIST, while any other string, including
 * null, throws.
 */
package ru.obvevex.registraturealania.models;

public enum LPURequestType {
    LIST("list"), PHONES("phones"), DIVS("divs");

    private String mValue;

    private LPURequestType(String value) {
        mValue = value;
    }

    public static LPURequestType getEnum(String value) {
        for (LPURequestType type : values()) {
            if (type.toString().equalsIgnoreCase(value))
                return type;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public String toString() {
        return mValue;
    }
}
