/*
 * Runs the signed-in screen. The bottom navigation picks a root fragment for content_frame, and
 * further screens are pushed on the fragment back stack in answer to EventBus events and fragment
 * callbacks. While registered from onStart to onStop, it turns each doctor-schedule choice event
 * into the next pushed screen, opens the booking wizard for a referral, and pops the whole wizard
 * once a ticket is added. Session events lead out of the activity: an expired token goes to
 * AccessCodeActivity, and a logout, whether it succeeds or fails, restarts the task at
 * StartActivity. Back is offered first to a BaseBackStackFragment in content_frame.
 */
package ru.obvevex.registraturealania.business.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.greenrobot.event.EventBus;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseBackStackFragment;
import ru.obvevex.registraturealania.business.authorization.activities.AccessCodeActivity;
import ru.obvevex.registraturealania.business.events.AppointmentButtonPressedEvent;
import ru.obvevex.registraturealania.business.events.StartVisitDetailActivityEvent;
import ru.obvevex.registraturealania.business.events.TicketAddedEvent;
import ru.obvevex.registraturealania.business.events.doctorschedule.DoctorScheduleChoosedEvent;
import ru.obvevex.registraturealania.business.events.doctorschedule.LPUChoosedEvent;
import ru.obvevex.registraturealania.business.events.doctorschedule.LPUGroupChoosedEvent;
import ru.obvevex.registraturealania.business.events.doctorschedule.SubDivisionChoosedEvent;
import ru.obvevex.registraturealania.business.fragments.AppointmentFragment;
import ru.obvevex.registraturealania.business.fragments.AppointmentTelephoneFragment;
import ru.obvevex.registraturealania.business.fragments.BarcodeFragment;
import ru.obvevex.registraturealania.business.fragments.ChangeUserDialogFragment;
import ru.obvevex.registraturealania.business.fragments.DoctorScheduleFragment;
import ru.obvevex.registraturealania.business.fragments.ProfileFragment;
import ru.obvevex.registraturealania.business.fragments.UpcomingAppointmentsFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleChooseDivisionFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleChooseDoctorFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleChooseLpuFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleLpuGroupFragment;
import ru.obvevex.registraturealania.network.events.ExpiredTokenEvent;
import ru.obvevex.registraturealania.network.events.logout.LogoutIsErrorEvent;
import ru.obvevex.registraturealania.network.events.logout.LogoutIsSuccessEvent;
import ru.obvevex.registraturealania.utils.DeviceScreenManager;

/**
 * The main screen for the chosen person: a bottom navigation over the upcoming appointments, the clinic
 * reference and the profile, with every further screen in content_frame on the back stack.
 */
