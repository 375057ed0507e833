package ru.obvevex.registraturealania.network.events.ticketsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Used for both network and server failures; cause and message reach BaseErrorEvent.
 */
public class GetTicketsInfoErrorEvent extends BaseErrorEvent {
    //Событие, возникающее при ошибке сети или сервера
    public GetTicketsInfoErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
