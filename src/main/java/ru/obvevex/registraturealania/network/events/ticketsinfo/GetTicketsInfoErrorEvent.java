package ru.obvevex.registraturealania.network.events.ticketsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Used for both network and server failures; code and message reach BaseErrorEvent.
 */
public class GetTicketsInfoErrorEvent extends BaseErrorEvent {
    //Событие, возникающее при ошибке сети или сервера
    public GetTicketsInfoErrorEvent(int code, String message) {
        super(code, message);
    }
}
