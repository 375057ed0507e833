package ru.obvevex.registraturealania.network.events.ticketsinfo;

/**
 * Carries no data; the event type alone signals that the ticket list is empty.
 */
public class TicketsInfoIsEmpty {
    //Событие, возникающее и передаваемое с помощью EventBus при пустом списке данных о талонах после обновления таблицы
    //Одна функция - это оповещение вьюшек, соответствующих адаптеров и активити о том, что список талонов для текущего пользователя пуст
}
