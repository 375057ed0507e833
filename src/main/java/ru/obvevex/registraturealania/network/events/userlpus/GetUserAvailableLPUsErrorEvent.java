package ru.obvevex.registraturealania.network.events.userlpus;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching the user's LPUs; code and message go to BaseErrorEvent.
 */
public class GetUserAvailableLPUsErrorEvent extends BaseErrorEvent {
    public GetUserAvailableLPUsErrorEvent(int code, String message) {
        super(code, message);
    }
}
