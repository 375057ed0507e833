/*
 * Signs in with login and password on AltLoginActivity against the test Backend, which is started
 * before each test. login fills both fields, presses the enter button and runs the requests, so
 * each test checks the outcome right after that. The right pair leads to a list of persons, and
 * sign-in writes no Retrofit log line. A wrong password gives a toast and an empty username, and
 * an empty field gives its hint toast.
 */
package ru.obvevex.registraturealania.business.authorization;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.AltLoginActivity;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.utils.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private AltLoginActivity login(String login, String password) {
        AltLoginActivity activity = Robolectric.buildActivity(AltLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.loginAlt)).setText(login);
        ((EditText) activity.findViewById(R.id.passAlt)).setText(password);
        activity.findViewById(R.id.btn_enteraltlogin).performClick();
        Backend.runActions();
        return activity;
    }

    @Test
    public void rightPairListsThePersonAndRelatives() {
        // The right pair starts UsersActivity, and that intent is used to build the next screen.
        Intent next = shadowOf(login("12345678900", "ivanov2024")).getNextStartedActivity();
        assertEquals(UsersActivity.class.getName(), next.getComponent().getClassName());

        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, next).setup().get();
        ListView list = (ListView) users.findViewById(R.id.lv_users);
        // Three rows: the person and two relatives.
        assertEquals(3, list.getAdapter().getCount());
    }

    /** Requests and replies carry the session's cookies: the app, not debuggable, logs none of them. */
    @Test
    public void signInLogsNoRequest() {
        login("12345678900", "ivanov2024");

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Fails on any log line tagged Retrofit and reports its message; lines with other tags
            // are allowed.
            assertNotEquals(item.msg, "Retrofit", item.tag);
        }
    }

    @Test
    public void wrongPasswordShowsErrorAndClearsSettings() {
        AltLoginActivity activity = login("12345678900", "wrong");

        // A wrong password starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The toast shows the fragment_enter_access_code string, the text this screen gives for a
        // refused password.
        assertEquals(activity.getString(R.string.fragment_enter_access_code), ShadowToast.getTextOfLatestToast());
        // The saved username is reset to the empty string.
        assertEquals("", AppSettings.getUsername());
    }

    @Test
    public void emptyFieldShowsItsHint() {
        // Only the password is empty here; the login is the valid one.
        AltLoginActivity activity = login("12345678900", "");

        assertEquals(activity.getString(R.string.enter_text_altlogin), ShadowToast.getTextOfLatestToast());
    }
}
