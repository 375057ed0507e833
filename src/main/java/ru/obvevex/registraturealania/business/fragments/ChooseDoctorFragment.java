/*
 * Lists the doctors passed in the fragment arguments and filters them by a local search query. It
 * overrides the hooks of BaseLocalSearchEnterAppointmentFragment. loadData copies the
 * EXTRA_DOCTORS list into mDoctorInfos. getTitleText takes the subdivision name from the
 * arguments. find matches the query case-insensitively against a doctor's name, general name or
 * address, and collects the matches in mSearchedData. setMainDataToAdapter and
 * setSearchDataToAdapter switch the adapter between the full list and the matches.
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
import ru.obvevex.registraturealania.business.adapters.DoctorAdapter;
import ru.obvevex.registraturealania.models.DoctorInfo;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ChooseDoctorFragment extends BaseLocalSearchEnterAppointmentFragment<DoctorInfo> {

    @BindString(R.string.menu_search_hint_choose_doctor)
    String mSearchQueryHint;


    /**
     * Argument keys: the parcelable doctor list and the subdivision name shown as the title.
     */
    public static final String EXTRA_DOCTORS = "extra_doctors";
    public static final String EXTRA_SUBDIVISION = "extra_subdivision";

    private ArrayList<DoctorInfo> mDoctorInfos;
    private DoctorAdapter mDoctorAdapter;



    @Override
    public void onRefresh() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the adapter is built and before getDataList is checked, since both read
        // mDoctorInfos.
        loadData();

        mDoctorAdapter = new DoctorAdapter(mDoctorInfos);

        // getDataList returns mDoctorInfos, so an empty doctor list shows the adapter's empty
        // view.
        if (getDataList().isEmpty()) {
            mDoctorAdapter.showEmptyDataView();
        }

        getRecyclerView().setAdapter(mDoctorAdapter);
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                .sizeResId(R.dimen.recycler_view_divider)
                .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                .build());
    }



    @Override
    protected String getTitleText() {
        return getArguments().getString(EXTRA_SUBDIVISION);
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        // Builds a new DoctorAdapter on each call and replaces mDoctorAdapter, so later setData
        // calls go to the most recently built adapter.
        mDoctorAdapter = new DoctorAdapter(mDoctorInfos);
        return mDoctorAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mDoctorInfos;
    }

    @Override
    protected void find() {

        // Both sides are lowercased; fields that are null are skipped, not matched.
        String query = mSearchQuery.toLowerCase();
        for (DoctorInfo doctorInfo : mDoctorInfos) {
            if (((doctorInfo.getDoctorName() != null) && doctorInfo.getDoctorName().toLowerCase().contains(query)) ||
                    ((doctorInfo.getName() != null) && doctorInfo.getName().toLowerCase().contains(query)) ||
                    ((doctorInfo.getAddress() != null) && doctorInfo.getAddress().toLowerCase().contains(query))) {
                mSearchedData.add(doctorInfo);
            }
            setSearchDataToAdapter();
        }
    }

    @Override
    protected void loadData() {
        // Bundle returns null when the key is absent.
        mDoctorInfos = getArguments().getParcelableArrayList(EXTRA_DOCTORS);
        Logger.i("Doctors ");

    }
    public void onEventMainThread(AccessibilityEventSource event) {
    }

    @Override
    protected void setMainDataToAdapter() {
        // Restores the full, unfiltered doctor list.
        mDoctorAdapter.setData(mDoctorInfos);
        mDoctorAdapter.onNewDataAppeared();
    }

    @Override
    protected void setSearchDataToAdapter() {
        mDoctorAdapter.setData(mSearchedData);
        mDoctorAdapter.onNewDataAppeared();
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }
}
