/*
 * Shows the facilities (LPUs) available to the active user, grouped by group name, with a local
 * text filter over those names. onViewCreated sets the catch-all group name and the adapter, then
 * loadData starts a network action. The result comes back as an EventBus event, whose handler
 * rebuilds the shared mLPUGroups list and the name-to-facilities map through createLpuGroups.
 * Picking a group looks up its facilities in that map and posts them on the bus. mLPUGroups is the
 * same list instance the adapter holds, so it is changed in place, never replaced.
 */
package ru.obvevex.registraturealania.business.fragments.doctorschedule;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindString;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchFragment;
import ru.obvevex.registraturealania.business.adapters.LpuGroupAdapter;
import ru.obvevex.registraturealania.business.events.doctorschedule.LPUGroupChoosedEvent;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.LPUGroup;
import ru.obvevex.registraturealania.models.LPUInfo;
import ru.obvevex.registraturealania.models.LPURequestType;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetLPUs;
import ru.obvevex.registraturealania.network.events.getlpus.GetLPUsInfoIsErrorEvent;
import ru.obvevex.registraturealania.network.events.getlpus.GetLPUsInfoIsSuccessEvent;

public class DoctorScheduleLpuGroupFragment extends BaseLocalSearchFragment<LPUGroup> implements LpuGroupAdapter.Callback {
    @BindString(R.string.menu_search_hint_lpu_groups)
    String mSearchQueryHint;

    /**
     * Facilities keyed by group name, so groups with equal names share one entry; only
     * createLpuGroups fills it.
     */
    private HashMap<String, ArrayList<LPUInfo>> mHmLpus = new HashMap<>();
    private ArrayList<LPUGroup> mLPUGroups = new ArrayList<>();
    private LpuGroupAdapter mAdapter;
    /**
     * Read from resources in onViewCreated before loadData, because createLpuGroups uses it both
     * as the shown name and as the map key of the catch-all group.
     */
    public String mEmptyGroupName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEmptyGroupName = getString(R.string.fragment_lpu_group_tv_other);

        // Must exist before loadData runs, since loadData calls showProgressView on it.
        mAdapter = new LpuGroupAdapter(mLPUGroups, this);
        getRecyclerView().setAdapter(mAdapter);

