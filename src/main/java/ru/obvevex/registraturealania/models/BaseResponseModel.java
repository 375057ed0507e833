/*
 * Generic envelope that Jackson parses every reply into. The caller chooses T as the payload type
 * and should read getStatus before using getResponse. Unknown keys are ignored.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Envelope of every reply: {"status":"ok"|"error","message":...,"response":...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponseModel<T> {
    private ResponseStatus status;
    private String message;
    private T response;

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }
}
