package ru.obvevex.registraturealania.network.events.reciepsinfo;

/**
 * Carries no data; the event type alone signals that the recipe list is empty.
 */
public class RecipesInfoIsEmptyListEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при пустом списке данных о рецептах после обновления таблицы
    //Одна функция - это оповещение вьюшек, соответствующих адаптеров и активити о том, что список рецептов для текущего пользователя пуст
}
