package ru.obvevex.registraturealania.network.events.userlpus;

/**
 * Carries no data; the event type alone signals that the user's LPU list is empty.
 */
public class UserLPUsListIsEmptyEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при пустом списке данных о ЛПУ пользователя после обновления таблицы
    //Одна функция - это оповещение вьюшек, соответствующих адаптеров и активити о том, что список ЛПУ пользователя пуст
}
