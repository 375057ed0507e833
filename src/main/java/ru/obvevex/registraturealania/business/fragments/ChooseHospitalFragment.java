/*
 * Lists medical institutions passed in the fragment arguments and filters them by a local search
 * query. It follows the same hook pattern as the doctor list. loadData fills mUserLPUInfos from
 * EXTRA_LPUS. The title comes from the EXTRA_PROFILE argument. find matches the lowercased query
 * against each institution's address or name and adds the matches to mSearchedData. The two
 * set...ToAdapter methods swap the adapter between the full and the filtered list.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEventSource;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindString;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchEnterAppointmentFragment;
import ru.obvevex.registraturealania.business.adapters.HospitalAdapter;
import ru.obvevex.registraturealania.models.UserLPUInfo;

public class ChooseHospitalFragment extends BaseLocalSearchEnterAppointmentFragment<UserLPUInfo> {

    @BindString(R.string.menu_search_hint_choose_hospital)
    String mSearchQueryHint;

    /**
     * Argument keys: the parcelable institution list, and the profile string used as the title.
     */
    public static final String EXTRA_LPUS = "extra_lpus";
    public static final String EXTRA_PROFILE = "ru.obvevex.registrature.extra_profile";

    public ArrayList<UserLPUInfo> mUserLPUInfos;
    public HospitalAdapter mHospitalAdapter;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede the adapter creation, which reads mUserLPUInfos.
        loadData();
        mHospitalAdapter = new HospitalAdapter(mUserLPUInfos);
        // getAdapter returns the field set on the line above, so that assignment must come first.
        getRecyclerView().setAdapter(getAdapter());
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                .sizeResId(R.dimen.recycler_view_divider)
                .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                .build());
    }

    @Override
    protected String getTitleText() {
        return getArguments().getString(EXTRA_PROFILE);
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mHospitalAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mUserLPUInfos;
    }

    @Override
    protected void find() {
        // The match is case-insensitive because both the query and the fields are lowercased.
        String query = mSearchQuery.toLowerCase();

        for (UserLPUInfo userLPUInfo : mUserLPUInfos) {
            if (userLPUInfo.getAddress().toLowerCase().contains(query) || userLPUInfo.getName().toLowerCase().contains(query)) {
                mSearchedData.add(userLPUInfo);
            }
            setSearchDataToAdapter();
        }
    }

    @Override
    protected void loadData() {
        // Bundle returns null when the key is absent.
        mUserLPUInfos = getArguments().getParcelableArrayList(EXTRA_LPUS);
    }

    @Override
    protected void setMainDataToAdapter() {
        // Restores the full institution list.
        mHospitalAdapter.setData(mUserLPUInfos);
        mHospitalAdapter.onNewDataAppeared();
    }

    @Override
    protected void setSearchDataToAdapter() {
        mHospitalAdapter.setData(mSearchedData);
        mHospitalAdapter.onNewDataAppeared();
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }

    public void onEventMainThread(AccessibilityEventSource event) {
    }
}
