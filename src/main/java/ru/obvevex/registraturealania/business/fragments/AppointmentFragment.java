/*
 * Runs a step-by-step appointment booking screen. It starts a ServiceHelper action for profiles or
 * LPUs, handles the result and choice events in its onEventMainThread handlers, and puts the
 * screen for each step into R.id.fragment_container as a child fragment. The usual path goes
 * through login, the profile list, the LPU list, then hospital, subdivision, doctor, date and
 * time, and ends on a confirmation screen that carries an Appointment and an AddTicketRequestBody.
 * When the arguments carry a direction or a service, the profile and hospital steps are skipped
 * and the first LPU returned becomes the hospital. The choices live in fields that are copied into
 * a retained AppointmentDataRetainFragment on save and read back when the view is re-created.
 * mCurrentItem keeps the action bar title and the AppointmentStepLayout indicator on the same
 * step.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseBackStackFragment;
import ru.obvevex.registraturealania.business.events.DateChooseEvent;
import ru.obvevex.registraturealania.business.events.DoctorChooseEvent;
import ru.obvevex.registraturealania.business.events.HospitalChooseEvent;
import ru.obvevex.registraturealania.business.events.MedicalProfileChoosedEvent;
import ru.obvevex.registraturealania.business.events.SubdivisionChooseEvent;
import ru.obvevex.registraturealania.business.events.TimeChooseEvent;
import ru.obvevex.registraturealania.business.fragments.retain.AppointmentDataRetainFragment;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.DivisionInfo;
import ru.obvevex.registraturealania.models.DoctorInfo;
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.PaymentKind;
import ru.obvevex.registraturealania.models.ServiceProfile;
import ru.obvevex.registraturealania.models.UserLPUInfo;
import ru.obvevex.registraturealania.models.requestbodies.AddTicketRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LoginRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetUserAvailableLPUs;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.network.events.NetworkErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.network.events.login.UserIsNotFoundEvent;
import ru.obvevex.registraturealania.network.events.userlpus.GetUserAvailableLPUsErrorEvent;
import ru.obvevex.registraturealania.network.events.userlpus.GetUserAvailableLPUsIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.userlpus.UserLPUsListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.logger.Logger;
import ru.obvevex.registraturealania.widget.items.AppointmentStepLayout;

/**
 * Each choice screen is a child fragment. Every step after the first is put on the child back
 * stack, so onBackPressed can walk back one screen at a time while moving the title and indicator
 * back with it.
 */
public class AppointmentFragment extends BaseBackStackFragment {

    public static final String BACK_STACK_NAME = "appointment_back_stack";
    /**
     * Tag under which the retained fragment is added to the parent FragmentManager and found again
     * in onCreateView.
     */
    public static final String APPOINTMENT_DATA_RETAIN_FRAGMENT = "appointment_data_retain_fragment";
    private static final String TAG_CHOOSE_DATE = "choose_date";

    /**
     * Size of mTitles and the exclusive upper bound that initTitle checks before indexing it with
     * mCurrentItem.
     */
    public static final int TITLES_LENGTH = 6;
    private String[] mTitles;
    /**
     * Index of the current step in mTitles: 0 profile, 1 hospital, 2 subdivision, 3 doctor, 4 date
     * and time, 5 confirmation. It starts at 2 when a direction or a service skips the first two
     * steps.
     */
    private int mCurrentItem = 0;
    private ArrayList<String> mIds;

    public static final String TAG_CHOOSE_MEDICAL_PROFILE = "choose_medical_profile";
    public static final String TAG_CHOOSE_HOSPITAL = "choose_hospital";
    public static final String TAG_CHOOSE_DOCTOR = "choose_doctor";
    public static final String TAG_CHOOSE_SUBDIVISION = "choose_subdivision";

    /**
     * The three argument keys below are read only on a fresh open in onCreateView; a non-empty
     * direction takes precedence over a service.
     */
    public static final String EXTRA_DIRECTION_SERVICE = "ru.obvevex.registrature.extra_direction_service";
    public static final String EXTRA_SERVICE = "ru.obvevex.registrature.extra_service";
    public static final String EXTRA_DIRECTION_LPU = "ru.obvevex.registrature.extra_direction_lpu";

