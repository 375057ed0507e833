package ru.obvevex.registraturealania.network.events.visitsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Used for both network and server failures; cause and message reach BaseErrorEvent unchanged.
 */
public class GetRecentVisitsInfoErrorEvent extends BaseErrorEvent {
    //Событие, возникающее при ошибке сети или сервера
    public GetRecentVisitsInfoErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
