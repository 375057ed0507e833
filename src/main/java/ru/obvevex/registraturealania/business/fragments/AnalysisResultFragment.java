/*
 * Shows laboratory research results in a paged, searchable list. After the view is created it
 * binds an adapter over mAnalysisInfo and starts the first load; the base class then calls
 * loadData with a date, which sends an ActionGetResearchesInfo request through ServiceHelper.
 * Replies come back as EventBus events handled on the main thread: success passes the list to
 * processResponse, an empty reply to processEmptyResponse, and an error hides the progress row and
 * shows a toast. mCurrentDateTime is the window's end date, moved by the base class through
 * setMainCurrentDate, and the "load more" button asks for the next page.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindString;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewSearchFragment;
import ru.obvevex.registraturealania.business.adapters.AnalysisResultAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.AnalysisInfo;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetResearchesInfo;
import ru.obvevex.registraturealania.network.events.researchesinfo.GetResearchesInfoIsErrorEvent;
import ru.obvevex.registraturealania.network.events.researchesinfo.GetResearchesInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.researchesinfo.ResearchesInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.AppSettings;

/**
 * Получаем резульаты иследований. Работает с пагинацией.
 */
public class AnalysisResultFragment extends BaseRecyclerViewSearchFragment<AnalysisInfo>
        implements BaseRecyclerViewDownloadMoreAdapter.Callback {


    /**
     * Filled from a string resource by the generated view binding, which is why the field is not
     * private.
     */
    @BindString(R.string.menu_search_hint_analysis) String mSearchQueryHint;

    private AnalysisResultAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and returned by getDataList, so the base class
     * and the adapter work on one shared list.
     */
    private ArrayList<AnalysisInfo> mAnalysisInfo = new ArrayList<>();
    /**
     * Starts at the moment the fragment is built, so the first request covers the window ending
     * now.
     */
    private DateTime mCurrentDateTime = DateTime.now();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new AnalysisResultAdapter(mAnalysisInfo, this);
        // The pagination view is the adapter's "download more" row; its clicks come back through
        // onDownloadMoreClicked.
        mAdapter.enablePaginationView(true);
        setTitle("Результаты лабораторных исследований");
        getRecyclerView().setAdapter(mAdapter);
        startLoadFromNetwork();
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mAnalysisInfo;
    }

    /**
     * Delivered on the main thread by EventBus's naming convention; the base class decides how the
     * new items join mAnalysisInfo.
     */
    public void onEventMainThread(GetResearchesInfoIsSuccessEvent event) {
        processResponse(event.getResearchesInfo());
    }

    /**
     * The progress row is hidden first so the list does not keep showing a spinner after the
     * failure.
     */
    public void onEventMainThread(GetResearchesInfoIsErrorEvent event) {
        mAdapter.hideProgressView();
        Toast.makeText(getActivity(), R.string.content_error_get_data, Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(ResearchesInfoListIsEmptyEvent event) {
        processEmptyResponse();
    }

    @Override
    protected void loadData(DateTime startDate) {
        // The request covers decreaseDate(startDate) up to startDate and sends the current search
        // text along with the active user's ids, external system and employer flag, so a search
        // and a paging request use the same call.
        ActionGetResearchesInfo action = new ActionGetResearchesInfo(
                ActiveUserSingleton.getInstance().getAllIds(),
                decreaseDate(startDate),
                startDate,
                null,
                mSearchQuery,
                ActiveUserSingleton.getInstance().getExSystem(),
                null,
                ActiveUserSingleton.getInstance().getIsEmployer()
        );

        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }

    @Override
    protected void setMainDataToAdapter() {
        // The list is handed back and the adapter is told that new items appeared.
        mAdapter.setData(mAnalysisInfo);
        mAdapter.onNewDataAppeared();
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }

    @Override
    protected DateTime getMainCurrentDate() {
        return mCurrentDateTime;
    }

    @Override
    protected void setMainCurrentDate(DateTime currentDate) {
        mCurrentDateTime = currentDate;
    }

    @Override
    protected String getStartDate() {
        // Formats the window's start the way loadData computes it, as in "05 March 2024" in the
        // app locale, so the shown range matches the requested one.
        return decreaseDate(mCurrentDateTime).toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    protected String getEndDate() {
        return mCurrentDateTime.toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    public void onDownloadMoreClicked() {
        startPaginationRequest();
    }

    @Override
    public void onRefresh() {
    }
}
