package ru.obvevex.registraturealania.network.events;

/**
 * Base of the error events: the HTTP status (0 without a response, 200 for an "error" status in
 * the reply) and the message.
 */
public class BaseErrorEvent {
    /**
     * Set only in the constructor; nothing changes them afterwards.
     */
    private int mResponseCode;
    private String mMessage;

    public BaseErrorEvent(int responseCode, String message) {
        mResponseCode = responseCode;
        mMessage = message;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
