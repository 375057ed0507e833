package ru.obvevex.registraturealania.network.events.sicknotes;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching sick notes; cause and message go unchanged to BaseErrorEvent.
 */
public class GetSickNotesListErrorEvent extends BaseErrorEvent {
    public GetSickNotesListErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
