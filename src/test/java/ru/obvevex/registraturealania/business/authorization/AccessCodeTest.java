/*
 * Exercises the PIN screen under Robolectric: creating a PIN after a state sign-in, entering it on
 * a later start, and running out of attempts. type presses keys on the on-screen keyboard and then
 * runs the Backend's requests. enterPin saves a username and builds the entry screen without
 * extras. createPin builds the screen in creation mode with the token taken from the sign-in
 * redirect. A successful PIN is checked through the UsersActivity it starts and the number of
 * persons that activity lists.
 */
package ru.obvevex.registraturealania.business.authorization;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.business.authorization.activities.AccessCodeActivity;
import ru.obvevex.registraturealania.business.authorization.activities.ECIABrowserActivity;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.utils.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessCodeTest {

    /**
     * Presses the keys of gv_keyboard (digits, '<' for Стереть) as the user does on this screen: scrolled
     * to, seen, then tapped; then lets the requests run.
     */
    static void type(Activity activity, String keys) {
        GridView keyboard = (GridView) activity.findViewById(R.id.gv_keyboard);
        for (char key : keys.toCharArray()) {
            // Maps a key to its grid cell: '1' to '9' go to cells 0 to 8, '0' to cell 10 and '<'
            // to cell 11; for '5', '5' - '1' gives cell 4.
            View button = keyboard.getChildAt(key == '<' ? 11 : key == '0' ? 10 : key - '1');
            // Scrolls the key into view first; the next assertion fails if the key is still off
            // screen, so a layout that hides keys breaks the test.
            button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
            assertTrue(button.getGlobalVisibleRect(new Rect()));
            button.performClick();
        }
        // Runs the requests once, after all keys have been pressed.
        Backend.runActions();
    }

    /** The PIN entry of a later start, for the saved user. */
    static AccessCodeActivity enterPin(String username, String pin) {
        // The username is saved before the activity is built, so it is already there when the
        // screen starts.
        AppSettings.setUsername(username);
        AccessCodeActivity activity = Robolectric.buildActivity(AccessCodeActivity.class).setup().get();
        type(activity, pin);
        return activity;
    }

    private AccessCodeActivity createPin() throws Exception {
        // Signs in through StateSignInTest against the freshly started Backend and keeps the
        // redirect URL it returns.
        String redirect = StateSignInTest.signInRedirect(Backend.start().baseUrl(), "er-987-654-321 00");
        AppSettings.setUsername("er-987-654-321 00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessCodeActivity.class)
                .putExtra(AccessCodeActivity.EXTRA_HAS_PIN, false)
                .putExtra("ru.obvevex.registrature.extra_esia_token", Uri.parse(redirect).getQueryParameter("D3ErEsiaToken"));
        return Robolectric.buildActivity(AccessCodeActivity.class, intent).setup().get();
    }

    private static void assertListsPersons(Activity activity, int count) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsersActivity.class.getName(), next.getComponent().getClassName());
        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, next).setup().get();
        // Compares the number of persons listed by the UsersActivity the PIN screen started.
        assertEquals(count, ((ListView) users.findViewById(R.id.lv_users)).getAdapter().getCount());
    }

    @Test
    public void differentPinsShowTheMismatch() throws Exception {
        AccessCodeActivity activity = createPin();
        // Eight keys: 1234 as the new PIN and 5678 as its repeat, which do not match.
        type(activity, "12345678");

        assertEquals(activity.getString(R.string.fragment_create_access_code_content_wrong_code), ShadowToast.getTextOfLatestToast());
        // No activity is started on a mismatch.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void equalPinsWithAZeroSetThePinSignInAndAreEnteredOnALaterStart() throws Exception {
        AccessCodeActivity activity = createPin();
        // 1050 typed twice: both entries match, and the zero presses grid cell 10.
        type(activity, "1050" + "1050");

        // The latest dialog must no longer be showing once the requests have run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertListsPersons(activity, 1);
        assertEquals("1050", AppSettings.getCode());

        // Types 1, 0, 9, deletes the 9 with '<', then types 5, 0, which leaves 1050.
        assertListsPersons(enterPin("er-987-654-321 00", "10" + "9<" + "50"), 1); // a slip deleted with Стереть
    }

    @Test
    public void rightPinListsThePersonAndRelatives() throws Exception {
        Backend.start();
        // This saved user lists three persons: the person and two relatives.
        assertListsPersons(enterPin("er-123-456-789 00", "1234"), 3);
    }

    @Test
    public void wrongPinShowsAttemptsLeftAndTheLastOneOpensStateSignIn() throws Exception {
        Backend.start();
        // The saved code is 1234, and 4321 is typed instead.
        AppSettings.setCode("1234");
        AccessCodeActivity activity = enterPin("er-123-456-789 00", "4321");

        TextView attempts = (TextView) activity.findViewById(R.id.tv_attempts);
        assertEquals(View.VISIBLE, attempts.getVisibility());
        // After one wrong try, the label shows the attempts string followed by a space and 2.
        assertEquals(activity.getString(R.string.fragment_enter_access_code_tv_attempts) + " 2", attempts.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Two more wrong tries use up the attempts.
        type(activity, "4321");
        type(activity, "4321");
        // The last wrong try sends the user to the state sign-in.
        assertEquals(ECIABrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Username and code are both reset to empty, and a new PIN will be asked for.
        assertEquals("", AppSettings.getUsername());
        assertEquals("", AppSettings.getCode());
        assertTrue(AppSettings.isCreateNewPassword());
    }
}
