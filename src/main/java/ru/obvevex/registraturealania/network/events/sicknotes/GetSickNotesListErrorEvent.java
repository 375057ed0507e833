package ru.obvevex.registraturealania.network.events.sicknotes;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching sick notes; code and message go unchanged to BaseErrorEvent.
 */
public class GetSickNotesListErrorEvent extends BaseErrorEvent {
    public GetSickNotesListErrorEvent(int code, String message) {
        super(code, message);
    }
}
