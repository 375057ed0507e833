/*
 * Defines the two response status values, "ok" and "error". Jackson writes each value as its
 * lowercase string, and getEnum resolves incoming text back to a constant.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ResponseStatus {
    OK("ok"),
    ERROR("error");

    private String mValue;

    ResponseStatus(String value){
        mValue = value;
    }

    public static ResponseStatus getEnum(String value){
        for(ResponseStatus e : ResponseStatus.values()){
            // Compares against toString, which is the lowercase value, ignoring case, so "OK" and
            // "ok" both give OK. A null never matches and ends in the exception.
            if(e.toString().equalsIgnoreCase(value)) return e;
        }
        throw new IllegalArgumentException();
    }

    @JsonValue
    public String getValue(){
        return mValue;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
