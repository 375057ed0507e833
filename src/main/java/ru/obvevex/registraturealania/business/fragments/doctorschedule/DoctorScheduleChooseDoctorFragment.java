/*
 * Lists the doctors of one division grouped under profile headers and lets the user pick one.
 * onViewCreated sets the title, wires the adapter over mDoctorItems, requests this week's schedule
 * through ServiceHelper and shows a progress view. On success getDoctorItems flattens the returned
 * schedules into a header-then-doctors list; find filters that list by doctor name and keeps each
 * match's header. A tap posts a DoctorScheduleChoosedEvent built from the item plus the
 * institution id and ex-system from the arguments.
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
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchFragment;
import ru.obvevex.registraturealania.business.adapters.DoctorDataScheduleChooseDoctorAdapter;
import ru.obvevex.registraturealania.business.events.doctorschedule.DoctorScheduleChoosedEvent;
import ru.obvevex.registraturealania.models.DoctorInfo;
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.items.DoctorInfoItem;
import ru.obvevex.registraturealania.models.items.ItemHeader;
import ru.obvevex.registraturealania.models.items.ItemTyped;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetDoctorScheduleData;
import ru.obvevex.registraturealania.network.events.doctorschedule.DoctorDataScheduleIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorDataScheduleIsErrorEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorDataScheduleIsSuccessEvent;

public class DoctorScheduleChooseDoctorFragment extends BaseLocalSearchFragment<ItemTyped> implements DoctorDataScheduleChooseDoctorAdapter.Callback {

    @BindString(R.string.menu_search_hint_lpu_doctors)
    String mSearchQueryHint;
    private DoctorDataScheduleChooseDoctorAdapter mAdapter;
    /**
     * Mixed list of ItemHeader and DoctorInfoItem entries in display order; it is cleared and
     * refilled but never reassigned.
     */
    private ArrayList<ItemTyped> mDoctorItems = new ArrayList<>();

    /**
     * Same key string as DoctorScheduleChooseDivisionFragment.EXTRA_LPU_ID.
     */
    public static final String EXTRA_LPU_ID = "ru.obvevex.registrature.extra_lpu_id";

    public static final String EXTRA_DIVISION_ID = "ru.obvevex.registrature.extra_division_id";

    /**
     * Sent both with the schedule request and with the chosen-doctor event.
     */
    public static final String EXTRA_EX_SYSTEM = "ru.obvevex.registrature.extra_ex_system";

    /**
     * Read by initActionBar as the action bar title.
     */
    public static final String EXTRA_DIVISION_NAME =
            "ru.obvevex.registrature.extra_date_name";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initActionBar();

        mAdapter = new DoctorDataScheduleChooseDoctorAdapter(mDoctorItems, this);

        getRecyclerView().setAdapter(mAdapter);

        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                        .sizeResId(R.dimen.recycler_view_divider)
                        .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                        .build()
        );

        loadData();
        getAdapter().showProgressView();
    }

    private void initActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getArguments().getString(EXTRA_DIVISION_NAME));
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mDoctorItems;
    }

    /**
     * The list is rebuilt from scratch on each success, so a repeated reply does not duplicate
     * entries.
     */
    public void onEventMainThread(GetDoctorDataScheduleIsSuccessEvent event) {
        mDoctorItems.clear();

        List<DoctorSchedule> doctorsSchedule = event.getDoctorsSchedule();
        mDoctorItems.addAll(getDoctorItems(doctorsSchedule));

        mAdapter.hideProgressView();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Emits one header per distinct profile, each followed by every doctor of that profile in
     * input order; a doctor with no name is listed under its room. Groups come out in HashSet
     * order, not reply order. Example: A and C are therapists, B a surgeon with an empty name and
     * room "12"; the result is a therapist header with A and C and a surgeon header with "12", the
     * two groups in either order. The inner loop scans all doctors once per profile.
     */
    private ArrayList<ItemTyped> getDoctorItems(List<DoctorSchedule> doctors) {
        ArrayList<ItemTyped> items = new ArrayList<>();

        HashSet<String> profiles = getDoctorTypes(doctors);

        for (String profile : profiles) {
            items.add(new ItemHeader(profile));
            for (DoctorSchedule doctor : doctors) {

                try {
                    // A doctor whose profile is null throws on equals here; the catch swallows it,
                    // so that doctor is left out of every group.
                    if (doctor.getName() != null && !doctor.getName().isEmpty() && doctor.getProfile().equals(profile))
                    {
                        items.add(new DoctorInfoItem(doctor.getId(), doctor.getName()));
                    }
                    // doctors without a name are listed by their room
                    else if ((doctor.getName() == null || doctor.getName().isEmpty()) && doctor.getProfile().equals(profile))
                    {
                        items.add(new DoctorInfoItem(doctor.getId(), doctor.getRoom()));
                    }
                }catch (Exception ignored)
                {

                }

            }
        }

        return items;
    }

    /**
     * Collects the distinct non-null profiles; duplicates collapse in the set, and an empty reply
     * gives an empty set and so no items.
     */
    private HashSet<String> getDoctorTypes(List<DoctorSchedule> doctorSchedules) {
        HashSet<String> types = new HashSet<>();

        for (DoctorSchedule doctorSchedule : doctorSchedules) {
            if (doctorSchedule.getProfile() != null) {
                types.add(doctorSchedule.getProfile());
            }
        }

        return types;
    }

    public void onEventMainThread(GetDoctorDataScheduleIsErrorEvent event) {
        mAdapter.hideProgressView();
    }

    public void onEventMainThread(DoctorDataScheduleIsEmptyEvent event) {
        mAdapter.hideProgressView();
        // The empty view appears only if nothing is loaded yet, so a list from an earlier success
        // stays visible.
        if (mDoctorItems.isEmpty()) {
            mAdapter.showEmptyDataView();
        }
    }

    @Override
    public void onItemSelected(DoctorInfoItem item) {
        // Only id and name are copied; for a nameless doctor the name is the room text set in
        // getDoctorItems.
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setId(item.getId());
        doctorInfo.setDoctorName(item.getName());
        EventBus.getDefault().post(new DoctorScheduleChoosedEvent(doctorInfo, getArguments().getLong(EXTRA_LPU_ID), getArguments().getString(EXTRA_EX_SYSTEM)));
    }

    @Override
    protected void find() {
        // Walks the grouped list remembering the last header; that header is added just before the
        // first matching doctor in its group and then cleared, so it appears once and groups
        // without matches drop out. Example: query "al" over [Therapy, "Alpha", "Beta", Surgery,
        // "Gamma"] gives [Therapy, "Alpha"].
        String searchQuery = mSearchQuery.toLowerCase();

        ItemHeader currentHeader= null;
        for (ItemTyped item : mDoctorItems) {
            if (item.getType() == ItemTyped.TYPE_HEADER){
                currentHeader = (ItemHeader) item;
            }else {
                if (item.getType() == ItemTyped.TYPE_ITEM){
                    DoctorInfoItem doctorInfoItems = (DoctorInfoItem) item;
                    if (doctorInfoItems.getName() != null && doctorInfoItems.getName().toLowerCase().contains(searchQuery)) {
                        if (currentHeader != null){
                            mSearchedData.add(currentHeader);
                            currentHeader = null;
                        }
                        mSearchedData.add(doctorInfoItems);
                        }
                    }
                }

            // This call sits inside the loop, so the adapter receives mSearchedData once per item.
            setSearchDataToAdapter();
        }
    }


    @Override
    protected void loadData() {
        long lpuId = getArguments().getLong(EXTRA_LPU_ID);
        long divisionId = getArguments().getLong(EXTRA_DIVISION_ID);
        // Joda's dayOfWeek minimum is Monday and maximum Sunday, so the request covers the current
        // Monday-to-Sunday week at the current time of day; on a Wednesday fromDate is two days
        // back and toDate four days ahead.
        DateTime fromDate = DateTime.now().dayOfWeek().withMinimumValue();
        DateTime toDate = fromDate.dayOfWeek().withMaximumValue();

        ActionGetDoctorScheduleData actionGetDoctorSchedule = new ActionGetDoctorScheduleData(lpuId, divisionId, fromDate, toDate,
                getArguments().getString(EXTRA_EX_SYSTEM));
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetDoctorSchedule);
    }

    @Override
    protected void setMainDataToAdapter() {
        mAdapter.setData(mDoctorItems);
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