        setTitle("Справочная информация");
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                .sizeResId(R.dimen.recycler_view_divider)
                .margin(((int) getResources().getDimension(R.dimen.appointment_list_item_margin)),
                        ((int) getResources().getDimension(R.dimen.appointment_list_item_margin)))
                .build());

        loadData();
    }

    /**
     * Both collections are cleared first because createLpuGroups only appends to the map; without
     * this, a second result would list each facility twice. notifyDataSetChanged then redraws from
     * the list changed in place.
     */
    public void onEventMainThread(GetLPUsInfoIsSuccessEvent event) {
        mAdapter.hideProgressView();
        mLPUGroups.clear();
        mHmLpus.clear();
        mLPUGroups.addAll(createLpuGroups(event.getLPUsInfo()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the progress view gives way to the empty-data view, and groups already loaded
     * stay in the list.
     */
    public void onEventMainThread(GetLPUsInfoIsErrorEvent event) {
        mAdapter.hideProgressView();
        mAdapter.showEmptyDataView();
    }

    /**
     * Builds the list of distinct groups, matched by name, in order of first appearance. The
     * "other" group is always added last. A facility listed under several groups is added to each
     * group's list. A facility whose group list is null or empty goes under the "other" group. If
     * every facility has a group, "other" is still shown, with an empty list. An empty input gives
     * a single "other" group.
     */
    public ArrayList<LPUGroup> createLpuGroups(List<LPUInfo> lpusInfo) {
        // Example: facility A in groups [X, Y], B in [X] and C with null groups give [X, Y,
        // other], with map X→[A, B], Y→[A], other→[C]; each facility list keeps input order.
        ArrayList<LPUGroup> lpuGroups = new ArrayList<>();
        LPUGroup group;

        for (LPUInfo lpuInfo : lpusInfo) {
            // Null group lists are skipped here and picked up by the second pass below.
            if (lpuInfo.getGroups() == null) {
                continue;
            }

            addGroups(lpuInfo.getGroups(), lpuGroups);

            for (LPUGroup selectedGroup : lpuInfo.getGroups()) {
                addLpuInfoToHashMap(selectedGroup.getName(), lpuInfo);
            }
        }

        // LPUs without any group are collected under the "other" group
        group = new LPUGroup();
        group.setName(mEmptyGroupName);
        lpuGroups.add(group);
        // Put explicitly so that "other" has a map entry, even an empty one, before the pass that
        // fills it.
        mHmLpus.put(mEmptyGroupName, new ArrayList<LPUInfo>());

        for (LPUInfo lpuInfo : lpusInfo) {
            if (lpuInfo.getGroups() == null || lpuInfo.getGroups().isEmpty()) {
                addLpuInfoToHashMap(mEmptyGroupName, lpuInfo);
            }
        }

        return lpuGroups;
    }

    /**
     * Keeps the first group object seen for each name and drops later objects with the same name;
     * each check is a linear scan of the list built so far.
     */
    private void addGroups(List<LPUGroup> groups, ArrayList<LPUGroup> lpuGroups) {
        for (int i = 0; i < groups.size(); i++) {
            if (!isContainGroup(lpuGroups, groups.get(i))) {
                lpuGroups.add(groups.get(i));
            }
        }
    }

    private boolean isContainGroup(ArrayList<LPUGroup> lpuGroups, LPUGroup group) {
        for (LPUGroup lpuGroup : lpuGroups) {
            if (lpuGroup.getName().equals(group.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A list is created the first time a name is seen; for an existing list the put just stores
     * the same reference again.
     */
    private void addLpuInfoToHashMap(String groupName, LPUInfo lpuInfo) {
        ArrayList<LPUInfo> lpuInfoList = mHmLpus.get(groupName);

        if (lpuInfoList == null) {
            lpuInfoList = new ArrayList<>();
        }

        lpuInfoList.add(lpuInfo);
        mHmLpus.put(groupName, lpuInfoList);
    }

    @Override
    protected ArrayList getDataList() {
        return mLPUGroups;
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemSelected(String groupName) {
        // Every group shown was given a map entry in createLpuGroups, so this finds a list, which
        // is empty for an "other" group with no members; the map's own list is posted as is.
        ArrayList<LPUInfo> lpusInfo = mHmLpus.get(groupName);
        EventBus.getDefault().post(new LPUGroupChoosedEvent(lpusInfo, groupName));
    }

    @Override
    protected void find() {
        // Lower-casing both sides makes the substring test case-insensitive; groups with a null
        // name never match.
        String searchQuery = mSearchQuery.toLowerCase();

        for (LPUGroup group : mLPUGroups) {
            if (group.getName() != null && group.getName().toLowerCase().contains(searchQuery)) {
                mSearchedData.add(group);
            }
            setSearchDataToAdapter();
        }
    }

    @Override
    protected void loadData() {
        mAdapter.showProgressView();

        ArrayList<String> lpuIds = new ArrayList<>();
        // The request carries a single id, taken from the active user's getExSystem value.
        lpuIds.add(ActiveUserSingleton.getInstance().getExSystem());

        ActionGetLPUs actionGetLPUs = new ActionGetLPUs(LPURequestType.LIST, 0L, lpuIds);
        // Returns at once; the result arrives later as GetLPUsInfoIsSuccessEvent or
        // GetLPUsInfoIsErrorEvent.
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetLPUs);
    }

    @Override
    protected void setMainDataToAdapter() {
        // Points the adapter back at the full mLPUGroups list after a search.
        mAdapter.setData(mLPUGroups);
        mAdapter.onNewDataAppeared();
    }

    @Override
    protected void setSearchDataToAdapter() {
        mAdapter.setData(mSearchedData);
        mAdapter.onNewDataAppeared();
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }

    @Override
    public void onRefresh() {

    }

}
