/*
 * Lists service profiles passed in the fragment arguments under EXTRA_PROFILES, with a fixed title
 * and a local search by profile name. onViewCreated calls loadData to fill mServiceProfiles, then
 * getAdapter, which builds the MedicalProfileAdapter from getDataList. getDataList reads the
 * arguments again rather than the field. find filters mServiceProfiles into mSearchedData, and the
 * set...ToAdapter methods switch the adapter between the full list and the matches.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindString;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchEnterAppointmentFragment;
import ru.obvevex.registraturealania.business.adapters.MedicalProfileAdapter;
import ru.obvevex.registraturealania.models.ServiceProfile;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;

public class ChooseProfileFragment extends BaseLocalSearchEnterAppointmentFragment<ServiceProfile> {

    @BindString(R.string.menu_search_hint_choose_profile)
    String mSearchQueryHint;


    public static final String EXTRA_PROFILES = "extra_profiles";

    private MedicalProfileAdapter mMedicalProfileAdapter;
    private ArrayList<ServiceProfile> mServiceProfiles;


    @Override
    public void onRefresh() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills mServiceProfiles, which find and setMainDataToAdapter read later.
        loadData();

        // getAdapter must run here before any set...ToAdapter call, since it is what assigns
        // mMedicalProfileAdapter.
        getRecyclerView().setAdapter(getAdapter());
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                .sizeResId(R.dimen.recycler_view_divider)
                .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                .build());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.fragment_choose_profile_tv_title);
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        // Builds a new adapter on each call and replaces the field, so updates go to the latest
        // adapter.
        mMedicalProfileAdapter = new MedicalProfileAdapter(getDataList());
        return mMedicalProfileAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        // Reads the argument list on each call instead of returning mServiceProfiles.
        return getArguments().getParcelableArrayList(EXTRA_PROFILES);
    }

    @Override
    protected void find() {
        // Only the profile name is searched, case-insensitively.
        String query = mSearchQuery.toLowerCase();
        for (ServiceProfile serviceProfile : mServiceProfiles) {
            if (serviceProfile.getName().toLowerCase().contains(query)) {
                mSearchedData.add(serviceProfile);
            }
            setSearchDataToAdapter();
        }
    }

    @Override
    protected void loadData() {
        mServiceProfiles = getArguments().getParcelableArrayList(EXTRA_PROFILES);
    }

    @Override
    protected void setMainDataToAdapter() {
        // Restores the full profile list loaded by loadData.
        mMedicalProfileAdapter.setData(mServiceProfiles);
        mMedicalProfileAdapter.onNewDataAppeared();
    }

    @Override
    protected void setSearchDataToAdapter() {
        mMedicalProfileAdapter.setData(mSearchedData);
        mMedicalProfileAdapter.onNewDataAppeared();
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }


    public void onEventMainThread(LoginSuccessEvent event) {
    }
}
