/*
 * Shows the active user's recipes in a searchable, paginated list built on
 * BaseRecyclerViewSearchFragment, in the same way as the visit history screen. The base class
 * drives loading and paging and calls back here for the adapter, the backing list, the search
 * hint, the current date and the request itself. Responses arrive as events: a non-empty list is
 * sorted with RecipesComparator before processResponse, and an empty list goes to
 * processEmptyResponse.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewSearchFragment;
import ru.obvevex.registraturealania.business.adapters.RecipesAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.RecipeInfo;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetRecipesInfo;
import ru.obvevex.registraturealania.network.events.reciepsinfo.GetRecipesInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.reciepsinfo.RecipesInfoIsEmptyListEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.RecipesComparator;

public class RecipesFragment extends BaseRecyclerViewSearchFragment<RecipeInfo> implements BaseRecyclerViewDownloadMoreAdapter.Callback {
    private RecipesAdapter mAdapter;

    @BindString(R.string.menu_search_hint_recipes)
    String mSearchHint;

    private ArrayList<RecipeInfo> mRecipeInfo;
    private DateTime mCurrentDate;

    {
        // Built in an instance initializer so that getDataList returns the same list the adapter
        // receives in onViewCreated, and the first load is based on the current time.
        mRecipeInfo = new ArrayList<>();
        mCurrentDate = DateTime.now();
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList<RecipeInfo> getDataList() {
        return mRecipeInfo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets this fragment as its download-more callback, and that callback leads to
        // onDownloadMoreClicked.
        mAdapter = new RecipesAdapter(mRecipeInfo, this);
        mAdapter.enablePaginationView(true);
        setTitle("Рецепты");
        getRecyclerView().setAdapter(mAdapter);
        startLoadFromNetwork();
    }

    /**
     * Вызываем ф-цию метода из интерфейса "BaseRecyclerViewDownloadMoreAdapter.Callback"
     * для обращения к запросу на получение обновления данных
     * (пагинация)
     */
    @Override
    public void onDownloadMoreClicked() {
        //Вызываем метод, выполняющий запрос на пагинацию в результатах из сервиса
        startPaginationRequest();
    }

    public void onEventMainThread(RecipesInfoIsEmptyListEvent event) {
        processEmptyResponse();
    }

    public void onEventMainThread(GetRecipesInfoIsSuccessEvent event) {
        ArrayList<RecipeInfo> recipesInfo = event.getRecipesInfo();
        // Sorting happens in place on the list taken from the event.
        Collections.sort(recipesInfo, new RecipesComparator());
        processResponse(recipesInfo);
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchHint;
    }

    @Override
    protected DateTime getMainCurrentDate() {
        return mCurrentDate;
    }

    @Override
    protected void setMainCurrentDate(DateTime dateTime) {
        // Stores the date the base class supplies. getStartDate, getEndDate and getMainCurrentDate
        // all read it.
        mCurrentDate = dateTime;
    }

    @Override
    protected String getStartDate() {
        // Start of the shown range: decreaseDate of the current date, formatted in the app locale
        // as a two-digit day, the full month name and a four-digit year.
        return decreaseDate(mCurrentDate).toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    protected String getEndDate() {
        return mCurrentDate.toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    protected void loadData(DateTime currentDate) {
        // The request covers all ids of the active user from decreaseDate(currentDate) to
        // currentDate with the current search text, and two further arguments are passed as null.
        ActionGetRecipesInfo action = new ActionGetRecipesInfo(
                ActiveUserSingleton.getInstance().getAllIds(),
                decreaseDate(currentDate), currentDate, null, mSearchQuery, null);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }

    @Override
    public void onRefresh() {
    }
}
