package ru.obvevex.registraturealania.network.events.visitsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Used for both network and server failures; code and message reach BaseErrorEvent unchanged.
 */
public class GetRecentVisitsInfoErrorEvent extends BaseErrorEvent {
    //Событие, возникающее при ошибке сети или сервера
    public GetRecentVisitsInfoErrorEvent(int code, String message) {
        super(code, message);
    }
}
