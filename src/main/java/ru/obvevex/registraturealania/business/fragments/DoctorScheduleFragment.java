/*
 * Shows a doctor's free-of-charge schedule one week at a time. Each request asks for the seven
 * days starting at mCurrentWeekMonday, and the previous and next buttons move that Monday by seven
 * days before requesting again. A success event groups the dates of the first schedule in the
 * response into Week objects with sortByWeek and shows the first one. An empty event shows the
 * requested week's borders over an empty view. The LPU and doctor ids, the doctor name and the ex
 * system come from the fragment arguments.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment;
import ru.obvevex.registraturealania.business.adapters.DoctorScheduleAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.PaymentKind;
import ru.obvevex.registraturealania.models.Week;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetDoctorSchedule;
import ru.obvevex.registraturealania.network.events.doctorschedule.DoctorScheduleIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorScheduleIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class DoctorScheduleFragment extends BaseRecyclerViewFragment {

  public static final String EXTRA_LPU_ID = "ru.obvevex.registrature.extra_lpu_id";
  public static final String EXTRA_DOCTOR_ID = "ru.obvevex.registrature.extra_doctor_id";
  public static final String EXTRA_DOCTOR_NAME = "ru.obvevex.registrature.extra_doctor_name";
  public static final String EXTRA_EX_SYSTEM = "ru.obvevex.registrature.extra_ex_system";

  @BindView(R.id.tv_week_border) TextView mWeekBorderTextView;
  @BindView(R.id.btn_next_week) ImageButton mNextWeekButton;
  @BindView(R.id.btn_prev_week) ImageButton mPrevWeekButton;
  @BindView(R.id.week_control_panel) View mWeekControlPanel;

  private DoctorScheduleAdapter mAdapter;

  private DateTime mCurrentWeekMonday;
  private ArrayList<DoctorScheduleDate> mDoctorScheduleDates = new ArrayList<>();
  private ArrayList<Week> mWeeks = new ArrayList<>();
  private int mWeekNumber;
  private long mLpuId;
  private long mDoctorId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_doctor_schedule, container, false);
    ButterKnife.bind(this, view);
    initActionBar();
    // withDayOfWeek keeps the current time of day and moves to the Monday of the current week, so
    // the first request covers this week.
    mCurrentWeekMonday = DateTime.now().withDayOfWeek(DateTimeConstants.MONDAY);

    mLpuId = getArguments().getLong(EXTRA_LPU_ID);
    mDoctorId = getArguments().getLong(EXTRA_DOCTOR_ID);
    return view;
  }

  /**
   * The host activity must be an AppCompatActivity with a support action bar, otherwise the cast
   * or the setTitle call fails.
   */
  private void initActionBar() {
    String doctorName = getArguments().getString(EXTRA_DOCTOR_NAME);
    Logger.d("Doctor name = " + doctorName);
    ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(doctorName);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mAdapter = new DoctorScheduleAdapter();
    getRecyclerView().setAdapter(mAdapter);
    getDoctorSchedule();
  }

  @Override protected BaseRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @Override protected ArrayList getDataList() {
    return mDoctorScheduleDates;
  }

  public void getDoctorSchedule() {
    String exSystem = getArguments().getString(EXTRA_EX_SYSTEM);
    // The agent id sent with the request is picked by the ex system string from the arguments.
    String agentId = ActiveUserSingleton.getInstance().getAgentIdByExSystem(exSystem);
    mAdapter.showProgressView();
    // Requests Monday through Monday plus 6 days, that is Sunday, with payment kind FREE.
    ActionGetDoctorSchedule action = new ActionGetDoctorSchedule(mLpuId, null, null, mDoctorId, mCurrentWeekMonday,
        mCurrentWeekMonday.plusDays(6), PaymentKind.FREE, exSystem, agentId);
    ServiceHelper.getInstance().startActionService(getActivity(), action);
  }

  @OnClick(R.id.btn_prev_week)
  public void prevWeek(ImageButton view) {
    decreaseWeek();
    getDoctorSchedule();
  }

  @OnClick(R.id.btn_next_week)
  public void nextWeek(ImageButton view) {
    increaseWeek();
    getDoctorSchedule();
  }

  public void onEventMainThread(GetDoctorScheduleIsSuccessEvent event) {
    mAdapter.hideProgressView();
    // Uses only the first schedule in the response.
    DoctorSchedule doctorSchedule = event.getDoctorsSchedule().get(0);
    // mDoctorScheduleDates now refers to the response's own list, which the empty-event handler
    // clears on a later empty response.
    mDoctorScheduleDates = doctorSchedule.getDates();
    mWeeks = sortByWeek(mDoctorScheduleDates);
    setDataToAdapter(0);//begin of list
  }

  public void onEventMainThread(DoctorScheduleIsEmptyEvent event) {
    // An empty response produces no Week objects, so the label is computed from the requested
    // Monday instead.
    mWeekBorderTextView.setText(getWeekBorders(mCurrentWeekMonday));
    mAdapter.hideProgressView();
    mDoctorScheduleDates.clear();
    mAdapter.showEmptyDataView();
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh() {
  }

  /**
   * position indexes mWeeks. The method shows that week's border and days, and records the index
   * in mWeekNumber.
   */
  private void setDataToAdapter(int position) {
    Week week = mWeeks.get(position);
    mWeekBorderTextView.setText(week.getWeekBorder());
    mAdapter.setDoctorScheduleDates(week.getWeek());
    mWeekNumber = position;
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Walks the dates in list order and starts a new Week whenever getWeeksBetweenDates reports that
   * a date is not in the same Monday-to-Sunday week as the previous one. Each date is stored at
   * index dayOfWeek - 1, so Monday goes to 0 and Sunday to 6. The last Week is added after the
   * loop; with no dates, the result is one Week with no border.
   */
  private ArrayList<Week> sortByWeek(ArrayList<DoctorScheduleDate> doctorScheduleDates) {

    ArrayList<Week> weeks = new ArrayList<>();
    DateTime previousDateTime = null;
    Week week = new Week();

    for (DoctorScheduleDate doctorScheduleDate: doctorScheduleDates) {
      DateTime currentDate = new DateTime(doctorScheduleDate.getDate());
      // The first Week gets its borders here; each later Week gets them when it is started.
      if (week.getWeekBorder() == null) {//only the first date. initialized week border.
        week.setWeekBorder(getWeekBorders(currentDate));
      }

      // The first date has no previous date, so the check returns 1 and the still-empty first Week
      // is not pushed.
      if (getWeeksBetweenDates(currentDate, previousDateTime) != 1) {
        weeks.add(week);
        week = new Week();
        week.setWeekBorder(getWeekBorders(currentDate));
      }
      week.addDayWeek(currentDate.getDayOfWeek() - 1, doctorScheduleDate);
      previousDateTime = currentDate;
    }
    weeks.add(week);
    return weeks;
  }

  /**
   * Counts whole weeks from the Sunday before currentDate's week to the Monday after
   * previousDate's week. Wednesday 10th followed by Friday 12th, in the week starting Monday 8th,
   * gives Sunday 7th to Monday 15th, 8 days, so 1. Tuesday 16th after Wednesday 10th gives Sunday
   * 14th to Monday 15th, 0 weeks, so a new week starts. A null date yields 1.
   */
  private int getWeeksBetweenDates(DateTime currentDate, DateTime previousDate) {

    if (previousDate != null && currentDate != null) {
      Weeks currentWeeks = Weeks.weeksBetween(
          currentDate.dayOfWeek().withMinimumValue().minusDays(1),
          previousDate.dayOfWeek().withMaximumValue().plusDays(1));
      return currentWeeks.getWeeks();
    }
    return 1;
  }

  /**
   * Formats the Monday and Sunday of date's week as "dd.MM - dd.MM"; for a Wednesday the 10th, the
   * day parts are 08 and 14.
   */
  private String getWeekBorders(DateTime date) {
    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM");
    return String.format("%s - %s", formatter.print(date.withDayOfWeek(DateTimeConstants.MONDAY)),
        formatter.print(date.withDayOfWeek(DateTimeConstants.SUNDAY)));
  }

  /**
   * Moves only the local Monday; the caller's getDoctorSchedule then fetches the new week.
   */
  private void increaseWeek() {
    mCurrentWeekMonday = mCurrentWeekMonday.plusDays(7);
  }

  private void decreaseWeek() {
    mCurrentWeekMonday = mCurrentWeekMonday.minusDays(7);
  }
}
