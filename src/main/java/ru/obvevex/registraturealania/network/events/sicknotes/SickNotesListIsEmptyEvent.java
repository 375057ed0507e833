package ru.obvevex.registraturealania.network.events.sicknotes;

/**
 * Carries no data; the event type alone signals that the sick notes list is empty.
 */
public class SickNotesListIsEmptyEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при пустом списке данных о больничных после обновления таблицы
    //Одна функция - это оповещение вьюшек, соответствующих адаптеров и активити о том, что список больничных для текущего пользователя пуст
}
