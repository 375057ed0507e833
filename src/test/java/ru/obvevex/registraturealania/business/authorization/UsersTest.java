package ru.obvevex.registraturealania.business.authorization;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.network.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    @Test
    public void choosingARelativeMakesThemTheActiveUserAndOpensTheMainScreen() throws Exception {
        Backend.start();
        Intent list = shadowOf(AccessCodeTest.enterPin("er-123-456-789 00", "1234")).getNextStartedActivity();
        UsersActivity activity = Robolectric.buildActivity(UsersActivity.class, list).setup().get();
        ListView users = (ListView) activity.findViewById(R.id.lv_users);

        // sorted by full name: Иванов Иван, Иванов Пётр, Иванова Мария
        users.performItemClick(users.getChildAt(2), 2, 2);

        assertEquals(Collections.singletonList("102@mis2401"), ActiveUserSingleton.getInstance().getIds());
        assertEquals("Иванова Мария Ивановна", ActiveUserSingleton.getInstance().getUserFIO());
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
