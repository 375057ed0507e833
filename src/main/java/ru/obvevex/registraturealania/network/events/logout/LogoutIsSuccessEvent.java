package ru.obvevex.registraturealania.network.events.logout;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class LogoutIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при удалении токена на устройстве
}
