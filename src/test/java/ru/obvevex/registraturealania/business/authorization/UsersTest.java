/*
 * Follows the PIN screen's hand-off to the person list. AccessCodeTest.enterPin signs a user in
 * and returns the activity whose next started intent opens UsersActivity. One test taps a relative
 * in that list and checks ActiveUserSingleton and the next screen. The other round-trips the
 * intent through a Parcel to prove the profile's dates and gender survive marshalling.
 */
package ru.obvevex.registraturealania.business.authorization;

import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Gender;
import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.network.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * Key under which the person-list intent carries the signed-in UserInfo.
     */
    private static final String EXTRA_USERS = "ru.obvevex.registrature.extra_users";

    @Test
    public void choosingARelativeMakesThemTheActiveUserAndOpensTheMainScreen() throws Exception {
        Backend.start();
        Intent list = shadowOf(AccessCodeTest.enterPin("er-123-456-789 00", "1234")).getNextStartedActivity();
        UsersActivity activity = Robolectric.buildActivity(UsersActivity.class, list).setup().get();
        ListView users = (ListView) activity.findViewById(R.id.lv_users);

        // sorted by full name: Иванов Иван, Иванов Пётр, Иванова Мария
        users.performItemClick(users.getChildAt(2), 2, 2);

        // Equality with a one-element list shows the chosen relative's id replaces the active ids
        // instead of being added to them.
        assertEquals(Collections.singletonList("102@mis2401"), ActiveUserSingleton.getInstance().getIds());
        assertEquals("Иванова Мария Ивановна", ActiveUserSingleton.getInstance().getUserFIO());
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The person list gets the profile in an intent, which the system hands on as a parcel. */
    @Test
    public void profileHandedToThePersonListKeepsDatesAndGender() throws Exception {
        Backend.start();
        Intent list = shadowOf(AccessCodeTest.enterPin("er-123-456-789 00", "1234")).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // Writing the whole intent and reading it back forces UserInfo through its Parcelable
        // code; reading the original intent would return the same object untouched and prove
        // nothing.
        list.writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins where writing began.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // The unmarshalled extras need the app's class loader to rebuild UserInfo.
        delivered.setExtrasClassLoader(UserInfo.class.getClassLoader());

        UserInfo user = delivered.getParcelableExtra(EXTRA_USERS);
        // Formatting to day precision compares only the calendar day of each stored Date, ignoring
        // any time of day.
        SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
        assertEquals("05.03.1985", date.format(user.getBirthdate()));
        assertEquals(Gender.MALE, user.getGender());
        assertEquals("01.01.2020", date.format(user.getPolicyBeginDate()));
        assertEquals("31.12.2030", date.format(user.getPolicyEndDate()));
    }
}
