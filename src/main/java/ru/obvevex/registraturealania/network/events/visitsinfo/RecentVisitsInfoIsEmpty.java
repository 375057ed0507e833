package ru.obvevex.registraturealania.network.events.visitsinfo;

/**
 * Carries no data; the event type alone signals that the recent visits list is empty.
 */
public class RecentVisitsInfoIsEmpty {
    //Событие, возникающее и передаваемое с помощью EventBus при пустом списке данных о последних визитах после обновления таблицы
    //Одна функция - это оповещение вьюшек, соответствующих адаптеров и активити о том, что список визитов для текущего пользователя пуст
}
