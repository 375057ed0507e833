/*
 * Shows the user's sick notes as a searchable list that is paged by date window, built on
 * BaseRecyclerViewSearchFragment. On view creation it makes the adapter over mSickNotes, turns on
 * the download-more row and starts a network load. loadData sends ActionGetSickNotesList through
 * ServiceHelper for the window from decreaseDate(currentDate) to currentDate, filtered by
 * mSearchQuery. Replies arrive as EventBus events handled on the main thread: success sorts with
 * SickNoteComparator and calls processResponse, an empty result calls processEmptyResponse, and an
 * error calls onLoadingError.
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
import ru.obvevex.registraturealania.business.adapters.SickNoteAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.SickNoteInfo;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetSickNotesList;
import ru.obvevex.registraturealania.network.events.sicknotes.GetSickNotesListErrorEvent;
import ru.obvevex.registraturealania.network.events.sicknotes.GetSickNotesListIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.sicknotes.SickNotesListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.SickNoteComparator;

/**
 * Search list of the user's sick notes, paged by date window like the prescriptions.
 */
public class SickNoteFragment extends BaseRecyclerViewSearchFragment<SickNoteInfo> implements BaseRecyclerViewDownloadMoreAdapter.Callback {
    private SickNoteAdapter mAdapter;

    @BindString(R.string.menu_search_hint_sick_notes)
    String mSearchHint;

    /**
     * The same list object is given to the adapter and returned by getDataList. Assigning a new
     * list here would separate the two.
     */
    private ArrayList<SickNoteInfo> mSickNotes = new ArrayList<>();
    /**
     * This is the upper end of the current date window. It starts at now and is moved through
     * setMainCurrentDate.
     */
    private DateTime mCurrentDate = DateTime.now();

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList<SickNoteInfo> getDataList() {
        return mSickNotes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made on every view creation, wrapping the kept mSickNotes list. It must
        // exist before getAdapter is called.
        mAdapter = new SickNoteAdapter(mSickNotes, this);
        mAdapter.enablePaginationView(true);
        setTitle(getString(R.string.drawer_item_sick_notes));
        getRecyclerView().setAdapter(mAdapter);
        startLoadFromNetwork();
    }

    @Override
    public void onDownloadMoreClicked() {
        // A tap on download-more asks the base class for the next date window.
        startPaginationRequest();
    }

    public void onEventMainThread(SickNotesListIsEmptyEvent event) {
        processEmptyResponse();
    }

    public void onEventMainThread(GetSickNotesListIsSuccessEvent event) {
        // The event's list is copied before sorting, so the list inside the event is not
        // reordered.
        ArrayList<SickNoteInfo> sickNotes = new ArrayList<>(event.getSickNotesList());
        Collections.sort(sickNotes, new SickNoteComparator());
        processResponse(sickNotes);
    }

    public void onEventMainThread(GetSickNotesListErrorEvent event) {
        // Every error event maps to GET_DATA_ERROR, whatever the event carries.
        onLoadingError(GET_DATA_ERROR);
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
        mCurrentDate = dateTime;
    }

    @Override
    protected String getStartDate() {
        // The start is one decreaseDate step before mCurrentDate, the same window loadData
        // requests. It is formatted as day, full month name and year in AppSettings' locale, for
        // example "05 March 2020" in English.
        return decreaseDate(mCurrentDate).toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    protected String getEndDate() {
        return mCurrentDate.toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    @Override
    protected void loadData(DateTime currentDate) {
        // All of the active user's ids go in a single request, so notes for every id come back as
        // one list.
        ActionGetSickNotesList action = new ActionGetSickNotesList(ActiveUserSingleton.getInstance().getAllIds(),
                null, decreaseDate(currentDate), currentDate, mSearchQuery, null);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }

    @Override
    public void onRefresh() {
    }
}
