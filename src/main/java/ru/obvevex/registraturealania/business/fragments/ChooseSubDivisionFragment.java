/*
 * Shows the subdivisions of one hospital, passed in as a parcelable list in the fragment
 * arguments, as a divided list that can be filtered by a local text search. onViewCreated reads
 * the list through loadData and then builds the adapter over it, so loadData must run before
 * getAdapter. A search matches the query against each entry's name and address.
 * setMainDataToAdapter and setSearchDataToAdapter switch the adapter between the full list and the
 * search results held in mSearchedData.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEventSource;

import androidx.core.content.ContextCompat;

import butterknife.BindString;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchEnterAppointmentFragment;
import ru.obvevex.registraturealania.business.adapters.SubDivisionAdapter;
import ru.obvevex.registraturealania.models.DivisionInfo;

public class ChooseSubDivisionFragment
    extends BaseLocalSearchEnterAppointmentFragment<DivisionInfo> {

  public static final String EXTRA_SUBDIVISIONS = "extra_subdivisions";
  public static final String EXTRA_HOSPITAL_NAME = "ru.obvevex.registrature.extra_hospital_name";

  @BindString(R.string.menu_search_hint_choose_subdivision)
  String mSearchQueryHint;

  private SubDivisionAdapter mSubDivisionAdapter;
  private ArrayList<DivisionInfo> mDivisionInfos;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must come before getAdapter: the adapter is built over mDivisionInfos, which stays null
    // until loadData has read the arguments.
    loadData();
    // The divider uses the same colour, thickness and left/right margin as the other appointment
    // lists.
    getRecyclerView().setAdapter(getAdapter());
    getRecyclerView().addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity())
            .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
            .sizeResId(R.dimen.recycler_view_divider)
            .margin((int)getResources().getDimension(R.dimen.appointment_list_item_margin),
                (int)getResources().getDimension(R.dimen.appointment_list_item_margin)).build());
  }

  @Override protected String getTitleText() {
    // The title is the hospital name the caller put in the arguments; it is null if the caller
    // left it out.
    return getArguments().getString(EXTRA_HOSPITAL_NAME);
  }

  /**
   * Builds a new adapter on each call and stores it in mSubDivisionAdapter, which
   * setMainDataToAdapter and setSearchDataToAdapter write to, so they rely on this having run
   * first.
   */
  @Override protected BaseRecyclerViewAdapter getAdapter() {
    mSubDivisionAdapter = new SubDivisionAdapter(mDivisionInfos);
    return mSubDivisionAdapter;
  }

  @Override protected ArrayList getDataList() {
    return getArguments().getParcelableArrayList(EXTRA_SUBDIVISIONS);
  }

  @Override protected void find() {
    // The query and both fields are lower-cased, so matching is case-insensitive: an entry whose
    // address contains "central" matches the query "Central".
    String query = mSearchQuery.toLowerCase();
    for (DivisionInfo info: mDivisionInfos) {
      if (info.getName().toLowerCase().contains(query) ||
          info.getAddress().toLowerCase().contains(query)) {
        mSearchedData.add(info);
      }
      setSearchDataToAdapter();
    }
  }


  @Override protected void loadData() {
    mDivisionInfos = getArguments().getParcelableArrayList(EXTRA_SUBDIVISIONS);
  }

  @Override protected void setMainDataToAdapter() {
    // Restores the full, unfiltered list from the arguments.
    mSubDivisionAdapter.setData(mDivisionInfos);
    mSubDivisionAdapter.onNewDataAppeared();
  }

  @Override protected void setSearchDataToAdapter() {
    mSubDivisionAdapter.setData(mSearchedData);
    mSubDivisionAdapter.onNewDataAppeared();
  }

  @Override protected String getSearchQueryHint() {
    return mSearchQueryHint;
  }

  @Override public void onRefresh() {
  }

  public void onEventMainThread(AccessibilityEventSource event) {
  }
}
