package ru.obvevex.registraturealania.network.events.researchesinfo;

/**
 * Carries no data; the event type alone signals that the analysis list is empty.
 */
public class ResearchesInfoListIsEmptyEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при пустом списке данных об анализах после обновления таблицы
    //Одна функция - это оповещение вьюшек, соответствующих адаптеров и активити о том, что список анализов для текущего пользователя пуст
}