public class BaseActivity extends AppCompatActivity implements ChangeUserDialogFragment.Callback,
        UpcomingAppointmentsFragment.Callback {

    /**
     * Kept so onUserChanged can read and set the selected tab.
     */
    private BottomNavigationView mBottomNavigationView;
    /**
     * Set by the first expired-token event so later ones do not start AccessCodeActivity again; it
     * is never cleared, because the activity finishes right after.
     */
    private boolean isSessionExpired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Phones are locked to portrait; tablets keep the orientation the system gives them.
        if (!DeviceScreenManager.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        mBottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // Each selection, including one made by setSelectedItemId, rebuilds the tab with a new
        // fragment.
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                return true;
            }
        });
        // On recreation the fragment manager restores content_frame and its back stack, so the
        // first tab is shown only on a fresh start.
        if (savedInstanceState == null) {
            showTab(R.id.item_registration);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because registration lasts only from onStart to onStop, events posted while the activity
        // is stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Any id other than schedule or profile, item_registration included, falls back to the
     * upcoming appointments list. The whole back stack is popped first so each tab starts from its
     * root. The root fragment replaces content_frame without going on the stack, so Back from a
     * root leaves the activity.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.item_schedule) {
            fragment = new DoctorScheduleLpuGroupFragment();
        } else if (itemId == R.id.item_profile) {
            fragment = new ProfileFragment();
        } else {
            fragment = new UpcomingAppointmentsFragment();
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and does nothing when the
        // stack is empty.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /**
     * backStackName may be null. Only the booking wizard passes a name, which lets
     * TicketAddedEvent pop back to the screen that opened it.
     */
    private void pushFragment(Fragment fragment, Bundle arguments, String backStackName) {
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(backStackName).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The current content_frame fragment gets the first chance at Back. Only a
        // BaseBackStackFragment that returns true stops the default handling.
        if (fragment instanceof BaseBackStackFragment && ((BaseBackStackFragment) fragment).onBackPressed()) {
            return;
        }
        // The default handling pops the fragment back stack, or finishes the activity when the
        // stack is empty.
        super.onBackPressed();
    }

    /**
     * After a user change the appointments tab is built anew, which drops any pushed screens.
     */
    @Override
    public void onUserChanged() {
        // Selecting another item shows its tab through the listener; the selected one is shown anew here.
        if (mBottomNavigationView.getSelectedItemId() == R.id.item_registration) {
            showTab(R.id.item_registration);
        } else {
            mBottomNavigationView.setSelectedItemId(R.id.item_registration);
        }
    }

    @Override
    public void onAddAppointmentButtonPressed() {
        // A null argument bundle starts the wizard without a referral.
        openAppointment(null);
    }

    /**
     * The booking wizard: the tablet form or the phone one; arguments of a referral start it at the division.
     */
    private void openAppointment(Bundle arguments) {
        // Both forms are recorded under AppointmentFragment.BACK_STACK_NAME, so one pop by that
        // name removes whichever form was opened.
        pushFragment(DeviceScreenManager.isTablet(this) ? new AppointmentFragment() : new AppointmentTelephoneFragment(),
                arguments, AppointmentFragment.BACK_STACK_NAME);
    }

    @Override
    public void onShowBarcodeButtonPressed(String slotId, String exSystem) {
        Bundle bundle = new Bundle();
        // The slot id becomes the barcode value under EXTRA_BARCODE.
        bundle.putString(BarcodeFragment.EXTRA_BARCODE, slotId);
        pushFragment(new BarcodeFragment(), bundle, null);
    }

    /**
     * A referral puts its direction service, service and clinic ids into the wizard's arguments
     * under the AppointmentFragment keys.
     */
    public void onEventMainThread(AppointmentButtonPressedEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString(AppointmentFragment.EXTRA_DIRECTION_SERVICE, event.getDirectionServiceId());
        bundle.putString(AppointmentFragment.EXTRA_SERVICE, event.getServiceId());
        bundle.putString(AppointmentFragment.EXTRA_DIRECTION_LPU, event.getLPUId());
        openAppointment(bundle);
    }

    public void onEventMainThread(TicketAddedEvent event) {
        // Pops the wizard's entry and every entry above it. If no entry has that name, nothing is
        // popped.
        getSupportFragmentManager().popBackStack(AppointmentFragment.BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Visit details open as their own activity rather than a pushed fragment, so they stay outside
     * this back stack.
     */
    public void onEventMainThread(StartVisitDetailActivityEvent event) {
        startActivity(new Intent(this, VisitDetailsActivity.class).putExtra(VisitDetailsActivity.EXTRA_VISIT_ID, event.getVisitId()));
    }

    /**
     * This starts the schedule chain: group, then clinic, division, doctor and schedule. Each
     * event pushes the next screen with the values picked so far.
     */
    public void onEventMainThread(LPUGroupChoosedEvent event) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DoctorScheduleChooseLpuFragment.EXTRA_LPU_INFOS, event.getLPUInfos());
        bundle.putString(DoctorScheduleChooseLpuFragment.EXTRA_LPU_GROUP_NAME, event.getLpuName());
        pushFragment(new DoctorScheduleChooseLpuFragment(), bundle, null);
    }

    public void onEventMainThread(LPUChoosedEvent event) {
        Bundle bundle = new Bundle();
        bundle.putLong(DoctorScheduleChooseDivisionFragment.EXTRA_LPU_ID, event.getLpuId());
        // The clinic id comes from the event itself, and the name from its reference item.
        bundle.putString(DoctorScheduleChooseDivisionFragment.EXTRA_LPU_NAME, event.getItemReferenceInformation().getName());
        pushFragment(new DoctorScheduleChooseDivisionFragment(), bundle, null);
    }

    public void onEventMainThread(SubDivisionChoosedEvent event) {
        Bundle bundle = new Bundle();
        bundle.putLong(DoctorScheduleChooseDoctorFragment.EXTRA_LPU_ID, event.getLpuId());
        bundle.putLong(DoctorScheduleChooseDoctorFragment.EXTRA_DIVISION_ID, event.getSubDivisionId());
        bundle.putString(DoctorScheduleChooseDoctorFragment.EXTRA_EX_SYSTEM, event.getExSystem());
        bundle.putString(DoctorScheduleChooseDoctorFragment.EXTRA_DIVISION_NAME, event.getDivisionName());
        pushFragment(new DoctorScheduleChooseDoctorFragment(), bundle, null);
    }

    /**
     * This is the last step of the chain. The clinic id, the doctor's id and name, and exSystem
     * open that doctor's schedule.
     */
    public void onEventMainThread(DoctorScheduleChoosedEvent event) {
        Bundle bundle = new Bundle();
        bundle.putLong(DoctorScheduleFragment.EXTRA_LPU_ID, event.getLpuId());
        bundle.putLong(DoctorScheduleFragment.EXTRA_DOCTOR_ID, event.getDoctorInfo().getId());
        bundle.putString(DoctorScheduleFragment.EXTRA_DOCTOR_NAME, event.getDoctorInfo().getDoctorName());
        bundle.putString(DoctorScheduleFragment.EXTRA_EX_SYSTEM, event.getExSystem());
        pushFragment(new DoctorScheduleFragment(), bundle, null);
    }

    /**
     * Every request that fails with 401/403 posts one; the first sends the user to the PIN entry.
     */
    public void onEventMainThread(ExpiredTokenEvent event) {
        if (!isSessionExpired) {
            isSessionExpired = true;
            // The PIN is asked for again, and this activity finishes so it is not left under the
            // PIN screen.
            startActivity(new Intent(this, AccessCodeActivity.class));
            finish();
        }
    }

    public void onEventMainThread(LogoutIsSuccessEvent event) {
        showStartActivity();
    }

    public void onEventMainThread(LogoutIsErrorEvent event) {
        // A failed logout still leaves the signed-in screen, after the toast.
        Toast.makeText(this, R.string.base_activity_logout_error, Toast.LENGTH_SHORT).show();
        showStartActivity();
    }

    private void showStartActivity() {
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back from
        // StartActivity cannot return to the signed-in screens.
        startActivity(new Intent(this, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
