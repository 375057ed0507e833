/*
 * Hands its code and message unchanged to BaseErrorEvent; its class alone marks this failure.
 */
package ru.obvevex.registraturealania.network.events.deleteticket;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

public class DeleteTicketIsErrorEvent extends BaseErrorEvent {
  public DeleteTicketIsErrorEvent(int code, String message) {
    super(code, message);
  }
}
