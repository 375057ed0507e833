/*
 * Checks where StartActivity leads from a launcher start. With nothing saved it stays on its
 * screen, and its enter button opens ECIABrowserActivity. With a username and a code saved, it
 * finishes and opens AccessCodeActivity without the EXTRA_HAS_PIN extra.
 */
package ru.obvevex.registraturealania.business.activities;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.authorization.activities.AccessCodeActivity;
import ru.obvevex.registraturealania.business.authorization.activities.ECIABrowserActivity;
import ru.obvevex.registraturealania.utils.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Shared launcher intent carrying the action and category that a launcher sends; no test
     * changes it.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void withoutPinShowsStartScreenWhoseButtonOpensStateSignIn() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, LAUNCHER).setup().get();

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_enter).performClick();
        assertEquals(ECIABrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withPinOpensPinEntry() {
        // Saving a username and a code together stands for a PIN created on an earlier start.
        AppSettings.setUsername("er-123-456-789 00");
        AppSettings.setCode("1234");

        StartActivity activity = Robolectric.buildActivity(StartActivity.class, LAUNCHER).setup().get();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());
        // AccessCodeTest likewise builds the entry screen without this extra, and passes it as
        // false only when creating a PIN.
        assertFalse(next.hasExtra(AccessCodeActivity.EXTRA_HAS_PIN));
    }
}
