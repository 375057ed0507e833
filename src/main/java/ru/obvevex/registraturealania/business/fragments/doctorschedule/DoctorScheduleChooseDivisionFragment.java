/*
 * Shows the divisions of one medical institution, whose id and name come from the fragment
 * arguments, and lets the user pick one. onViewCreated sets the action bar title, wires a
 * DoctorScheduleLpuAdapter over mLPUsInfo, asks ServiceHelper to run an ActionGetLPUs request and
 * shows a progress view. The reply comes back as one of three EventBus events handled on the main
 * thread, and each handler hides the progress view; the success handler refills the list. A tap
 * posts a SubDivisionChoosedEvent, and find filters the loaded list locally by full name or
 * address.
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
import ru.obvevex.registraturealania.business.events.doctorschedule.SubDivisionChoosedEvent;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.LPUInfo;
import ru.obvevex.registraturealania.models.LPURequestType;
import ru.obvevex.registraturealania.models.items.ItemReferenceInformation;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetLPUs;
import ru.obvevex.registraturealania.network.events.getlpus.GetLPUsInfoIsErrorEvent;
import ru.obvevex.registraturealania.network.events.getlpus.GetLPUsInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.getlpus.LPUsInfoListIsEmptyEvent;

public class DoctorScheduleChooseDivisionFragment extends BaseLocalSearchFragment<LPUInfo> implements DoctorScheduleLpuAdapter.Callback {

    @BindString(R.string.menu_search_hint_lpu_departments)
    String mSearchQueryHint;
    private DoctorScheduleLpuAdapter mAdapter;
    /**
     * Assigned only here; the success handler clears and refills it in place, so getDataList and
     * setMainDataToAdapter always hand out this same list object.
     */
    private ArrayList<LPUInfo> mLPUsInfo = new ArrayList<>();

    /**
     * Read by initActionBar as the action bar title.
     */
    public static final String EXTRA_LPU_NAME =
            "ru.obvevex.registrature.extra_lpu_name";
    /**
     * Id of the institution whose divisions are requested; loadData reads it with getLong, so a
     * missing entry gives 0.
     */
    public static final String EXTRA_LPU_ID =
            "ru.obvevex.registrature.extra_lpu_id";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initActionBar();

        // The adapter is built over the still-empty list before the request starts, so the
        // progress view shown below has an adapter to appear in.
        mAdapter = new DoctorScheduleLpuAdapter(mLPUsInfo, this, getActivity().getBaseContext());

        getRecyclerView().setAdapter(mAdapter);

        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                        .sizeResId(R.dimen.recycler_view_divider)
                        .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                        .build()
        );
        // loadData only hands the request to ServiceHelper; the progress view shown next stays
        // until one of the three event handlers below hides it.
        loadData();

        getAdapter().showProgressView();
    }

    private void initActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The host activity must be an AppCompatActivity with a support action bar, or this cast
        // or the setTitle call fails.
        activity.getSupportActionBar().setTitle(getArguments().getString(EXTRA_LPU_NAME));
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mLPUsInfo;
    }

    /**
     * Hides the progress view, swaps the list contents for the loaded institutions and redraws.
     */
    public void onEventMainThread(GetLPUsInfoIsSuccessEvent event) {
        getAdapter().hideProgressView();
        mLPUsInfo.clear();
        mLPUsInfo.addAll(event.getLPUsInfo());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * On failure only the progress view is hidden; the list keeps whatever it held before.
     */
    public void onEventMainThread(GetLPUsInfoIsErrorEvent event) {
        getAdapter().hideProgressView();
    }

    /**
     * Shows the empty-data view but leaves mLPUsInfo untouched, so entries from an earlier success
     * stay in it.
     */
    public void onEventMainThread(LPUsInfoListIsEmptyEvent event) {
        getAdapter().hideProgressView();
        getAdapter().showEmptyDataView();
        getAdapter().notifyDataSetChanged();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onItemSelected(long divisionId, long lpuId, ItemReferenceInformation itemReferenceInformation) {
        // Passes lpuId before divisionId, the reverse of the parameter order, together with the
        // name and ex-system of the tapped entry.
        EventBus.getDefault().post(new SubDivisionChoosedEvent(lpuId, divisionId, itemReferenceInformation.getName(), itemReferenceInformation.getExSystem()));
    }

    @Override
    protected void find() {
        // The query is lower-cased once; an entry matches if its lower-cased full name or address
        // contains it, and null fields never match. Example: query "Clinic" matches the full name
        // "Central clinic 2".
        String searchQuery = mSearchQuery.toLowerCase();

        for (LPUInfo lpuInfo : mLPUsInfo) {

            if ((lpuInfo.getFullName() != null && lpuInfo.getFullName().toLowerCase().contains(searchQuery)) ||
                    (lpuInfo.getAddress() != null && lpuInfo.getAddress().toLowerCase().contains(searchQuery))) {
                mSearchedData.add(lpuInfo);
            }

            // This call sits inside the loop, so the adapter receives mSearchedData once per
            // entry; with three entries it is set three times.
            setSearchDataToAdapter();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void loadData() {
        // The request asks for type DIVS under the id from EXTRA_LPU_ID and carries a one-item
        // ex-system list holding the active user's value.
        ArrayList<String> exSystems = new ArrayList<>();
        exSystems.add(ActiveUserSingleton.getInstance().getExSystem());
        ActionGetLPUs actionGetLPUs = new ActionGetLPUs(LPURequestType.DIVS, getArguments().getLong(EXTRA_LPU_ID), exSystems);
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetLPUs);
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
