/*
 * Lists the active user's recent visits in a searchable, paginated list and leaves loading,
 * searching and date stepping to BaseRecyclerViewSearchFragment. The base class calls back into
 * this class for the adapter, the backing list, the search hint, the current date and loadData,
 * which sends a visits request for a date range that ends at that date. Results come back as
 * events: a non-empty list is sorted and passed to processResponse, and an empty result triggers
 * processEmptyResponse.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewSearchFragment;
import ru.obvevex.registraturealania.business.adapters.RecentVisitRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.VisitInfo;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetRecentVisitsInfo;
import ru.obvevex.registraturealania.network.events.visitsinfo.GetRecentVisitsInfoSuccessEvent;
import ru.obvevex.registraturealania.network.events.visitsinfo.RecentVisitsInfoIsEmpty;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.VisitsInfoComparator;

public class RecentVisitFragment extends BaseRecyclerViewSearchFragment<VisitInfo> implements BaseRecyclerViewDownloadMoreAdapter.Callback {
    private RecentVisitRecyclerViewAdapter mAdapter;

    @BindString(R.string.menu_search_hint_recent_visits)
    String mSearchQueryHint;

    private ArrayList<VisitInfo> mVisitInfo;
    private DateTime mCurrentDate;

    {
        // The list and the date are created before any view exists, so the adapter built in
        // onViewCreated and getDataList share one list instance.
        mVisitInfo = new ArrayList<>();
        mCurrentDate = DateTime.now();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        mAdapter = new RecentVisitRecyclerViewAdapter(mVisitInfo, this);
        // Turns on the download-more row. A tap on it comes back through onDownloadMoreClicked,
        // because this fragment is passed as the adapter's callback.
        mAdapter.enablePaginationView(true);

        setTitle("История посещений");

        getRecyclerView().setAdapter(mAdapter);
        startLoadFromNetwork();
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList<VisitInfo> getDataList() {
        return mVisitInfo;
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }

    @Override
    protected DateTime getMainCurrentDate() {
        return mCurrentDate;
    }

    @Override
    protected void setMainCurrentDate(DateTime dateTime) {
        // Stores the date the base class supplies. getStartDate, getEndDate and loadData requests
        // built from it all depend on this value.
        mCurrentDate = dateTime;
    }

    @Override
    protected String getStartDate() {
        // The range start is decreaseDate of the current date, formatted in the app locale as a
        // two-digit day, the full month name and a four-digit year.
        return decreaseDate(mCurrentDate).toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    protected String getEndDate() {
        return mCurrentDate.toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    public void onDownloadMoreClicked() {
        startPaginationRequest();
    }

    public void onEventMainThread(RecentVisitsInfoIsEmpty event) {
        processEmptyResponse();
    }

    public void onEventMainThread(GetRecentVisitsInfoSuccessEvent event) {
        List<VisitInfo> visits = event.getVisitsInfo();
        // Sorts the event's list in place with VisitsInfoComparator before handing it to
        // processResponse.
        Collections.sort(visits, new VisitsInfoComparator());

        processResponse(visits);
    }

    @Override
    protected void loadData(DateTime currentDate) {
        // Requests visits for all ids of the active user between decreaseDate(currentDate) and
        // currentDate, filtered by the search text held in mSearchQuery.
        ActionGetRecentVisitsInfo action = new ActionGetRecentVisitsInfo(
                ActiveUserSingleton.getInstance().getAllIds(),
                decreaseDate(currentDate),
                currentDate,
                mSearchQuery);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }

    @Override
    public void onRefresh() {
    }
}
