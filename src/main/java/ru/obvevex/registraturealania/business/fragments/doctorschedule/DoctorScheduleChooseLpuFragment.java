/*
 * Shows a list of institutions handed over in the fragment arguments, with no network request, and
 * lets the user pick one. onViewCreated sets the title from the group name, reads the list, wires
 * the adapter and shows the empty view if the list is missing or empty. loadData only pushes that
 * list to the adapter, find filters it locally by address or full name, and a tap posts an
 * LPUChoosedEvent.
 */
package ru.obvevex.registraturealania.business.fragments.doctorschedule;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindString;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchFragment;
import ru.obvevex.registraturealania.business.adapters.DoctorScheduleLpuAdapter;
import ru.obvevex.registraturealania.business.events.doctorschedule.LPUChoosedEvent;
import ru.obvevex.registraturealania.models.LPUInfo;
import ru.obvevex.registraturealania.models.items.ItemReferenceInformation;

public class DoctorScheduleChooseLpuFragment extends BaseLocalSearchFragment<LPUInfo> implements DoctorScheduleLpuAdapter.Callback {

    public static final String EXTRA_LPU_INFOS =
            "ru.obvevex.registrature.business.extra_lpu_infos";
    /**
     * Read by initActionBar as the action bar title.
     */
    public static final String EXTRA_LPU_GROUP_NAME =
            "ru.obvevex.registrature.business.extra_lpu_name";

    @BindString(R.string.menu_search_hint_lpu_chooser)
    String mSearchQueryHint;
    private DoctorScheduleLpuAdapter mAdapter;
    /**
     * Assigned in onViewCreated from the arguments; it is null if the key is absent.
     */
    private ArrayList<LPUInfo> mLPUsInfo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initActionBar();

        // The list is read from the arguments Bundle; the group screen always passes one, maybe
        // empty.
        mLPUsInfo = getArguments().getParcelableArrayList(EXTRA_LPU_INFOS);
        mAdapter = new DoctorScheduleLpuAdapter(mLPUsInfo, this, getActivity().getBaseContext());

        getRecyclerView().setAdapter(mAdapter);

        // The adapter is set first so the empty view has somewhere to appear; a null list and an
        // empty list are treated alike.
        if (mLPUsInfo == null || mLPUsInfo.isEmpty()) {
            mAdapter.showEmptyDataView();
        }

        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                        .sizeResId(R.dimen.recycler_view_divider)
                        .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                        .build()
        );
    }

    private void initActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getArguments().getString(EXTRA_LPU_GROUP_NAME));
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mLPUsInfo;
    }

    @Override
    public void onItemSelected(long lpuId, long hid, ItemReferenceInformation itemReferenceInformation) {
        // Forwards both ids and the tapped entry unchanged.
        EventBus.getDefault().post(new LPUChoosedEvent(lpuId, hid, itemReferenceInformation));
    }

    @Override
    protected void find() {
        // An entry matches when its lower-cased address or full name contains the lower-cased
        // query; null fields never match, and setSearchDataToAdapter runs once per entry inside
        // the loop.
        String searchQuery = mSearchQuery.toLowerCase();

        for (LPUInfo lpuInfo : mLPUsInfo) {

            if ((lpuInfo.getAddress() != null && lpuInfo.getAddress().toLowerCase().contains(searchQuery)) ||
                    (lpuInfo.getFullName() != null && lpuInfo.getFullName().toLowerCase().contains(searchQuery))) {
                mSearchedData.add(lpuInfo);
            }

            setSearchDataToAdapter();
        }
    }

    @Override
    protected void loadData() {
        // The data is already in the arguments, so loading only means showing the full list.
        setMainDataToAdapter();
    }

    @Override
    protected void setMainDataToAdapter() {
        mAdapter.setData(mLPUsInfo);
        mAdapter.onNewDataAppeared();
    }

    @Override
    protected void setSearchDataToAdapter() {
        mAdapter.setData(mSearchedData);
        mAdapter.onNewDataAppeared();
    }

    /**
     * Left empty, so a refresh request does not reload anything.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }
}
