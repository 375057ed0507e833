/*
 * Drives the signed-in main screen under Robolectric against the test Backend. Each test except
 * the last signs in with login and password, picks the first person, and builds BaseActivity from
 * the intent UsersActivity starts. Backend.runActions is called after each step that sends
 * requests and before its outcome is checked. The main looper is idled before the fragment in
 * content_frame is read, because fragment transactions are posted rather than run at once. The
 * tests cover the bottom items, a settings switch, changing the person, logging out, and a request
 * without a session.
 */
package ru.obvevex.registraturealania.business.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.authorization.activities.AccessCodeActivity;
import ru.obvevex.registraturealania.business.fragments.ProfileFragment;
import ru.obvevex.registraturealania.business.fragments.SettingsFragment;
import ru.obvevex.registraturealania.business.fragments.UpcomingAppointmentsFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleLpuGroupFragment;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.utils.AppSettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, because every test here sends requests through it.
        Backend.start();
    }

    /** Signs in with the password, chooses the first person of the list and opens the main screen. */
    private BaseActivity openMainScreen() {
        // Uses the same login and password pair that LoginPasswordTest expects to list three
        // persons.
        AltLoginActivity login = Robolectric.buildActivity(AltLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginAlt)).setText("12345678900");
        ((EditText) login.findViewById(R.id.passAlt)).setText("ivanov2024");
        login.findViewById(R.id.btn_enteraltlogin).performClick();
        // Runs the sign-in requests so that AltLoginActivity has started UsersActivity before that
        // intent is read.
        Backend.runActions();
        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ListView list = (ListView) users.findViewById(R.id.lv_users);
        // Clicks position 0, the first person; no row view is needed to trigger the item click.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(users).getNextStartedActivity();
        // Fails early if choosing a person leads anywhere other than the main screen.
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        // Lets the main screen's first requests run before the caller checks it.
        Backend.runActions();
        return activity;
    }

    private static Fragment shown(BaseActivity activity) {
        // Idles the main looper so that pending fragment transactions commit before content_frame
        // is read.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static ProfileFragment openProfile(BaseActivity activity) {
        activity.findViewById(R.id.item_profile).performClick();
        // The cast throws ClassCastException if the profile item opened some other fragment.
        return (ProfileFragment) shown(activity);
    }

    @Test
    public void choosingPersonOpensAppointmentsAndEachBottomItemShowsItsScreen() {
        BaseActivity activity = openMainScreen();
        // The appointments screen is the first one shown after a person is chosen.
        assertTrue(shown(activity) instanceof UpcomingAppointmentsFragment);

        activity.findViewById(R.id.item_schedule).performClick();
        assertTrue(shown(activity) instanceof DoctorScheduleLpuGroupFragment);

        ProfileFragment profile = openProfile(activity);
        assertEquals("Иванов Иван Иванович", ((TextView) profile.getView().findViewById(R.id.profile_name)).getText().toString());

        activity.findViewById(R.id.item_registration).performClick();
        // Going back to registration shows appointments again, so switching works in both
        // directions.
        assertTrue(shown(activity) instanceof UpcomingAppointmentsFragment);
    }

    @Test
    public void settingsSwitchTurnedOffIsReadBackOff() {
        BaseActivity activity = openMainScreen();
        openProfile(activity).getView().findViewById(R.id.profile_settings_button).performClick();
        SettingsFragment settings = (SettingsFragment) shown(activity);

        // the first row is the "calendar" switch
        settings.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();

        // Because getBoolean is given true as its default, this passes only if the click stored
        // false, not if the key is merely absent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("calendar", true));
    }

    @Test
    public void changingPersonChangesActiveUser() {
        BaseActivity activity = openMainScreen();
        // Keeps the current person's name to compare with after the switch.
        String before = ActiveUserSingleton.getInstance().getUserFIO();
        openProfile(activity).getView().findViewById(R.id.profile_profile_button).performClick();
        shadowOf(getMainLooper()).idle();
        // Idles the looper and runs the requests the profile button started, so the persons dialog
        // is ready to read.
        Backend.runActions();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lv_users);
        // Three rows, as after sign-in: the person and two relatives.
        assertEquals(3, list.getAdapter().getCount());
        // Picks the second person, at position 1.
        list.performItemClick(null, 1, 1);

        assertNotEquals(before, ActiveUserSingleton.getInstance().getUserFIO());
        // Besides the name, the id 101@mis2401 must be gone from the active user's ids; it is the
        // same id that requestWithoutSessionEndsOnPinEntry sets by hand.
        assertFalse(ActiveUserSingleton.getInstance().getIds().contains("101@mis2401"));
        assertTrue(shown(activity) instanceof UpcomingAppointmentsFragment);
    }

    @Test
    public void logoutEndsOnStartScreenWithSettingsCleared() {
        BaseActivity activity = openMainScreen();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Stores a setting first, so the check below proves that logout removed it and that it was
        // not just never set.
        preferences.edit().putBoolean("calendar", false).commit();
        openProfile(activity).getView().findViewById(R.id.profile_logout_button).performClick();
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.runActions();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppSettings.getUsername());
        assertFalse(preferences.contains("calendar"));
        // Building StartActivity from that intent must show the start screen rather than redirect
        // again, because the saved user is gone.
        assertFalse(Robolectric.buildActivity(StartActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void requestWithoutSessionEndsOnPinEntry() {
        // the appointments tab loads once the calendar permission is there
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // Sets an id by hand without signing in, so the main screen's request goes out without a
        // session.
        ActiveUserSingleton.getInstance().setIds(new ArrayList<>(Arrays.asList("101@mis2401")));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Runs that request; its failure must close the main screen and open the PIN entry.
        Backend.runActions();

        assertTrue(activity.isFinishing());
        assertEquals(AccessCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
