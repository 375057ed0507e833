package ru.obvevex.registraturealania.network.events.logout;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of logout; cause and message are passed unchanged to BaseErrorEvent.
 */
public class LogoutIsErrorEvent extends BaseErrorEvent {
    public LogoutIsErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
