/*
 * Lets the user pick a day and time with one doctor. It requests the doctor's schedule for a month
 * span, lists the days in one RecyclerView and the chosen day's time slots in another. Schedule
 * results arrive as EventBus events. The success handler sorts the dates, inserts busy placeholder
 * days into gaps and recomputes each day's busy flag from its slots. A DateChooseEvent replaces
 * the time list with that day's slots. mCurrentDate is the month cursor: the arrow buttons shift
 * it by one month and request that month again.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLoadableFragment;
import ru.obvevex.registraturealania.business.adapters.DateAdapter;
import ru.obvevex.registraturealania.business.adapters.TimeAdapter;
import ru.obvevex.registraturealania.business.events.DateChooseEvent;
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
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.DoctorScheduleDateComparator;

public class ChooseDateFragment extends BaseLoadableFragment {

    /**
     * Argument keys. The lpu and doctor ids are read as longs, and the ex-system and doctor name
     * as strings.
     */
    public static final String EXTRA_LPU_ID = "ru.obvevex.registrature.extra_lpu_id";
    public static final String EXTRA_DOCTOR_ID = "ru.obvevex.registrature.extra_doctor_id";
    public static final String EXTRA_DATE = "ru.obvevex.registrature.extra_date";
    public static final String EXTRA_DOCTOR = "ru.obvevex.registrature.extra_doctor";
    public static final String EXTRA_EX_SYSTEM = "ru.obvevex.registrature.extra_ex_system";

    /*
        UI
     */
    @BindView(R.id.btn_next_month)
    ImageButton mBtnNextMonth;
    @BindView(R.id.btn_prev_month)
    ImageButton mBtnPrevMonth;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.rv_date)
    RecyclerView mRvDate;
    @BindView(R.id.rv_time)
    RecyclerView mRvTime;

    /*
        adapters
 */
    private DateAdapter mDateAdapter;
    private TimeAdapter mTimeAdapter;

    /*
        support objects
     */
    private String[] mMonths;
    /**
     * Both lists are handed to their adapters once. After that they are only cleared and refilled
     * in place.
     */
    private ArrayList<DoctorScheduleDate>  mDoctorScheduleDates = new ArrayList<DoctorScheduleDate>();
    private ArrayList<DoctorScheduleTimeSlot> mDoctorScheduleTimes = new ArrayList<DoctorScheduleTimeSlot>();
    private DoctorScheduleDate mDate;
    /**
     * Starts at the current moment, so the first request begins today rather than on the 1st.
     */
    private DateTime mCurrentDate = new DateTime();

    /*
        override
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_date, container, false);
        ButterKnife.bind(this, rootView);

        initRecyclerViews();

        mMonths = getResources().getStringArray(R.array.months);

        // Requests today through the end of the month. The initMonth call below sends the same
        // request again, because it is given the current month.
        getDoctorSchedule(mCurrentDate, getLastDayOfMonth(mCurrentDate));

        mTvDoctorName.setText(getArguments().getString(EXTRA_DOCTOR));

        // mMonths must already be loaded here, because initMonth indexes the month-name array.
        initMonth(DateTime.now());

        return rootView;
    }

    private void initRecyclerViews(){
        mRvDate.setLayoutManager(new LinearLayoutManager(mRvDate.getContext()));
        mRvTime.setLayoutManager(new LinearLayoutManager(mRvTime.getContext()));
        mDateAdapter = new DateAdapter(mDoctorScheduleDates);
        mTimeAdapter = new TimeAdapter(mDoctorScheduleTimes);
        mRvDate.setAdapter(mDateAdapter);
        mRvTime.setAdapter(mTimeAdapter);
        setDivider(mRvDate);
        setDivider(mRvTime);
        mBtnNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMonth();
            }
        });
        mBtnPrevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevMonth();
            }
        });
    }

    private void setDivider(RecyclerView recyclerView){
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
                .sizeResId(R.dimen.recycler_view_divider)
                .margin((int) getResources().getDimension(R.dimen.appointment_list_item_margin),
                        (int) getResources().getDimension(R.dimen.appointment_list_item_margin))
                .build());
    }

    /**
     * Replaces the time list with every slot of the chosen day, in the order of that day's times.
     */
    public void onEventMainThread(DateChooseEvent dateChooseEvent){
        mDate = dateChooseEvent.getDate();
        mDoctorScheduleTimes.clear();
        mDoctorScheduleTimes.addAll(createDoctorScheduleTimeSlots(mDate));
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens the day's times into one slot list. A null times list gives an empty result, and
     * each time's getSlots() must be non-null.
     */
    private ArrayList<DoctorScheduleTimeSlot> createDoctorScheduleTimeSlots(DoctorScheduleDate date){
        ArrayList<DoctorScheduleTimeSlot> slots = new ArrayList<>();
        ArrayList<DoctorScheduleTime> times = date.getTimes();
        if (times != null){
            for (int i = 0; i < times.size(); i++) {
                slots.addAll(times.get(i).getSlots());
            }
        }
        return slots;
    }

    /**
     * Subtracts dayOfMonth - 1 days and keeps the time of day; for example, 17 March 14:30 becomes
     * 1 March 14:30.
     */
    private DateTime getFirstDayOfMonth(final DateTime now){
        return now.minusDays(now.getDayOfMonth() - 1);
    }

    /**
     * Moves a month ahead, goes to that month's 1st, then steps back one day. For example, 17
     * March becomes 17 April, then 1 April, then 31 March.
     */
    private DateTime getLastDayOfMonth(final DateTime now){
        return getFirstDayOfMonth(now.plusMonths(1)).minusDays(1);
    }

    /*
        requests
     */
    private void getDoctorSchedule(DateTime startDate, DateTime endDate) {
        // The ids and ex-system come from the fragment arguments. The agent id is looked up for
        // that ex-system on the active user.
        long lpuId = getArguments().getLong(EXTRA_LPU_ID);
        long doctorId = getArguments().getLong(EXTRA_DOCTOR_ID);
        String exSystem = getArguments().getString(EXTRA_EX_SYSTEM);
        String agentId = ActiveUserSingleton.getInstance().getAgentIdByExSystem(exSystem);
        // The second and third constructor arguments are fixed to 0L and null, and the payment
        // kind to PaymentKind.FREE.
        ActionGetDoctorSchedule actionGetDoctorSchedule = new ActionGetDoctorSchedule(lpuId, 0L, null,
                doctorId, startDate, endDate, PaymentKind.FREE, exSystem, agentId);
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetDoctorSchedule);
    }

    /*
        events
     */
    public void onEventMainThread(GetDoctorScheduleIsSuccessEvent getDoctorScheduleIsSuccessEvent){
        mDoctorScheduleDates.clear();
        // Only the first schedule in the response is used. It must exist, and its dates must be
        // non-null and non-empty, because fillDoctorScheduleDate reads dates.get(0).
        ArrayList<DoctorScheduleDate> dates = getDoctorScheduleIsSuccessEvent.getDoctorsSchedule().get(0).getDates();
        orderDates(dates);
        ArrayList<DoctorScheduleDate> datesList = fillDoctorScheduleDate(dates);
        mDoctorScheduleDates.addAll(datesList);
        mDateAdapter.notifyDataSetChanged();
    }


    /**
     * Clears the day list but leaves the time list of any previously chosen day.
     */
    public void onEventMainThread(DoctorScheduleIsEmptyEvent doctorScheduleIsEmptyEvent) {
        mDoctorScheduleDates.clear();
        mDateAdapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), R.string.appointment_fragment_content_no_data, Toast.LENGTH_LONG).show();
    }

    /*
        listener
     */
    private void initMonth(DateTime monthValue) {
        // getMonthOfYear() is 1-based, hence the -1 when indexing the month array; March (3) reads
        // mMonths[2].
        mTvMonth.setText(mMonths[monthValue.getMonthOfYear() - 1] + " "
                + monthValue.year().getAsShortText(AppSettings.getLocale()));
        // For the current month the request starts at mCurrentDate, so earlier days are not asked
        // for. Other months run from their 1st to their last day.
        if (isCurrentMonth(monthValue)) {
            getDoctorSchedule(mCurrentDate, getLastDayOfMonth(mCurrentDate));
        } else {
            getDoctorSchedule(getFirstDayOfMonth(mCurrentDate), getLastDayOfMonth(mCurrentDate));
        }
    }

    private boolean isCurrentMonth(DateTime now) {
        // The same month in another year is not the current one.
        return DateTime.now().getMonthOfYear() == now.getMonthOfYear() && DateTime.now().getYear() == now.getYear();
    }

    /**
     * Each move sends a new request, and its result replaces the day list whenever it arrives.
     */
    private void nextMonth() {
        mCurrentDate = mCurrentDate.plusMonths(1);
        initMonth(mCurrentDate);
    }

    private void prevMonth() {
        mCurrentDate = mCurrentDate.minusMonths(1);
        initMonth(mCurrentDate);
    }

    /**
     * Sorts in place with DoctorScheduleDateComparator. The gap filling below expects ascending
     * dates.
     */
    private void orderDates(ArrayList<DoctorScheduleDate> dates){
        Collections.sort(dates, new DoctorScheduleDateComparator());
    }

    /**
     * Returns the days from the first schedule date to the last with no gaps. For example, dates
     * on the 3rd, 4th and 7th give 3, 4, 5 (busy), 6 (busy), 7. Gaps are detected by day of month
     * only, so a run that crosses into the next month is not filled at the boundary.
     */
    private ArrayList<DoctorScheduleDate> fillDoctorScheduleDate(ArrayList<DoctorScheduleDate> dates){
        ArrayList<DoctorScheduleDate> datesList = new ArrayList<>();

        DateTime curDate = new DateTime(dates.get(0).getDate());
        int currentDay = curDate.getDayOfMonth();
        int nextDay;

        for (int i = 0; i < dates.size(); i++) {
            DateTime nextDate = new DateTime(dates.get(i).getDate());
            nextDay = nextDate.getDayOfMonth();
            // fill the gap after the previous date with busy days
            while (currentDay < nextDay){
                curDate = curDate.plusDays(1);
                DoctorScheduleDate doctorScheduleDate = new DoctorScheduleDate();
                doctorScheduleDate.setDate(curDate.toDate());
                doctorScheduleDate.setIsBusy(true);
                doctorScheduleDate.setTimes(new ArrayList<DoctorScheduleTime>());
                datesList.add(doctorScheduleDate);
                currentDay++;
            }
            currentDay++;
            datesList.add(dates.get(i));
            curDate = nextDate;
        }
        // Busy is calculated again for every day: a day is free only when at least one slot is
        // FREE. Days with no, empty or null-free lists of times end up busy.
        for (int i = 0; i < datesList.size(); i++) {
            datesList.get(i).setIsBusy(isBusy(datesList.get(i).getTimes()));
        }
        return datesList;
    }

    /**
     * Scans the times in order and stops at the first FREE slot; every other status counts as
     * taken. Each time's getSlots() must be non-null.
     */
    private boolean isBusy(ArrayList<DoctorScheduleTime> times){
        ArrayList<DoctorScheduleTimeSlot> slots;
        for (int i = 0; times != null && i < times.size(); i++) {
            slots = times.get(i).getSlots();
            for (int j = 0; j < times.get(i).getSlots().size(); j++) {
                if (slots.get(j).getBusy() == ScheduleSlotStatus.FREE){
                    return false;
                }
            }
        }
        return true;
    }
}