    AppointmentStepLayout mAppointmentStepLayout;
    private String mDirectionService;
    private String mService;
    private String mAddress;
    private String mMedicalProfileName;
    private String mHospitalName;
    private String mSubdivisionName;
    private String mDoctorName;
    private String mExSystem;
    private String mLPU;
    /**
     * Set by DateChooseEvent; TimeChooseEvent reads it to build the title and the record date, so
     * a date must be chosen before a time.
     */
    private DoctorScheduleDate mChoosedDate;
    private DoctorInfo mChoosedDoctorInfo;
    /**
     * Set either by HospitalChooseEvent or from the first LPU of a direction or service result;
     * DoctorChooseEvent reads its id for the date screen.
     */
    private UserLPUInfo mChoosedUserLPUInfo;
    /**
     * LPUs from the last list result. HospitalChooseEvent looks up the chosen hospital's
     * subdivisions here by id, and the list is cleared and refilled in place.
     */
    private ArrayList<UserLPUInfo> mUserLPUInfo = new ArrayList<>();
    /**
     * Subdivisions of the chosen hospital, refilled in place on each hospital choice;
     * SubdivisionChooseEvent searches it for the doctors.
     */
    private ArrayList<DivisionInfo> mDivisionInfo = new ArrayList<>();
    private ArrayList<DoctorInfo> mDoctorInfo = new ArrayList<>();
    private ArrayList<DoctorSchedule> mDoctorSchedules = new ArrayList<>();
    private AppointmentDataRetainFragment mDataRetainFragment;
    private boolean isConfirmAppointmentFragmentOnScreen = false;

    public static final String EXTRA_IS_ROTATE = "is_rotate";
    /**
     * Set true only in onSaveInstanceState and read back from the saved bundle. A true value tells
     * onCreateView to restore state instead of restarting the flow.
     */
    private boolean isRotate = false;
    public static final String EXTRA_IS_NO_DOCTORS_DIALOG_VISIBLE = "is_no_doctors_dialog_visible";
    /**
     * Saved in the bundle, so that a re-created view shows the no-doctors dialog again if it was
     * still open.
     */
    private boolean isNoDoctorsDialogVisible = false;
    private AlertDialog mNoDoctorsDialog;


