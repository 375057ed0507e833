package ru.obvevex.registraturealania.network.events.reciepsinfo;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.RecipeInfo;

/**
 * Success outcome of fetching recipe data, posted separately from the empty-list event.
 */
public class GetRecipesInfoIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при успешном получении данных по рецептам
    //Одна функция - это оповещение соответствующих адаптеров о том, что данные успешно получены
    private ArrayList<RecipeInfo> mRecipesInfo;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * event.
     */
    public GetRecipesInfoIsSuccessEvent(ArrayList<RecipeInfo> recipesInfo){
        mRecipesInfo = recipesInfo;
    }

    public ArrayList<RecipeInfo> getRecipesInfo() {
        return mRecipesInfo;
    }

    /**
     * Replaces the whole list reference; any subscriber reading later sees the new list.
     */
    public void setRecipesInfo(ArrayList<RecipeInfo> recipesInfo) {
        mRecipesInfo = recipesInfo;
    }
}
