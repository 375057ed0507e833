/*
 * Lists the active user's direction records page by page, loading them over the network for a date
 * window and allowing a text search. Each load starts an ActionGetDirectionsInfo with all of the
 * user's ids, the search query and a window from decreaseDate(mainDate) to mainDate. Results come
 * back as events, handled by processResponse or processEmptyResponse. The adapter's download-more
 * view calls onDownloadMoreClicked to ask for the next page. mCurrentDate marks the end of the
 * window and is shared with the base class through getMainCurrentDate and setMainCurrentDate.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewSearchFragment;
import ru.obvevex.registraturealania.business.adapters.DirectionsInfoAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.DirectionInfo;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetDirectionsInfo;
import ru.obvevex.registraturealania.network.events.directionsinfo.DirectionInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.directionsinfo.GetDirectionsInfoIsSuccessEvent;
import ru.obvevex.registraturealania.utils.AppSettings;

public class DirectionsInfoFragment
    extends BaseRecyclerViewSearchFragment<DirectionInfo>
    implements BaseRecyclerViewDownloadMoreAdapter.Callback {

  @BindString(R.string.menu_search_hint_directions)
  String mSearchHint;

  private ArrayList<DirectionInfo> mDirectionsInfo;
  private DirectionsInfoAdapter mAdapter;
  private DateTime mCurrentDate;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Pull-to-refresh is switched off when the layout has a refresh view; onRefresh is empty, and
    // more data comes only through the adapter's pagination view.
    if (getSwipeRefreshLayout() != null) {
      getSwipeRefreshLayout().setEnabled(false);
    }

    mDirectionsInfo = new ArrayList<>();
    // The fragment is the adapter's callback, so a click on its download-more view ends up in
    // onDownloadMoreClicked.
    mAdapter = new DirectionsInfoAdapter(this);
    mAdapter.enablePaginationView(true);
    setTitle("Направления к специалистам");
    getRecyclerView().setAdapter(mAdapter);

    // getStartDate and getEndDate dereference mCurrentDate, so it is set before loading begins.
    mCurrentDate = DateTime.now();
    startLoadFromNetwork();
  }

  @Override
  protected BaseRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @Override
  protected ArrayList<DirectionInfo> getDataList() {
    return mDirectionsInfo;
  }

  @Override
  protected void loadData(DateTime mainDate) {
    // The request covers every id of the active user and filters by the current search query.
    ActionGetDirectionsInfo action = new ActionGetDirectionsInfo(ActiveUserSingleton.getInstance().getAllIds(),
        decreaseDate(mainDate), mainDate, mSearchQuery);
    ServiceHelper.getInstance().startActionService(getActivity(), action);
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
  protected void setMainCurrentDate(DateTime date) {
    mCurrentDate = date;
  }


  @Override
  protected String getStartDate() {
    // Both window labels use the pattern "dd MMMM yyyy" in the app locale, giving a two-digit day,
    // the full month name and the year.
    return decreaseDate(mCurrentDate).toString("dd MMMM yyyy",
        AppSettings.getLocale());
  }

  @Override
  protected String getEndDate() {
    return mCurrentDate.toString("dd MMMM yyyy",
        AppSettings.getLocale());
  }

  /**
   * An empty response is passed to the base class, which decides how to show it.
   */
  public void onEventMainThread(DirectionInfoListIsEmptyEvent event) {
    processEmptyResponse();
  }

  public void onEventMainThread(GetDirectionsInfoIsSuccessEvent event) {
    processResponse(event.getDirectionsInfo());
  }

  @Override
  public void onRefresh() {
  }

  /**
   * Invoked from the adapter's pagination view; the base class builds the next page request.
   */
  @Override public void onDownloadMoreClicked() {
    startPaginationRequest();
  }
}
