package ru.obvevex.registraturealania.network.events.logout;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of logout; code and message are passed unchanged to BaseErrorEvent.
 */
public class LogoutIsErrorEvent extends BaseErrorEvent {
    public LogoutIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
