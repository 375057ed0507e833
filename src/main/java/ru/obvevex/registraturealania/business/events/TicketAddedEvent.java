/*
 * Carries no data; the event's type alone signals that a ticket was added.
 */
package ru.obvevex.registraturealania.business.events;

public class TicketAddedEvent {
    public TicketAddedEvent(){}
}
