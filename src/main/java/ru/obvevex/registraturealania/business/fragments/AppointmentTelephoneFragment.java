/*
 * Runs a telephone appointment booking as a chain of child screens in one container: medical
 * profile, hospital (LPU), subdivision, doctor, date, time and confirmation. Without a direction
 * argument it first sends a login request whose result lists the profiles. With a direction it
 * requests LPUs at once, skips the profile and hospital steps and starts at the subdivision list.
 * Each choice or network result arrives at an onEventMainThread handler. The handler stores the
 * selection in fields, moves the title index and dot indicator forward, and replaces the child
 * screen, which also pushes a back stack entry. onBackPressed undoes one title, one dot and one
 * back stack entry, so the forward handlers and the back press must stay in step.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseBackStackFragment;
import ru.obvevex.registraturealania.business.events.DateChooseTelephoneEvent;
import ru.obvevex.registraturealania.business.events.DoctorChooseEvent;
import ru.obvevex.registraturealania.business.events.HospitalChooseEvent;
import ru.obvevex.registraturealania.business.events.MedicalProfileChoosedEvent;
import ru.obvevex.registraturealania.business.events.SubdivisionChooseEvent;
import ru.obvevex.registraturealania.business.events.TimeChooseEvent;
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
import ru.obvevex.registraturealania.widget.items.AppointmentDotLayout;

public class AppointmentTelephoneFragment extends BaseBackStackFragment {

    /** Список ЛПУ. */
    private ArrayList<UserLPUInfo> mLPUInfo = new ArrayList<>();

    /**
     * Agent ids from the last login result, set by the LoginSuccessEvent handler.
     */
    private ArrayList<String> mIds;

    /** Подразделения. */
    private ArrayList<DivisionInfo> mDivisionInfo = new ArrayList<>();

    /** Данные о докторах. */
    private ArrayList<DoctorInfo> mDoctorInfo = new ArrayList<>();

    /** Расписание докторов. */
    private ArrayList<DoctorSchedule> mDoctorSchedules = new ArrayList<>();

    /** Открыт фрагмент подтверждения записи. */
    private boolean isConfirmFragment = false;

    /** Текущий таб. */
    private int mCurrentItem = 0;

    /** Внутреннее состояние - идет процесс подтверждения записи. */
    private boolean isConfirmAppointmentFragmentOnScreen = false;

    /**
     * Step indicator, bound in onCreateView. It gets initDots(STEP_COUNT), then one nextStep call
     * for each step reached, and one prevStep call for each back press outside the confirmation
     * screen.
     */
    @BindView(R.id.appointment_dot_layout)
    AppointmentDotLayout mCodeLayout;

    /** Количество шагов записи на прием. */
    public static final int STEP_COUNT = 6;

    /** Количество заголовков. */
    public static final int TITLES_LENGTH = 7;


    /** Направление. */
    private String mDirectionService;


    /**
     * Value of EXTRA_SERVICE. When it is non-empty, and a direction is also set, onViewCreated
     * uses the three-argument getLPUs, which forwards it with mLPU.
     */
    private String mService;

    /**
     * Value of EXTRA_DIRECTION_LPU. It is sent only through the three-argument getLPUs.
     */
    private String mLPU;

    /** Fragment tag фрагмента "Выбор медицинского профиля". */
    public static final String TAG_CHOOSE_MEDICAL_PROFILE = "choose_medical_profile";


    /** Fragment tag фрагмента "Выбор больницы". */
    public static final String TAG_CHOOSE_HOSPITAL = "choose_hospital";

    /** Fragment tag фрагмента "Выбор подразделения". */
    public static final String TAG_CHOOSE_SUBDIVISION = "choose_subdivision";

    /** Fragment tag фрагмента "Выбор доктора". */
    public static final String TAG_CHOOSE_DOCTOR = "choose_doctor";

    /**
     * Tag given to the time-choice screen in the DateChooseTelephoneEvent handler.
     */
    public static final String TAG_CHOOSE_TIME = "choose_doctor";

    /** Направление. */
    public static final String EXTRA_DIRECTION_SERVICE =
            "ru.obvevex.registrature.extra_direction_service";

    /**
     * Argument key for the service. A non-empty value together with a direction selects the
     * service-based LPU request.
     */
    public static final String EXTRA_SERVICE =
            "ru.obvevex.registrature.extra_service";

    /**
     * Argument key for the LPU that goes with the service-based request.
     */
    public static final String EXTRA_DIRECTION_LPU =
            "ru.obvevex.registrature.extra_direction_lpu";


    /** Back stack tag. */
    private static final String BACK_STACK_NAME = "back_stack_name";

    /** Заголовки. */
    private String[] mTitles;

    /** Название госпиталя. */
    private String mHospitalName;

    /** Название подразделения. */
    private String mSubdivisionName;

    /** Адрес ЛПУ. */
    private String mAddress;

    /** Название медицинской профиля. */
    private String mMedicalProfileName;

    /** Информация по врачу. */
    private DoctorInfo mChoosedDoctorInfo;

    /**
     * The chosen hospital, or in direction mode the first LPU of the result. Its id is read when a
     * doctor is chosen, so it must be set before DoctorChooseEvent arrives, or getId() fails on
     * null.
     */
    private UserLPUInfo mChoosedLPUInfo;

    /**
     * External system of the chosen LPU. The date screen receives it, and the ticket request uses
     * it both as its exSystem and to look up the agent id.
     */
    private String mExSystem;

    /** Фио врача. */
    private String mDoctorName;

    /** Fragment tag фрагмента "Выбор даты приема". */
    private static final String TAG_CHOOSE_DATE = "choose_date";


    /**
     * setRetainInstance keeps the selections in these fields when the activity is recreated. Only
     * the view is rebuilt, so onCreateView and onViewCreated run again with the same field values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view resets the title index to 0 and rebuilds the dots from scratch. The dots
        // and title therefore show the start position even when the retained child screens are
        // further along.
        View view = inflater.inflate(R.layout.fragment_appointment_telephone, container, false);
        ButterKnife.bind(this, view);
        initTitles();
        mCurrentItem = 0;
        initTitle();
        // Six dots are created and the first nextStep marks the profile step as reached.
        mCodeLayout.initDots(STEP_COUNT);
        mCodeLayout.nextStep();

        if (getArguments() != null) {
            mDirectionService = getArguments().getString(EXTRA_DIRECTION_SERVICE);
            mService = getArguments().getString(EXTRA_SERVICE);

            mLPU = getArguments().getString(EXTRA_DIRECTION_LPU);
            // Both branches skip the profile and hospital steps with two extra nextStep calls,
            // because with arguments the LPU result picks the first hospital itself.
            if (mService != null && !mService.isEmpty()) {
                mCodeLayout.nextStep();
                mCodeLayout.nextStep();
                // Title index 2 is the subdivision title, in both branches as in the dots.
                mCurrentItem = 2;
                initTitle();
                return view;
            } else {
                mCodeLayout.nextStep();
                mCodeLayout.nextStep();
                mCurrentItem = 2;
                initTitle();
            }


        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Picks the first request. A direction plus a service uses the service-based LPU lookup, a
        // direction alone uses the direction lookup, and no direction starts with the login
        // request that returns profiles. Each result comes back as an event handled below.
        if (mDirectionService != null && !mDirectionService.isEmpty()) {
            if (mService != null && !mService.isEmpty()) {
                getLPUs(mDirectionService, mService, mLPU);
            } else {
                getLPUs(mDirectionService);
            }


        } else {
            getMedicalProfiles();
        }

    }

    /**
     * Инициализировать заголовки табов.
     */
    private void initTitles() {
        // Index i is the title shown when mCurrentItem equals i, so the order must match the order
        // of the steps.
        mTitles = new String[TITLES_LENGTH];
        mTitles[0] = getString(R.string.fragment_appointment_title_choose_profile);
        mTitles[1] = getString(R.string.fragment_appointment_title_choose_mo);
        mTitles[2] = getString(R.string.fragment_appointment_title_choose_subdivision);
        mTitles[3] = getString(R.string.fragment_appointment_title_choose_doctor);
        mTitles[4] = getString(R.string.fragment_appointment_title_choose_date);
        mTitles[5] = getString(R.string.fragment_appointment_title_choose_time);
        mTitles[6] = getString(R.string.fragment_appointment_title_confirmation);
    }

    /**
     * Заголовок таба.
     */
    private void initTitle() {
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // The range check matters because setNextTitle can raise mCurrentItem to 7, equal to the
        // array length. At that index the title is simply left as it was instead of indexing past
        // the array.
        if (actionBar != null && mCurrentItem >= 0 && mCurrentItem < TITLES_LENGTH) {
            actionBar.setTitle(mTitles[mCurrentItem]);
        }
    }

    /**
     * Установить следующий заголовок.
     */
    private void setNextTitle() {
        // The bound is the array length, not the last index. From 6 (confirmation) a further call
        // gives 7, which initTitle ignores, and the next setPrevTitle brings it back to 6.
        if (mCurrentItem < mTitles.length) {
            mCurrentItem++;
            initTitle();
        }
    }

    /**
     * Установить предыдущий заголовок.
     */
    private void setPrevTitle() {
        // Stops at 0, so back presses on the first screen leave the title unchanged.
        if (mCurrentItem > 0) {
            mCurrentItem--;
            initTitle();
        }
    }

    /**
     * Получить мед профили.
     */
    private void getMedicalProfiles() {
        // Builds a login request from the stored username and the active user's agent ids. The
        // success event carries the profiles and every result handler hides this progress bar.
        showProgressBar("Загрузка профилей...");

        LoginByPasswordRequestBody requestBody = new LoginByPasswordRequestBody();
        requestBody.setUsername(AppSettings.getUsername());
        requestBody.setAgentIds(ActiveUserSingleton.getInstance().getIds());

        ActionLogin action = new ActionLogin(requestBody);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }

    /**
     * Получить ЛПУ's по идентификатору пользователя.
     */
    private void getLPUs() {
        showProgressBar("Загрузка ЛПУ...");

        // Filters by the profile stored from MedicalProfileChoosedEvent and uses all of the active
        // user's ids.
        ActionGetUserAvailableLPUs action = new ActionGetUserAvailableLPUs(
            ActiveUserSingleton.getInstance().getAllIds(), mMedicalProfileName);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }

    /**
     * Получить ЛПУ's по идентификатору пользователя.
     */
    private void getLPUs(String directionService) {
        showProgressBar("Загрузка ЛПУ...");

        // Same request with the direction added. In direction mode the profile step was skipped,
        // so mMedicalProfileName holds whatever the fields last kept.
        ActionGetUserAvailableLPUs action = new ActionGetUserAvailableLPUs(
            ActiveUserSingleton.getInstance().getAllIds(), mMedicalProfileName, directionService);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }


    private void getLPUs(String directionService, String service, String lpu) {
        showProgressBar("Загрузка ЛПУ...");

        // Only the ids, profile name, service and lpu are forwarded. The two other positions are
        // passed as null and directionService is not used.
        ActionGetUserAvailableLPUs action = new ActionGetUserAvailableLPUs(
            ActiveUserSingleton.getInstance().getAllIds(), mMedicalProfileName, null, service, null, lpu);
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }


    /**
     * Добавить фрагмент списка медицинских профилей.
     *
     * @param profiles медицинские профили.
     */
    private void addFragmentMedicalProfileList(ArrayList<ServiceProfile> profiles) {
        // Adds the profile list only to an empty container and without a back stack entry. Back
        // from the hospital list therefore pops back to it, and a rebuilt view of the retained
        // fragment does not add a second copy.
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new ChooseProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(ChooseProfileFragment.EXTRA_PROFILES,
                    profiles);
            fragment.setArguments(bundle);
            fm.beginTransaction()
                .add(R.id.fragment_container, fragment, TAG_CHOOSE_MEDICAL_PROFILE)
                    .commit();
        }
    }

    private void addFragment(Fragment newFragment) {
        FragmentManager fm = getChildFragmentManager();

        // This is not added to the back stack and always uses the medical-profile tag, even when
        // it holds the subdivision list. Like the profile list, it is added only to an empty
        // container, so a new view of the retained instance does not stack a second one.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, newFragment, TAG_CHOOSE_MEDICAL_PROFILE)
                    .commit();
        }
    }

    /**
     * Подставить фрагмент на текущее отображение.
     *
     * @param newFragment новый фрагмент.
     */
    private void replaceFragment(Fragment newFragment, String tag) {
        // Every step is pushed under the same back stack name, so each popBackStack in
        // onBackPressed removes exactly the last step. A null fragment is ignored.
        if (newFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            fm.beginTransaction()
                .replace(R.id.fragment_container, newFragment, tag)
                .addToBackStack(BACK_STACK_NAME)
                .commit();

        }
    }

    /**
     * Событие, информирующее о том, что выбран медицинский профиль.
     *
     * @param event событие выбора профиля.
     */
    public void onEventMainThread(MedicalProfileChoosedEvent event) {
        // Moves the title to the hospital step and stores the profile name, which getLPUs sends as
        // the filter. The dot for this step is advanced only when the non-direction LPU result
        // arrives.
        hideProgressBar();

        setNextTitle();
        mMedicalProfileName = event.getMedicalProfileName();
        getLPUs();
    }

    public void onEventMainThread(HospitalChooseEvent event) {
        hideProgressBar();

        setNextTitle();

        // The hospital fields are set before the subdivision lookup because the later doctor and
        // time handlers read them.
        mHospitalName = event.getUserLPUInfo().getName();
        mExSystem = event.getUserLPUInfo().getExSystem();
        mChoosedLPUInfo = event.getUserLPUInfo();

        Fragment chooseSubDivisionFragment = new ChooseSubDivisionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ChooseSubDivisionFragment.EXTRA_HOSPITAL_NAME,
                mHospitalName);
        // Looks up the subdivisions by LPU id in mLPUInfo, which is filled only by the
        // non-direction LPU result. If none match, the bundle has no subdivision list and
        // mDivisionInfo keeps its previous contents.
        List<DivisionInfo> divisionInfo = findSubdivisionById(mLPUInfo, event
                .getUserLPUInfo().getId());
        if (divisionInfo != null) {
            // The copy into mDivisionInfo is needed because findDoctorsById searches this list
            // when a subdivision is chosen.
            mDivisionInfo.clear();
            mDivisionInfo.addAll(divisionInfo);
            bundle.putParcelableArrayList(
                    ChooseSubDivisionFragment.EXTRA_SUBDIVISIONS,
                    mDivisionInfo);
        }
        chooseSubDivisionFragment.setArguments(bundle);
        replaceFragment(chooseSubDivisionFragment, TAG_CHOOSE_SUBDIVISION);
        mCodeLayout.nextStep();
    }


    public void onEventMainThread(SubdivisionChooseEvent event) {
        hideProgressBar();

        setNextTitle();
        // Stores the address and subdivision name for the confirmation screen. Doctors are found
        // by subdivision id in mDivisionInfo; with no match the bundle carries only the
        // subdivision name and mDoctorInfo is left as it was.
        mAddress = event.getAddress();
        mSubdivisionName = event.getSubdivisionName();
        Fragment chooseDoctorFragment = new ChooseDoctorFragment();
        Bundle bundle = new Bundle();

        bundle.putString(ChooseDoctorFragment.EXTRA_SUBDIVISION,
                mSubdivisionName);

        List<DoctorInfo> doctorInfo = findDoctorsById(mDivisionInfo, event.getId());
        if (doctorInfo != null) {
            mDoctorInfo.clear();
            mDoctorInfo.addAll(doctorInfo);
            bundle.putParcelableArrayList(ChooseDoctorFragment.EXTRA_DOCTORS,
                    mDoctorInfo);
            bundle.putString(ChooseDoctorFragment.EXTRA_SUBDIVISION,
                    mSubdivisionName);
        }
        chooseDoctorFragment.setArguments(bundle);
        replaceFragment(chooseDoctorFragment, TAG_CHOOSE_DOCTOR);
        mCodeLayout.nextStep();
    }

    public void onEventMainThread(DoctorChooseEvent event) {
        hideProgressBar();

        setNextTitle();

        // Keeps the whole doctor record because the time handler later reads its id, room and
        // service.
        mDoctorName = event.getDoctorInfo().getName();
        mChoosedDoctorInfo = event.getDoctorInfo();

        Fragment chooseDateFragment = new ChooseDateTelephoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ChooseDateTelephoneFragment.EXTRA_DOCTOR,
                mDoctorName);

        bundle.putLong(ChooseDateTelephoneFragment.EXTRA_DOCTOR_ID,
                mChoosedDoctorInfo.getId());
        // Requires mChoosedLPUInfo, set by HospitalChooseEvent or by the direction LPU result.
        bundle.putLong(ChooseDateTelephoneFragment.EXTRA_LPU_ID,
                mChoosedLPUInfo.getId());
        bundle.putString(ChooseDateTelephoneFragment.EXTRA_EX_SYSTEM,
                mExSystem);

        bundle.putString(ChooseDateTelephoneFragment.EXTRA_SITE_ID,
                mChoosedDoctorInfo.getSiteId());

        chooseDateFragment.setArguments(bundle);
        replaceFragment(chooseDateFragment, TAG_CHOOSE_DATE);
        mCodeLayout.nextStep();

    }

    public void onEventMainThread(TimeChooseEvent event) {
        hideProgressBar();
        // The dot is advanced before the confirmation screen. isConfirmFragment then makes the
        // next back press clear the flag instead of calling prevStep.
        mCodeLayout.nextStep();

        setNextTitle();
        isConfirmFragment = true;
        Appointment appointment = new Appointment();
        // The title combines the date in dd.MM.yyyy form with the raw time string, for example the
        // date followed by " 09:30".
        appointment.setTitle("Запись на " + getFormatDate(event.getDate()) + " " + event.getTime());
        appointment.setDoctor(mDoctorName);
        appointment.setHospital(mHospitalName);
        appointment.setMedicalProfile(mMedicalProfileName);
        appointment.setAgency(mSubdivisionName);
        appointment.setAddress(mAddress);
        appointment.setDateTime(createChoosedDate(event.getDate(), event.getTime()));
        appointment.setRoom(mChoosedDoctorInfo.getRoom());
        appointment.setService(mChoosedDoctorInfo.getService());

        AddTicketRequestBody addTicketRequestBody = new AddTicketRequestBody();
        // The agent id is looked up by the chosen LPU's external system.
        addTicketRequestBody.setAgentId(ActiveUserSingleton.getInstance().getAgentIdByExSystem(mExSystem));
        addTicketRequestBody.setPaymentKind(PaymentKind.FREE.getValue());
        addTicketRequestBody.setExSystem(mExSystem);
        addTicketRequestBody.setRecDate(createChoosedDate(event.getDate(), event.getTime()));
        addTicketRequestBody.setResourceId(mChoosedDoctorInfo.getId());
        addTicketRequestBody.setTypeAdvice(2);

        // The direction is attached only in direction mode, where the LPU request also carried it.
        if (mDirectionService != null && !mDirectionService.isEmpty()) {
            addTicketRequestBody.setDirection(mDirectionService);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(AppointmentConfirmationFragment.EXTRA_APPOINTMENT, appointment);
        bundle.putParcelable(AppointmentConfirmationFragment.EXTRA_TICKET_REQUEST_BODY,
                addTicketRequestBody);

        Fragment appointmentConfirmationFragment = new AppointmentConfirmationFragment();
        appointmentConfirmationFragment.setArguments(bundle);
        // The empty tag still creates a back stack entry, so back returns to the time screen.
        replaceFragment(appointmentConfirmationFragment, "");
    }

    /**
     * Splits the time at its first colon and applies it to the schedule date. For example, "09:30"
     * gives hour 9 and minute 30. Seconds and milliseconds of the date are kept. A string without
     * a colon makes substring throw, and a non-numeric part makes Integer.valueOf throw.
     */
    private DateTime createChoosedDate(DoctorScheduleDate date, String time) {
        DateTime resultDate = new DateTime(date.getDate());
        int hour = Integer.valueOf(time.substring(0, time.indexOf(":")));
        int minutes = Integer.valueOf(time.substring(time.indexOf(":") + 1, time.length()));
        return resultDate.withHourOfDay(hour).withMinuteOfHour(minutes);
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        hideProgressBar();

        // Only the profile list is shown here; no dot or title moves, because onCreateView already
        // set the first step.
        ArrayList<ServiceProfile> profiles = event.getUserInfo().getProfiles();

        mIds = event.getUserInfo().getAgentIds();

        addFragmentMedicalProfileList(profiles);
    }


    public void onEventMainThread(LoginErrorEvent event) {
        hideProgressBar();
        // Failures only show a toast and hide the progress bar, so the user stays on the current
        // screen.
        Toast.makeText(getActivity(), "Ошибка авторизации", Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(UserIsNotFoundEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.fragment_enter_access_code, Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(GetUserAvailableLPUsIsSuccessEvent event) {
        hideProgressBar();

        // There are two modes. With a direction, the first LPU becomes the hospital and its
        // subdivisions go straight into an empty container, without a back stack entry. An empty
        // LPU list here shows nothing further.
        if (mDirectionService != null && !mDirectionService.isEmpty()) {

            if (event.getLPUs() != null && !event.getLPUs().isEmpty()) {
                mHospitalName = event.getLPUs().get(0).getName();
                mChoosedLPUInfo = event.getLPUs().get(0);
                mExSystem = event.getLPUs().get(0).getExSystem();

                Fragment chooseSubDivisionFragment = new ChooseSubDivisionFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ChooseSubDivisionFragment.EXTRA_HOSPITAL_NAME,
                        mHospitalName);

                List<DivisionInfo> divisions = event.getLPUs().get(0).getDivisions();
                if (divisions != null) {
                    mDivisionInfo.clear();
                    mDivisionInfo.addAll(divisions);
                    bundle.putParcelableArrayList(
                            ChooseSubDivisionFragment.EXTRA_SUBDIVISIONS,
                            mDivisionInfo);
                }
                chooseSubDivisionFragment.setArguments(bundle);
                addFragment(chooseSubDivisionFragment);
            }
        } else {
            // Without a direction, the full list is kept in mLPUInfo for findSubdivisionById. The
            // hospital list replaces the profile list on the back stack and its dot is advanced.
            mLPUInfo.clear();
            mLPUInfo.addAll(event.getLPUs());
            Fragment chooseHospitalFragment = new ChooseHospitalFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ChooseHospitalFragment.EXTRA_PROFILE,
                    mMedicalProfileName);
            bundle.putParcelableArrayList(ChooseHospitalFragment.EXTRA_LPUS,
                    mLPUInfo);

            chooseHospitalFragment.setArguments(bundle);
            replaceFragment(chooseHospitalFragment, TAG_CHOOSE_HOSPITAL);
            mCodeLayout.nextStep();
        }
    }

    /**
     * Диалог "Врачи не найдены".
     */
    private AlertDialog createNoDoctorsDialog() {
        // Builds a one-button dialog whose button just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.fragment_appointment_no_doctors));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Shows an empty doctor list with the no-doctors dialog. It adds a back stack entry but moves
     * neither the title nor the dots.
     */
    public void onEventMainThread(UserLPUsListIsEmptyEvent event) {
        hideProgressBar();

        Fragment chooseDoctorFragment = new ChooseDoctorFragment();
        Bundle bundle = new Bundle();

        bundle.putString(ChooseDoctorFragment.EXTRA_SUBDIVISION,
                mSubdivisionName);
        bundle.putParcelableArrayList(ChooseDoctorFragment.EXTRA_DOCTORS, new ArrayList<DoctorInfo>());
        chooseDoctorFragment.setArguments(bundle);
        replaceFragment(chooseDoctorFragment, TAG_CHOOSE_DOCTOR);

        createNoDoctorsDialog().show();
    }

    public void onEventMainThread(GetUserAvailableLPUsErrorEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(DateChooseTelephoneEvent event) {
        hideProgressBar();

        // Passes every schedule date together with the chosen position, so the time screen
        // receives the whole list and the selected index.
        setNextTitle();

        mCodeLayout.nextStep();
        ChooseTimeTelephoneFragment chooseTimeFragment = new ChooseTimeTelephoneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ChooseTimeTelephoneFragment.EXTRA_DATE,
                event.getDoctorScheduleDates());
        bundle.putInt(ChooseTimeTelephoneFragment.EXTRA_CHOOSED_DATE_POSITION, event.getPosition());
        bundle.putString(ChooseTimeTelephoneFragment.EXTRA_DOCTOR_NAME, mDoctorName);
        chooseTimeFragment.setArguments(bundle);
        replaceFragment(chooseTimeFragment, TAG_CHOOSE_TIME);
    }

    public void onEventMainThread(NetworkErrorEvent event) {
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Найти список подразделений по заданному идентификатору ЛПУ.
     *
     * @param hospital список больниц.
     * @param id идентификатор больницы.
     * @return список подразделений или {@code null}.
     */
    private List<DivisionInfo> findSubdivisionById(ArrayList<UserLPUInfo> hospital, long id) {
        // Linear search that returns the divisions of the first LPU with a matching id, or null
        // when none match.
        for (int i = 0; i < hospital.size(); i++) {
            if (hospital.get(i).getId() == id) {
                return hospital.get(i).getDivisions();
            }
        }

        return null;
    }

    /**
     * Найти список докторов по заданному идентификатору подразделения.
     *
     * @param subdivision список подразделений.
     * @param id идентификатор подразделения.
     * @return список докторов или {@code null}.
     */
    private List<DoctorInfo> findDoctorsById(ArrayList<DivisionInfo> subdivision, long id) {
        // Returns the resources, which are the doctors, of the first subdivision with a matching
        // id, or null when none match.
        for (int i = 0; i < subdivision.size(); i++) {
            if (subdivision.get(i).getId() == id) {
                return subdivision.get(i).getResources();
            }
        }

        return null;
    }

    /**
     * Из объекта {@link DoctorScheduleDate} формирует дату в формате дд.ММ.гггг.
     *
     * @param dateTime объект {@link DoctorScheduleDate}.
     * @return дата в формате дд.ММ.гггг.
     */
    private String getFormatDate(DoctorScheduleDate dateTime) {
        DateTime date = new DateTime(dateTime.getDate());
        // The pattern pads day and month to two digits and prints a four-digit year.
        return DateTimeFormat.forPattern("dd.MM.yyyy").print(date);
    }

    @Override
    public boolean onBackPressed() {
        // When the fragment is not attached, the press is consumed without touching the title,
        // dots or child screens.
        if (!isAdded()) {
            return true;
        }
        hideProgressBar();
        // Title and dots move back before the pop. At the first screen the title stays at 0, but
        // prevStep is still called, and false is returned when the back stack is empty.
        setPrevTitle();
        // Leaving the confirmation screen clears the flag and leaves the dots as they are.
        if (!isConfirmFragment) {
            mCodeLayout.prevStep();
        } else {
            isConfirmFragment = false;
        }
        // Pops one step of the child stack. False means nothing was popped here and the press is
        // not consumed.
        if (getChildFragmentManager().getBackStackEntryCount() != 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }
}
