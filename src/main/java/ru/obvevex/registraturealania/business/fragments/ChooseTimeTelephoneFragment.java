/*
 * Shows the appointment time slots of one doctor for one schedule date at a time, with buttons
 * that step back and forth through the dates passed in the arguments. mCurrentPosition indexes
 * mDoctorScheduleDates. Each step calls initView, which hands the date to the adapter, refills the
 * shared mDoctorScheduleTimes list in place with that date's slots and updates the date label. The
 * title shows the doctor name from the arguments.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment;
import ru.obvevex.registraturealania.business.adapters.TimeAdapter;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.DoctorScheduleTime;
import ru.obvevex.registraturealania.models.DoctorScheduleTimeSlot;
import ru.obvevex.registraturealania.utils.AppSettings;

public class ChooseTimeTelephoneFragment extends BaseRecyclerViewFragment {

  public static final String EXTRA_DOCTOR_NAME = "ru.obvevex.registrature.extra_doctor_name";
  public static final String EXTRA_DATE = "ru.obvevex.registrature.extra_dates";
  public static final String EXTRA_CHOOSED_DATE_POSITION =
      "ru.obvevex.registrature.extra_choosed_date";

  @BindView(R.id.btn_next_month) ImageButton mBtnNextMonth;
  @BindView(R.id.btn_prev_month) ImageButton mBtnPrevMonth;
  @BindView(R.id.tv_date) TextView mTvDate;
  @BindView(R.id.tv_title) TextView mTvTitle;

  /**
   * Index into mDoctorScheduleDates of the date on screen; the button handlers keep it between 0
   * and size - 1.
   */
  private int mCurrentPosition;
  /**
   * Slots of the date on screen; the adapter is constructed over this list, and initView clears
   * and refills it rather than assigning a new list.
   */
  private ArrayList<DoctorScheduleTimeSlot> mDoctorScheduleTimes = new ArrayList<>();
  private ArrayList<DoctorScheduleDate> mDoctorScheduleDates = new ArrayList<>();
  private TimeAdapter mTimeAdapter = new TimeAdapter(mDoctorScheduleTimes);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_choose_time_telephone, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mTvTitle.setText(getArguments().getString(EXTRA_DOCTOR_NAME));

    // Replaces the empty initial list with the dates from the arguments; the buttons and initView
    // index into this list.
    mDoctorScheduleDates = getArguments().getParcelableArrayList(EXTRA_DATE);

    mTimeAdapter = new TimeAdapter(mDoctorScheduleTimes);
    getRecyclerView().setAdapter(mTimeAdapter);
    getRecyclerView().addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity())
            .color(ContextCompat.getColor(getActivity(), R.color.item_appoitment_divider))
            .sizeResId(R.dimen.recycler_view_divider)
            .margin((int)getResources().getDimension(R.dimen.appointment_list_item_margin),
                (int)getResources().getDimension(R.dimen.appointment_list_item_margin)).build());

    mBtnNextMonth.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Bounds check: with 3 dates and mCurrentPosition at 2, 2 + 1 < 3 fails and the click does
        // nothing.
        if (mCurrentPosition +1 < mDoctorScheduleDates.size()) {
          mCurrentPosition++;
          initView(mCurrentPosition);
        }
      }
    });

    mBtnPrevMonth.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Stops at the first date, so position 0 never goes negative.
        if (mCurrentPosition > 0) {
          mCurrentPosition--;
          initView(mCurrentPosition);
        }
      }
    });

    // Bundle.getInt returns 0 when the key is absent, so the first date is shown by default. The
    // position must lie inside the dates list, or the get in initView throws.
    mCurrentPosition = getArguments().getInt(EXTRA_CHOOSED_DATE_POSITION);
    initView(mCurrentPosition);
  }

  private void initDate(Date date) {
    DateTime dateTime = new DateTime(date);
    StringBuilder sbDate = new StringBuilder();

    // Builds "day month", with the month name taken from the app locale; for example, the fifth of
    // March in an English locale gives "5 March".
    sbDate.append(dateTime.getDayOfMonth());
    sbDate.append(" ");
    sbDate.append(dateTime.monthOfYear().getAsText(AppSettings.getLocale()));

    mTvDate.setText(sbDate.toString());
  }

  private void initView(int position) {
    DoctorScheduleDate doctorScheduleDate = mDoctorScheduleDates.get(position);
    mTimeAdapter.setDate(doctorScheduleDate);
    // State views are removed before refilling, so an earlier date's empty view does not stay on
    // screen. A busy date gets the empty view again below, although its slots are still loaded.
    mTimeAdapter.removeStateViews();

    mDoctorScheduleTimes.clear();
    mDoctorScheduleTimes.addAll(createDoctorScheduleTimeSlots(doctorScheduleDate));

    if (doctorScheduleDate.isBusy()) {
      mTimeAdapter.showEmptyDataView();
    }

    mTimeAdapter.notifyDataSetChanged();
    initDate(doctorScheduleDate.getDate());
  }

  @Override public void onRefresh() {
  }

  @Override protected BaseRecyclerViewAdapter getAdapter() {
    return mTimeAdapter;
  }

  @Override protected ArrayList getDataList() {
    return mDoctorScheduleTimes;
  }

  /**
   * Flattens the slots of every time entry of the date, in order, into one list: times with 3 and
   * 2 slots give 5 slots. A date whose times are null yields an empty list.
   */
  private ArrayList<DoctorScheduleTimeSlot> createDoctorScheduleTimeSlots(
      DoctorScheduleDate doctorScheduleDate) {
    ArrayList<DoctorScheduleTimeSlot> doctorScheduleTimeSlots = new ArrayList<>();
    ArrayList<DoctorScheduleTime> doctorScheduleTimes = doctorScheduleDate.getTimes();

    if (doctorScheduleTimes != null) {
      for (int i = 0; i < doctorScheduleTimes.size(); i++) {
        doctorScheduleTimeSlots.addAll(doctorScheduleTimes.get(i).getSlots());
      }
    }
    return doctorScheduleTimeSlots;
  }
}
