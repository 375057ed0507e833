package ru.obvevex.registraturealania.network.events.setdirectiontime;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of setting the time by direction; code and message go unchanged to
 * BaseErrorEvent.
 */
public class SetDirectionTimeIsErrorEvent extends BaseErrorEvent{
    public SetDirectionTimeIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
