/*
 * Checks the profile's medical record lists and the visit details screen against the stub server,
 * plus ordering by SickNoteComparator. openProfile runs ActionLogin while the test is registered
 * on EventBus, so onEventMainThread captures the signed-in UserInfo. That user's ids and name then
 * become the active person before BaseActivity opens on the profile tab. press clicks a button,
 * runs its requests and flattens the visible texts under recycler_view into one string, which
 * assertShows searches for texts that must and must not appear. The h2000dp qualifier gives a
 * screen tall enough for the rows to be laid out as children.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.business.activities.VisitDetailsActivity;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.SickNoteInfo;
import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.utils.comparators.SickNoteComparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The medical record lists of the profile and the visit details, against the stand-in (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MedicalRecordTest {

    /**
     * Set by onEventMainThread during openProfile; null until a login succeeds.
     */
    private UserInfo mSignedIn;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Found by greenrobot EventBus through its onEvent method-name convention, and called only
     * while registered inside openProfile.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        mSignedIn = event.getUserInfo();
    }

    /** Signs in with ActionLogin, makes the person active as UsersFragment does, opens the profile tab. */
    private BaseActivity openProfile(String username, String password) {
        LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
        body.setUsername(username);
        body.setPassword(password);
        body.setRelatives(1);
        // Registration spans just the login run, so later events cannot overwrite mSignedIn and
        // the default bus holds no reference to this test afterwards.
        EventBus.getDefault().register(this);
        ServiceHelper.getInstance().startActionService(RuntimeEnvironment.getApplication(), new ActionLogin(body));
        Backend.runActions();
        EventBus.getDefault().unregister(this);
        // Throws if no LoginSuccessEvent arrived, since mSignedIn is then still null.
        ActiveUserSingleton.getInstance().setIds(mSignedIn.getAgentIds());
        ActiveUserSingleton.getInstance().setUserFIO(mSignedIn.getFullName());

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The profile tab is opened by clicking its navigation item; runActions answers the
        // requests it sends.
        activity.findViewById(R.id.item_profile).performClick();
        Backend.runActions();
        return activity;
    }

    /** Presses a button of the screen and lets the requests it sends run; returns the list's texts. */
    private static String press(BaseActivity activity, View button) {
        button.performClick();
        Backend.runActions();
        return shown(activity.findViewById(R.id.recycler_view));
    }

    /** The texts of the visible views under view, one a line. */
    private static String shown(View view) {
        // Hidden and gone subtrees add nothing, so views the screen hides never count as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView, buttons included, ends the descent and adds its text followed by a
            // newline.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof test in the condition makes any other non-group view contribute an empty
        // string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void assertShows(String texts, List<String> present, List<String> absent) {
        for (String text : present) {
            // contains matches substrings, so a surname is found inside a full-name line.
            assertTrue(text + " missing in:\n" + texts, texts.contains(text));
        }
        for (String text : absent) {
            assertFalse(text + " shown in:\n" + texts, texts.contains(text));
        }
    }

    @Test
    public void eachProfileListShowsThePersonsItemsOfTheLastThreeMonths() {
        BaseActivity activity = openProfile("er-123-456-789 00", "ivanov2024");
        // Each entry holds a profile button id, texts that must appear in its list, and texts that
        // must be absent.
        Object[][] lists = {
                {R.id.profile_history_button, Arrays.asList("Соколова", "Кузнецов"), Arrays.asList("Волков", "Смирнова")},
                {R.id.profile_results_button, Arrays.asList("Общий анализ крови", "Глюкоза крови"), Arrays.asList("Общий анализ мочи")},
                {R.id.profile_list_button, Arrays.asList("910000000001", "910000000002"), Arrays.asList("910000000003")},
                {R.id.profile_referral_button, Arrays.asList("Консультация хирурга"), Arrays.asList("Приём терапевта", "Приём педиатра")},
                {R.id.profile_recipes_button, Arrays.asList("Амоксициллин", "Ибупрофен", "30 дн."), Arrays.asList("Лоратадин")},
        };
        for (Object[] list : lists) {
            String texts = press(activity, activity.findViewById((Integer) list[0]));
            // Unchecked casts from Object; the table above puts a List of String in both places.
            assertShows(texts, (List<String>) list[1], (List<String>) list[2]);
            // Back returns to the profile so the next button can be found.
            activity.onBackPressed();
            Backend.runActions();
        }
    }

    @Test
    public void downloadMoreAddsTheOlderOnes() {
        BaseActivity activity = openProfile("er-123-456-789 00", "ivanov2024");
        press(activity, activity.findViewById(R.id.profile_recipes_button));

        // Лоратадин, absent from the first page, appears once the older entries load, while the
        // first ones stay.
        String texts = press(activity, activity.findViewById(R.id.btn_download_more));

        assertShows(texts, Arrays.asList("Амоксициллин", "Ибупрофен", "Лоратадин"), Collections.<String>emptyList());
    }

    @Test
    public void searchNarrowsTheList() {
        BaseActivity activity = openProfile("er-123-456-789 00", "ivanov2024");
        press(activity, activity.findViewById(R.id.profile_history_button));
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();

        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("хирург", true);
        // Runs any request the submitted query sends before the list is read.
        Backend.runActions();

        assertShows(shown(activity.findViewById(R.id.recycler_view)), Arrays.asList("Кузнецов"), Arrays.asList("Соколова"));
    }

    @Test
    public void personWithNoneSeesTheEmptyView() {
        // This account has no recipes, so the list shows only the adapter's no-data text.
        BaseActivity activity = openProfile("er-987-654-321 00", "petrova2024");

        String texts = press(activity, activity.findViewById(R.id.profile_recipes_button));

        assertShows(texts, Arrays.asList(activity.getString(R.string.adapter_recipes_content_no_data)), Collections.<String>emptyList());
    }

    @Test
    public void visitDetailsShowTheBlocksOfThatVisit() {
        BaseActivity activity = openProfile("er-123-456-789 00", "ivanov2024");
        press(activity, activity.findViewById(R.id.profile_history_button));
        // Child 0 of the laid-out list is taken as the newest visit.
        View newestVisit = ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(0);
        newestVisit.findViewById(R.id.btn_details).performClick();
        // The click only requests the details screen; the test builds it from the captured intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitDetailsActivity.class.getName(), next.getComponent().getClassName());

        VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class, next).setup().get();
        // The details screen loads its blocks by request after setup.
        Backend.runActions();

        assertShows(shown(details.findViewById(R.id.tv_doctor)), Arrays.asList("Соколова"), Collections.<String>emptyList());
        assertShows(shown(details.findViewById(R.id.directions_block)), Arrays.asList("Консультация хирурга"), Collections.<String>emptyList());
        // Each block shows only this visit's items: Ибупрофен and the third sick note appear in
        // the profile lists but not here.
        assertShows(shown(details.findViewById(R.id.recipes_block)), Arrays.asList("Амоксициллин"), Arrays.asList("Ибупрофен"));
        assertShows(shown(details.findViewById(R.id.researches_block)), Arrays.asList("Общий анализ крови", "Глюкоза крови"), Arrays.asList("Общий анализ мочи"));
        assertShows(shown(details.findViewById(R.id.sick_notes_block)), Arrays.asList("910000000001", "910000000002"), Arrays.asList("910000000003"));
    }

    /** Issue dates across a month end: 05.12 is the newer one though its text sorts first. */
    @Test
    public void sickNotesAreOrderedByIssueDateNewestFirst() {
        List<SickNoteInfo> notes = new ArrayList<>();
        for (String date : new String[]{"05.12.2023", "28.11.2023", "10.01.2024"}) {
            SickNoteInfo note = new SickNoteInfo();
            note.setDateOfIssue(date);
            notes.add(note);
        }
        // Newest first means the 2024 date leads even though "10" sorts before "28" as text.
        Collections.sort(notes, new SickNoteComparator());

        assertEquals("10.01.2024", notes.get(0).getDateOfIssue());
        assertEquals("05.12.2023", notes.get(1).getDateOfIssue());
        assertEquals("28.11.2023", notes.get(2).getDateOfIssue());
    }
}
