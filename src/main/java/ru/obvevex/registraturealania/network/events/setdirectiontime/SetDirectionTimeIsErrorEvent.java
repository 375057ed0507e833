package ru.obvevex.registraturealania.network.events.setdirectiontime;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of setting the time by direction; cause and message go unchanged to
 * BaseErrorEvent.
 */
public class SetDirectionTimeIsErrorEvent extends BaseErrorEvent{
    public SetDirectionTimeIsErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