    public AppointmentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment, container, false);
        mAppointmentStepLayout = (AppointmentStepLayout) view.findViewById(R.id.appointment_step_layout);

        if (savedInstanceState != null) {
            isRotate = savedInstanceState.getBoolean(EXTRA_IS_ROTATE);
            isNoDoctorsDialogVisible = savedInstanceState.getBoolean(EXTRA_IS_NO_DOCTORS_DIALOG_VISIBLE);
        }

        // after a configuration change the state is taken from the retained fragment
        mDataRetainFragment = (AppointmentDataRetainFragment) getFragmentManager().findFragmentByTag(APPOINTMENT_DATA_RETAIN_FRAGMENT);
        // The saved state is rebuilt from scratch unless a retained fragment exists and the saved
        // bundle says this is a re-creation. isRotate is only set in onSaveInstanceState, so a
        // first open always takes this branch; a retained fragment still attached from an earlier
        // open is reused rather than joined by another one.
        if (mDataRetainFragment == null || !isRotate) {
            if (mDataRetainFragment == null) createAppointmentDataRetainFragment();
            initTitles();
            mCurrentItem = 0;
            // The indicator is initialised at the first step here; the two nextStep calls below
            // move it past profile and hospital.
            mAppointmentStepLayout.initViews(getResources().getStringArray(R.array.appointment_item_title));

            if (getArguments() != null) {
                mDirectionService = getArguments().getString(EXTRA_DIRECTION_SERVICE);
                mService = getArguments().getString(EXTRA_SERVICE);
                mLPU = getArguments().getString(EXTRA_DIRECTION_LPU);
            }

            // The two nextStep calls mark profile and hospital as passed, and mCurrentItem is set
            // to 2 before initTitle runs at the end, so both the indicator and the title point at
            // the subdivision step.
            if (mDirectionService != null && !mDirectionService.isEmpty()) {
                mAppointmentStepLayout.nextStep();
                mAppointmentStepLayout.nextStep();
                getLPUs(mDirectionService);
                mCurrentItem = 2;
            } else if (mService != null && !mService.isEmpty()) {
                mAppointmentStepLayout.nextStep();
                mAppointmentStepLayout.nextStep();
                // This branch runs only when the direction is null or empty. The service and LPU
                // id from the arguments narrow the LPU request instead, and the first LPU returned
                // is taken as in the direction flow.
                getLPUs(mDirectionService, mService, mLPU);
                mCurrentItem = 2;
            } else {
                // With neither a direction nor a service the flow starts with login; its success
                // handler adds the profile list.
                getMedicalProfiles();
            }
        } else {
            if (isNoDoctorsDialogVisible) {
                // The dialog is rebuilt and shown before the fields are restored; creating it sets
                // the visibility flag true again.
                createNoDoctorsDialog().show();
            }
            restoreAppointmentDataRetainFragment();
            // This overload places the indicator at the restored mCurrentItem instead of the first
            // step.
            mAppointmentStepLayout.initViews(getResources().getStringArray(R.array.appointment_item_title), mCurrentItem);
        }
        initTitle();
        return view;
    }

    /**
     * The retained fragment has no container and only holds state. commit only schedules the add,
     * so the field keeps the reference until the transaction runs.
     */
    private void createAppointmentDataRetainFragment() {
        mDataRetainFragment = new AppointmentDataRetainFragment();
        getFragmentManager().beginTransaction().add(mDataRetainFragment, APPOINTMENT_DATA_RETAIN_FRAGMENT).commit();
    }

    /**
     * Called from onSaveInstanceState, so the retained copy reflects the fields as of the last
     * save. Every value here must have a matching read in restoreAppointmentDataRetainFragment.
     */
    private void saveAppointmentDataRetainFragment() {
        mDataRetainFragment.setAddress(mAddress);
        mDataRetainFragment.setMedicalProfileName(mMedicalProfileName);
        mDataRetainFragment.setHospitalName(mHospitalName);
        mDataRetainFragment.setSubdivisionName(mSubdivisionName);
        mDataRetainFragment.setDoctorName(mDoctorName);
        mDataRetainFragment.setDirectionService(mDirectionService);
        mDataRetainFragment.setChoosedDate(mChoosedDate);
        mDataRetainFragment.setChoosedDoctorInfo(mChoosedDoctorInfo);
        mDataRetainFragment.setChoosedUserLPUInfo(mChoosedUserLPUInfo);
        mDataRetainFragment.setExSystem(mExSystem);
        mDataRetainFragment.setUserLPUInfo(mUserLPUInfo);
        mDataRetainFragment.setDivisionInfo(mDivisionInfo);
        mDataRetainFragment.setDoctorInfo(mDoctorInfo);
        mDataRetainFragment.setTitles(mTitles);
        mDataRetainFragment.setCurrentItem(mCurrentItem);
        mDataRetainFragment.setIsConfirmAppointmentFragmentOnScreen(isConfirmAppointmentFragmentOnScreen);
    }

    /**
     * Mirrors saveAppointmentDataRetainFragment field for field. It restores mTitles and
     * mCurrentItem as well, so initTitle and the indicator resume on the saved step.
     */
    private void restoreAppointmentDataRetainFragment(){
        mAddress = mDataRetainFragment.getAddress();
        mMedicalProfileName = mDataRetainFragment.getMedicalProfileName();
        mHospitalName = mDataRetainFragment.getHospitalName();
        mSubdivisionName = mDataRetainFragment.getSubdivisionName();
        mDoctorName = mDataRetainFragment.getDoctorName();
        mDirectionService = mDataRetainFragment.getDirectionService();
        mChoosedDate = mDataRetainFragment.getChoosedDate();
        mChoosedDoctorInfo = mDataRetainFragment.getChoosedDoctorInfo();
        mChoosedUserLPUInfo = mDataRetainFragment.getChoosedUserLPUInfo();
        mExSystem = mDataRetainFragment.getExSystem();
        mUserLPUInfo = mDataRetainFragment.getUserLPUInfo();
        mDivisionInfo = mDataRetainFragment.getDivisionInfo();
        mDoctorInfo = mDataRetainFragment.getDoctorInfo();
        mTitles = mDataRetainFragment.getTitles();
        mCurrentItem = mDataRetainFragment.getCurrentItem();
        isConfirmAppointmentFragmentOnScreen = mDataRetainFragment.isConfirmAppointmentFragmentOnScreen();
    }

    /**
     * The order must match the step numbering used by mCurrentItem and the indicator, because
     * every title is looked up by that index.
     */
    private void initTitles() {
        mTitles = new String[TITLES_LENGTH];
        mTitles[0] = getString(R.string.fragment_appointment_title_choose_profile);
        mTitles[1] = getString(R.string.fragment_appointment_title_choose_mo);
        mTitles[2] = getString(R.string.fragment_appointment_title_choose_subdivision);
        mTitles[3] = getString(R.string.fragment_appointment_title_choose_doctor);
        mTitles[4] = getString(R.string.fragment_appointment_title_choose_date_and_time);
        mTitles[5] = getString(R.string.fragment_appointment_title_confirmation);
    }

    /**
     * The bound is mTitles.length, so mCurrentItem can reach 6. For example, at 5 a further call
     * makes it 6, and initTitle then leaves the title unchanged because 6 is not below
     * TITLES_LENGTH.
     */
    private void setNextTitle() {
        if (mCurrentItem < mTitles.length) {
            mCurrentItem++;
            initTitle();
        }
    }

    /**
     * Stops at 0, so an extra back press never gives a negative index.
     */
    private void setPrevTitle() {
        if (mCurrentItem > 0) {
            mCurrentItem--;
            initTitle();
        }
    }

    /**
     * The cast requires the host activity to be an AppCompatActivity. A missing action bar or an
     * out-of-range index leaves the title as it was.
     */
    private void initTitle() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null && mCurrentItem >= 0 && mCurrentItem < TITLES_LENGTH) {
            actionBar.setTitle(mTitles[mCurrentItem]);
        }
    }

    /**
     * Sends a login-by-password action with the stored username and the active user's agent ids.
     * The LoginSuccessEvent handler below turns its user info into the profile list, and the error
     * handlers hide the progress bar and show a toast.
     */
    private void getMedicalProfiles() {
        showProgressBar("Загрузка профилей...");
        LoginByPasswordRequestBody requestBody = new LoginByPasswordRequestBody();
        requestBody.setUsername(AppSettings.getUsername());
        requestBody.setAgentIds(ActiveUserSingleton.getInstance().getIds());
        ActionLogin actionLogin = new ActionLogin(requestBody);
        ServiceHelper.getInstance().startActionService(getActivity(), actionLogin);
    }

    /**
     * All three overloads send the same action with every id of the active user and the chosen
     * profile name; they differ only in the extra filters. This one, with no filter, runs after a
     * profile is chosen.
     */
    private void getLPUs() {
        showProgressBar("Загрузка ЛПУ...");
        ActionGetUserAvailableLPUs actionGetAvailableLPUs = new ActionGetUserAvailableLPUs(ActiveUserSingleton.getInstance().getAllIds(), mMedicalProfileName);
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetAvailableLPUs);
    }

    /**
     * Used for the direction flow; the direction filters the LPUs, and the success handler then
     * takes the first LPU as the hospital.
     */
    private void getLPUs(String direction) {
        showProgressBar("Загрузка ЛПУ...");
        ActionGetUserAvailableLPUs actionGetAvailableLPUs = new ActionGetUserAvailableLPUs(ActiveUserSingleton.getInstance().getAllIds(), mMedicalProfileName, direction);
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetAvailableLPUs);
    }

    /**
     * Filters by service and LPU id, passing null in the other filter positions of the action.
     */
    private void getLPUs(String direction, String service, String lpu) {
        showProgressBar("Загрузка ЛПУ...");
        ActionGetUserAvailableLPUs actionGetAvailableLPUs = new ActionGetUserAvailableLPUs(ActiveUserSingleton.getInstance().getAllIds(), mMedicalProfileName, null, service, null, lpu);
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetAvailableLPUs);
    }

    private LoginRequestBody createLoginRequestBody() {
        LoginRequestBody loginRequestBody = new LoginRequestBody();
        loginRequestBody.setPaymentKind(PaymentKind.FREE);
        loginRequestBody.setRelatives(1);
        loginRequestBody.setPassportNumber("147585");
        loginRequestBody.setPolicyNumber("1587458");
        return loginRequestBody;
    }

    /**
     * The list is added only while the container is empty, so a repeated LoginSuccessEvent does
     * not stack a second profile list. It is not put on the back stack, so it stays the bottom
     * screen.
     */
    private void addFragmentMedicalProfileList(ArrayList<ServiceProfile> profiles) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = new ChooseProfileFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(ChooseProfileFragment.EXTRA_PROFILES, profiles);
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment,
                    TAG_CHOOSE_MEDICAL_PROFILE).commit();
        }
    }

    /**
     * Used when the subdivision screen opens the direction or service flow. With no back stack
     * entry, that screen is the bottom one and onBackPressed cannot pop it.
     */
    private void addFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment, TAG_CHOOSE_MEDICAL_PROFILE)
                .commit();
    }

    /**
     * Each replace adds a back stack entry, which onBackPressed pops to return to the previous
     * step. A null fragment is ignored.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .addToBackStack("name")
                    .replace(R.id.fragment_container, fragment, tag)
                    .addToBackStack("")
                    .commit();
        }
    }

    /**
     * Only the title moves on here; the indicator advances when the LPU list arrives and the
     * hospital screen is shown.
     */
    public void onEventMainThread(MedicalProfileChoosedEvent event) {
        hideProgressBar();
        setNextTitle();
        mMedicalProfileName = event.getMedicalProfileName();
        getLPUs();
    }

    /**
     * The indicator moves forward only after the subdivision screen has been put in place.
     */
    public void onEventMainThread(HospitalChooseEvent event) {
        hideProgressBar();
        setNextTitle();
        mHospitalName = event.getUserLPUInfo().getName();
        mExSystem = event.getUserLPUInfo().getExSystem();
        mChoosedUserLPUInfo = event.getUserLPUInfo();

        ChooseSubDivisionFragment fragment = new ChooseSubDivisionFragment();
        Bundle argument = new Bundle();
        argument.putString(ChooseSubDivisionFragment.EXTRA_HOSPITAL_NAME, mHospitalName);
        // If the chosen id is not in mUserLPUInfo, the list stays null and the subdivision screen
        // gets only the hospital name.
        List<DivisionInfo> list = findSubdivisionById(mUserLPUInfo, event.getUserLPUInfo().getId());
        if (list != null) {
            mDivisionInfo.clear();
            mDivisionInfo.addAll(list);
            argument.putParcelableArrayList(ChooseSubDivisionFragment.EXTRA_SUBDIVISIONS, mDivisionInfo);
        }
        fragment.setArguments(argument);
        replaceFragment(fragment, TAG_CHOOSE_SUBDIVISION);
        mAppointmentStepLayout.nextStep();
    }

    /**
     * The doctor list comes from the subdivision with the event's id in mDivisionInfo; if none
     * matches, the doctor screen receives only the subdivision name.
     */
    public void onEventMainThread(SubdivisionChooseEvent event) {
        hideProgressBar();
        setNextTitle();
        mAddress = event.getAddress();
        mSubdivisionName = event.getSubdivisionName();

        ChooseDoctorFragment fragment = new ChooseDoctorFragment();
        Bundle argument = new Bundle();
        argument.putString(ChooseDoctorFragment.EXTRA_SUBDIVISION, mSubdivisionName);
        List<DoctorInfo> list = findDoctorsById(mDivisionInfo, event.getId());
        if (list != null) {
            mDoctorInfo.clear();
            mDoctorInfo.addAll(list);
            argument.putParcelableArrayList(ChooseDoctorFragment.EXTRA_DOCTORS, mDoctorInfo);
            argument.putString(ChooseDoctorFragment.EXTRA_SUBDIVISION, mSubdivisionName);
        }
        fragment.setArguments(argument);
        replaceFragment(fragment, TAG_CHOOSE_DOCTOR);
        mAppointmentStepLayout.nextStep();
    }

    /**
     * Both mChoosedDoctorInfo and mChoosedUserLPUInfo are dereferenced for the date screen's ids,
     * so a hospital must already be chosen, either by the user or as the first LPU of a direction
     * or service result.
     */
    public void onEventMainThread(DoctorChooseEvent event) {
        hideProgressBar();
        setNextTitle();
        mDoctorName = event.getDoctorInfo().getName();
        mChoosedDoctorInfo = event.getDoctorInfo();

        ChooseDateFragment fragment = new ChooseDateFragment();
        Bundle argument = new Bundle();
        argument.putString(ChooseDateFragment.EXTRA_DOCTOR, mDoctorName);
        argument.putString(ChooseDateFragment.EXTRA_EX_SYSTEM, mExSystem);
        argument.putLong(ChooseDateFragment.EXTRA_DOCTOR_ID, mChoosedDoctorInfo.getId());
        argument.putLong(ChooseDateFragment.EXTRA_LPU_ID, mChoosedUserLPUInfo.getId());
        fragment.setArguments(argument);
        replaceFragment(fragment, TAG_CHOOSE_DATE);
        mAppointmentStepLayout.nextStep();
    }

    /**
     * The display Appointment and the ticket request are built from the same stored date and
     * chosen time. The time must contain a colon, as createChoosedDate expects.
     */
    public void onEventMainThread(TimeChooseEvent event) {
        hideProgressBar();
        mAppointmentStepLayout.nextStep();
        setNextTitle();
        Appointment appointment = new Appointment();
        appointment.setTitle("Запись на " + getFormatDate(mChoosedDate) + " " + event.getTime());
        appointment.setDoctor(mDoctorName);
        appointment.setHospital(mHospitalName);
        appointment.setMedicalProfile(mMedicalProfileName);
        appointment.setAgency(mSubdivisionName);
        appointment.setAddress(mAddress);
        appointment.setDateTime(createChoosedDate(mChoosedDate, event.getTime()));
        appointment.setRoom(mChoosedDoctorInfo.getRoom());
        appointment.setService(mChoosedDoctorInfo.getService());

        AddTicketRequestBody addTicketRequestBody = new AddTicketRequestBody();
        // The agent id is looked up by the chosen hospital's ex system, so the ticket goes out
        // under the agent linked to that system.
        addTicketRequestBody.setAgentId(ActiveUserSingleton.getInstance().getAgentIdByExSystem(mExSystem));
        addTicketRequestBody.setPaymentKind(PaymentKind.FREE.getValue());
        addTicketRequestBody.setExSystem(mExSystem);
        addTicketRequestBody.setRecDate(createChoosedDate(mChoosedDate, event.getTime()));
        addTicketRequestBody.setResourceId(mChoosedDoctorInfo.getId());
        addTicketRequestBody.setTypeAdvice(2);
        // The direction goes into the request only when it is non-empty, so flows without a
        // direction send none.
        if (mDirectionService != null && !mDirectionService.isEmpty()) {
            addTicketRequestBody.setDirection(mDirectionService);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(AppointmentConfirmationFragment.EXTRA_APPOINTMENT, appointment);
        bundle.putParcelable(AppointmentConfirmationFragment.EXTRA_TICKET_REQUEST_BODY, addTicketRequestBody);
        AppointmentConfirmationFragment fragment = new AppointmentConfirmationFragment();
        fragment.setArguments(bundle);
        replaceFragment(fragment, "");
        // This flag tells onBackPressed that the current screen is the confirmation, which has no
        // step of its own in the indicator.
        isConfirmAppointmentFragmentOnScreen = true;
    }

    /**
     * Keeps the calendar day of the schedule date in the default zone and sets the hour and minute
     * parsed around the first colon. For example, "09:30" gives indexOf 2, hours from "09" = 9,
     * minutes from "30" = 30. Seconds and milliseconds carry over from the date. A time with no
     * colon makes substring(0, -1) throw.
     */
    private DateTime createChoosedDate(DoctorScheduleDate date, String time) {
        DateTime dateTime = new DateTime(date.getDate().getTime(), DateTimeZone.getDefault());
        int hours = Integer.valueOf(time.substring(0, time.indexOf(":")));
        int min = Integer.valueOf(time.substring(time.indexOf(":") + 1, time.length()));
        dateTime = dateTime.withHourOfDay(hours);
        dateTime = dateTime.withMinuteOfHour(min);
        return dateTime.toDateTime();
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        hideProgressBar();
        ArrayList<ServiceProfile> profiles = event.getUserInfo().getProfiles();
        mIds = event.getUserInfo().getAgentIds();
        addFragmentMedicalProfileList(profiles);
    }

    public void onEventMainThread(LoginErrorEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), "Ошибка авторизации", Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(UserIsNotFoundEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.fragment_enter_access_code, Toast.LENGTH_LONG).show();
    }

    /**
     * Handles the LPU list for both the plain flow and the direction or service flow.
     */
    public void onEventMainThread(GetUserAvailableLPUsIsSuccessEvent event) {
        hideProgressBar();
        // With neither a direction nor a service the user picks the hospital. Otherwise the first
        // LPU returned is taken as the hospital, and the subdivision screen is shown directly.
        if (mDirectionService == null && (mService == null || mService.isEmpty())) {
            // A null list leaves the previous mUserLPUInfo contents in place for the hospital
            // screen.
            if (event.getLPUs() != null) {
                mUserLPUInfo.clear();
                mUserLPUInfo.addAll(event.getLPUs());
            }

            ChooseHospitalFragment fragment = new ChooseHospitalFragment();
            Bundle argument = new Bundle();
            argument.putString(ChooseHospitalFragment.EXTRA_PROFILE, mMedicalProfileName);
            argument.putParcelableArrayList(ChooseHospitalFragment.EXTRA_LPUS, mUserLPUInfo);
            fragment.setArguments(argument);
            replaceFragment(fragment, TAG_CHOOSE_HOSPITAL);
            // This is where the indicator passes the profile step, matching the title change made
            // in the profile handler.
            mAppointmentStepLayout.nextStep();

        } else {
            // An empty or null list shows no screen here; only the progress bar is hidden.
            if (event.getLPUs() != null && !event.getLPUs().isEmpty()) {
                mHospitalName = event.getLPUs().get(0).getName();
                mChoosedUserLPUInfo = event.getLPUs().get(0);
                mExSystem = event.getLPUs().get(0).getExSystem();
                ChooseSubDivisionFragment fragment = new ChooseSubDivisionFragment();
                Bundle argument = new Bundle();
                argument.putString(ChooseSubDivisionFragment.EXTRA_HOSPITAL_NAME, mHospitalName);
                List<DivisionInfo> list = event.getLPUs().get(0).getDivisions();
                if (list != null) {
                    mDivisionInfo.clear();
                    mDivisionInfo.addAll(list);
                    argument.putParcelableArrayList(ChooseSubDivisionFragment.EXTRA_SUBDIVISIONS, mDivisionInfo);
                }
                fragment.setArguments(argument);
                addFragment(fragment);
            }
        }
    }

    /**
     * Creating the dialog sets the visibility flag. Only the positive button clears it, and
     * onSaveInstanceState stores it so that a re-created view shows the dialog again.
     */
    private AlertDialog createNoDoctorsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.fragment_appointment_no_doctors));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isNoDoctorsDialogVisible = false;
                dialog.dismiss();
            }
        });
        isNoDoctorsDialogVisible = true;
        mNoDoctorsDialog = builder.create();
        return mNoDoctorsDialog;
    }

    /**
     * Only in the direction flow does an empty result still show the subdivision screen, with no
     * subdivisions, and the no-doctors dialog. In other flows the progress bar is simply hidden.
     */
    public void onEventMainThread(UserLPUsListIsEmptyEvent event) {
        hideProgressBar();
        if (mDirectionService != null && !mDirectionService.isEmpty()) {
            ChooseSubDivisionFragment fragment = new ChooseSubDivisionFragment();
            Bundle argument = new Bundle();
            argument.putString(ChooseSubDivisionFragment.EXTRA_HOSPITAL_NAME, mHospitalName);
            fragment.setArguments(argument);
            addFragment(fragment);
            createNoDoctorsDialog().show();
        }
    }

    public void onEventMainThread(GetUserAvailableLPUsErrorEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Only stores the date, with no step or title change; the following TimeChooseEvent reads it.
     */
    public void onEventMainThread(DateChooseEvent event) {
        mChoosedDate = event.getDate();
    }

    public void onEventMainThread(NetworkErrorEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Linear search that returns the divisions of the first LPU whose id matches, or null when
     * none does; the caller then passes no list on.
     */
    private List<DivisionInfo> findSubdivisionById(ArrayList<UserLPUInfo> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i).getDivisions();
            }
        }
        return null;
    }

    /**
     * Same search over subdivisions, returning the resources of the first match, or null, which
     * the caller treats as no doctor list.
     */
    private List<DoctorInfo> findDoctorsById(ArrayList<DivisionInfo> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i).getResources();
            }
        }
        return null;
    }

    /**
     * Formats the date's instant in the default zone as day.month.year with two-digit day and
     * month; for example, day 5 of month 3 prints as 05.03 followed by the four-digit year.
     */
    private String getFormatDate(DoctorScheduleDate date) {
        DateTime dateTime = new DateTime(date.getDate());
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.yyyy");
        return fmt.print(dateTime);
    }

    /**
     * The title and the indicator are moved back before the child back stack is checked. The
     * method returns true only when a child entry was popped.
     */
    @Override
    public boolean onBackPressed() {
        hideProgressBar();
        setPrevTitle();
        // Every back step but the one from the confirmation moves the step indicator back one.
        // Entering the confirmation marked the last step done without moving on, so leaving it
        // steps back and forth to make the last step current again.
        if (!isConfirmAppointmentFragmentOnScreen) {
            mAppointmentStepLayout.prevStep();
        } else {
            isConfirmAppointmentFragmentOnScreen = false;
            mAppointmentStepLayout.prevStep();
            mAppointmentStepLayout.nextStep();
        }
        if (isAdded()) {
            Logger.d("elements in second stack = " + getChildFragmentManager().getBackStackEntryCount());
            if (getChildFragmentManager().getBackStackEntryCount() != 0) {
                getChildFragmentManager().popBackStack();
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the fields into the retained fragment and marks isRotate in both the field and the
     * bundle, so the next onCreateView restores this state instead of restarting the flow.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveAppointmentDataRetainFragment();
        isRotate = true;
        outState.putBoolean(EXTRA_IS_ROTATE, true);
        outState.putBoolean(EXTRA_IS_NO_DOCTORS_DIALOG_VISIBLE, isNoDoctorsDialogVisible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog belongs to this activity; the saved flag shows it again after re-creation.
        if (mNoDoctorsDialog != null) mNoDoctorsDialog.dismiss();
    }
}
