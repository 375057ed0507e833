/*
 * Shows a doctor's schedule one calendar month at a time as a list of days, and lets the user step
 * forward and back by month. onViewCreated reads the doctor name and the request parameters from
 * the fragment arguments. It builds a DateAdapter over the shared mDoctorScheduleDates list, then
 * calls getDoctorSchedule, which starts an ActionGetDoctorSchedule for the first-to-last day range
 * of mCurrentDate's month. Results arrive through the two onEventMainThread handlers. On success,
 * the dates are sorted, gaps are filled with placeholder days, and every day's busy flag is
 * recomputed from its slots. On an empty result, the list is cleared and a toast is shown. The
 * month buttons shift mCurrentDate and repeat the request.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment;
import ru.obvevex.registraturealania.business.adapters.DateAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.DoctorScheduleTime;
import ru.obvevex.registraturealania.models.DoctorScheduleTimeSlot;
import ru.obvevex.registraturealania.models.PaymentKind;
import ru.obvevex.registraturealania.models.ScheduleSlotStatus;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetDoctorSchedule;
import ru.obvevex.registraturealania.network.events.doctorschedule.DoctorScheduleIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorScheduleIsSuccessEvent;
import ru.obvevex.registraturealania.utils.comparators.DoctorScheduleDateComparator;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ChooseDateTelephoneFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.btn_next_month)
    ImageButton mBtnNextMonth;

    @BindView(R.id.btn_prev_month)
    ImageButton mBtnPrevMonth;

    @BindView(R.id.tv_month)
    TextView mTvDate;

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Wraps mDoctorScheduleDates; the handlers change that list in place and then notify, so the
     * list object must stay the same one the adapter holds.
     */
    private DateAdapter mDateAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Shared by the adapter and getDataList; cleared and refilled on each schedule response.
     */
    private ArrayList<DoctorScheduleDate> mDoctorScheduleDates = new ArrayList<>();
    /**
     * EXTRA_DOCTOR supplies the title text; the doctor id and ex-system keys feed the schedule
     * request.
     */
    public static final String EXTRA_DOCTOR = "ru.obvevex.registrature.extra_doctor";
    public static final String EXTRA_DOCTOR_ID = "ru.obvevex.registrature.extra_doctor_id";
    public static final String EXTRA_EX_SYSTEM = "ru.obvevex.registrature.extra_ex_system";
    public static final String EXTRA_EX_AGENT = "ru.obvevex.registrature.extra_agent";

    /**
     * Read in getDoctorSchedule; a missing LPU id reads as 0 because Bundle.getLong defaults to 0.
     */
    public static final String EXTRA_LPU_ID = "ru.obvevex.registrature.extra_lpu_id";
    public static final String EXTRA_SITE_ID = "ru.obvevex.registrature.extra_site_id";
    /**
     * Any moment inside the displayed month; it starts at now and moves only by whole months.
     */
    private DateTime mCurrentDate = new DateTime();
    /**
     * Month names from resources, indexed 0 to 11; loaded in onViewCreated before the first
     * request, because initMonthTitle reads it.
     */
    private String months[];




    @Override
    public void onRefresh() {

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_date_telephone, container, false);
        // Binding must happen here, before onViewCreated touches mTvTitle or the month buttons.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so nothing may touch them after the view is destroyed.
        mUnbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be loaded before getDoctorSchedule below, which calls initMonthTitle.
        months=getResources().getStringArray(R.array.months);
        mTvTitle.setText(getArguments().getString(EXTRA_DOCTOR));

        // Created before getDoctorSchedule, since that method calls showProgressView on it.
        mDateAdapter = new DateAdapter(mDoctorScheduleDates);

        getDoctorSchedule(mCurrentDate);

        getRecyclerView().setAdapter(mDateAdapter);
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                .sizeResId(R.dimen.recycler_view_divider)
                .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin), (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                .build());

        mBtnNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextMonth();
            }
        });
        mBtnPrevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevMonth();
            }
        });
    }

    private void initMonthTitle() {
        // Joda months run 1 to 12, so month 3 maps to months[2], followed by a space and the year.
        mTvDate.setText(months[mCurrentDate.monthOfYear().get() - 1] + " " + mCurrentDate.getYear());
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return mDateAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mDoctorScheduleDates;
    }

    private boolean isCurrentMonth(DateTime dateTime) {

        return DateTime.now().getMonthOfYear() == dateTime.getMonthOfYear();
    }

    private DateTime getFirstDayOfMonth(DateTime dateTime) {
        // Subtracting dayOfMonth - 1 days lands on day 1 and keeps the time of day; for example,
        // day 17 minus 16 days gives day 1.
        int dayOfMonth = dateTime.getDayOfMonth();
        return dateTime.minusDays(dayOfMonth - 1);
    }

    private DateTime getLastDayOfMonth(DateTime dateTime) {
        // plusMonths clamps to the next month's last valid day, so the result stays in the next
        // month; its day 1 minus one day is always this month's last day, e.g. day 31 for a 31-day
        // month.
        DateTime nextMonth = dateTime.plusMonths(1);
        DateTime firstDay = getFirstDayOfMonth(nextMonth);
        return firstDay.minusDays(1);
    }

    private void getDoctorSchedule(DateTime currentDate) {

        DateTime firstDayOfCurrentMonth = getFirstDayOfMonth(currentDate);

        DateTime lastDayOfCurrentMonth = getLastDayOfMonth(currentDate);

        // The title changes at once, before any response arrives.
        initMonthTitle();
        // The progress view stays until one of the two event handlers hides it.
        mDateAdapter.showProgressView();

        long lpuId = getArguments().getLong(EXTRA_LPU_ID);
        long doctorId = getArguments().getLong(EXTRA_DOCTOR_ID);
        String siteId=getArguments().getString(EXTRA_SITE_ID);

        String exSystem = getArguments().getString(EXTRA_EX_SYSTEM);

        // The agent id is looked up from the active user by the doctor's ex-system.
        String agent=ActiveUserSingleton.getInstance().getAgentIdByExSystem(exSystem);
        Logger.i("Doctors2 "+siteId);

        if (siteId!=null) {
            // Requests the schedule with PaymentKind.FREE for the month range; the second argument
            // is fixed at 0L.
            ActionGetDoctorSchedule actionGetDoctorSchedule = new ActionGetDoctorSchedule(lpuId, 0L, siteId,
                    doctorId, firstDayOfCurrentMonth, lastDayOfCurrentMonth, PaymentKind.FREE, exSystem,
                    agent);

            // Asynchronous; the outcome comes back as GetDoctorScheduleIsSuccessEvent or
            // DoctorScheduleIsEmptyEvent.
            ServiceHelper.getInstance().startActionService(getActivity(), actionGetDoctorSchedule);
        }
        else {
            ActionGetDoctorSchedule actionGetDoctorSchedule = new ActionGetDoctorSchedule(lpuId, 0L, null,
                    doctorId, firstDayOfCurrentMonth, lastDayOfCurrentMonth, PaymentKind.FREE, exSystem,
                    agent);
            ServiceHelper.getInstance().startActionService(getActivity(), actionGetDoctorSchedule);
        }
    }


    /**
     * Replaces the shown days with the first schedule in the event; the event must hold at least
     * one schedule entry.
     */
    public void onEventMainThread(GetDoctorScheduleIsSuccessEvent event) {

        // Clearing first keeps the previous month's days from mixing with the new ones.
        mDoctorScheduleDates.clear();
        mDateAdapter.hideProgressView();

        ArrayList<DoctorScheduleDate> doctorScheduleDates = event.getDoctorsSchedule().get(0).getDates();

        // Sorting must come before fillDoctorScheduleDate, which assumes ascending order.
        orderDates(doctorScheduleDates);
        doctorScheduleDates = fillDoctorScheduleDate(doctorScheduleDates);
        mDoctorScheduleDates.addAll(doctorScheduleDates);

        mDateAdapter.notifyDataSetChanged();

    }

    /**
     * Empties the list so the previous month's days disappear, then tells the user there is no
     * data.
     */
    public void onEventMainThread(DoctorScheduleIsEmptyEvent event) {

        mDoctorScheduleDates.clear();
        mDateAdapter.hideProgressView();

        mDateAdapter.notifyDataSetChanged();

        Toast.makeText(getActivity(), R.string.appointment_fragment_content_no_data, Toast.LENGTH_LONG).show();

    }

    private void nextMonth() {
        // Only the month matters here, because getDoctorSchedule recomputes the first and last day
        // from it.
        mCurrentDate = mCurrentDate.plusMonths(1);

        getDoctorSchedule(mCurrentDate);
    }

    private void prevMonth() {
        mCurrentDate = mCurrentDate.minusMonths(1);

        getDoctorSchedule(mCurrentDate);
    }

    private void orderDates(ArrayList<DoctorScheduleDate> datesList) {

        // Puts dates in ascending order with DoctorScheduleDateComparator, as the gap filling
        // requires.
        Collections.sort(datesList, new DoctorScheduleDateComparator());
    }

    /**
     * Inserts a placeholder for each missing day-of-month between consecutive dates. For example,
     * days 3, 4 and 7 become 3, 4, 5, 6 and 7, with 5 and 6 as placeholders that have empty times.
     * Only the day-of-month is compared, so all dates are expected in one month. A duplicated day
     * adds no placeholder and is kept twice. Empty input returns an empty list.
     */
    private ArrayList<DoctorScheduleDate> fillDoctorScheduleDate(ArrayList<DoctorScheduleDate> dateArrayList) {

        ArrayList<DoctorScheduleDate> doctorScheduleDates = new ArrayList<>();

        if (dateArrayList.size() > 0) {
            DateTime firstDate = new DateTime(dateArrayList.get(0).getDate());
            int lastAddedDay = firstDate.getDayOfMonth();

            int countDays = 0;

            while (countDays < dateArrayList.size()) {

                DateTime timeToAdd = new DateTime(dateArrayList.get(countDays).getDate());

                int currentDays = timeToAdd.getDayOfMonth();

                // add busy placeholder days for dates missing between scheduled ones
                while (++lastAddedDay < currentDays) {
                    firstDate = firstDate.plusDays(1);
                    DoctorScheduleDate scheduleDateIfDayIsMissing = new DoctorScheduleDate();
                    scheduleDateIfDayIsMissing.setDate(firstDate.toDate());
                    // Placeholders end up busy in the final pass anyway, because their times list
                    // is empty.
                    scheduleDateIfDayIsMissing.setIsBusy(true);
                    scheduleDateIfDayIsMissing.setTimes(new ArrayList<DoctorScheduleTime>());
                    doctorScheduleDates.add(scheduleDateIfDayIsMissing);
                }

                lastAddedDay = currentDays;
                doctorScheduleDates.add(dateArrayList.get(countDays));
                countDays++;
                // The next placeholder is counted from the date just added, not from the first
                // date.
                firstDate = timeToAdd;
            }
        }
        // Recomputes the busy flag for every day, overriding whatever the server sent.
        for (int i = 0; i < doctorScheduleDates.size(); i++) {
            doctorScheduleDates.get(i).setIsBusy(isBusy(doctorScheduleDates.get(i).getTimes()));
        }
        return doctorScheduleDates;
    }

    /**
     * Returns false as soon as any slot is FREE; null or empty times, or days with no free slot,
     * give true.
     */
    private boolean isBusy(ArrayList<DoctorScheduleTime> times) {

        for (int i = 0; times != null && i < times.size(); i++) {
            ArrayList<DoctorScheduleTimeSlot> slots = times.get(i).getSlots();
            for (int j = 0; j < times.get(i).getSlots().size(); j++) {
                if (slots.get(j).getBusy() == ScheduleSlotStatus.FREE)
                    return false;
            }

        }
        return true;
    }

}
