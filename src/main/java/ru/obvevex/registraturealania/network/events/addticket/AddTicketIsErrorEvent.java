/*
 * Passes its code and message unchanged to BaseErrorEvent; only its type distinguishes it.
 */
package ru.obvevex.registraturealania.network.events.addticket;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

public class AddTicketIsErrorEvent extends BaseErrorEvent {
    public AddTicketIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
