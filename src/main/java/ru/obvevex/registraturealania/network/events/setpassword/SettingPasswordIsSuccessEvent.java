package ru.obvevex.registraturealania.network.events.setpassword;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class SettingPasswordIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при успешной смене пароля
    //Одна функция - это оповещение соответствующих адаптеров об успешном выполнении операции
}
