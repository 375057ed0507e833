/*
 * Robolectric tests that drive the main screen's ticket list in BaseActivity against the
 * StubServer that Backend starts, checking rows, dialogs, server ticket status and the calendar
 * copies. Each test first signs in through the app's own ActionLogin and sets the active person's
 * ids. Only then does it build the activity, because the list is loaded for whoever is active when
 * the screen opens. Requests the app hands to ActionService only queue a service intent here, so
 * Backend.runActions must follow every step that sends one. Without it, no reply reaches the
 * screen before the assertions. The server's data is reset for every test in setUp, so tickets
 * cancelled in one test are back in the next.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import clinicstub.StubServer;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.utils.AppSettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's first tab against the stand-in: list, search, cancel, bar code, calendar copy. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingAppointmentsTest {

    /**
     * Kept so tests can read a ticket's state back from the server, as tickets(agentId) JSON,
     * after the app acts on it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the server once per JVM on a free port and points the app at it through a system
        // property. Each call then resets its data and clears EventBus's default instance, so
        // subscribers left by an earlier test's activities get no events.
        server = Backend.start();
        // Calendar writing is granted so the app's copy and delete of calendar events run. The
        // later checks look for their insert and delete statements on the shadow content resolver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
    }

    /** Signs in through the app's ActionLogin and makes the given agent ids the active person, as UsersFragment does. */
    public static void signIn(String username, String password, String... ids) {
        LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
        body.setUsername(username);
        body.setPassword(password);
        body.setRelatives(1);
        // Under Robolectric this only records a started-service intent. The next line runs
        // ActionService on it and idles the main looper, so the login reply is handled before the
        // username and ids are set.
        ServiceHelper.getInstance().startActionService(RuntimeEnvironment.getApplication(), new ActionLogin(body));
        Backend.runActions();
        AppSettings.setUsername(username);
        // With no ids given this stores an empty list, the case
        // personWithNoLinkedRecordsOpensTheList relies on.
        ActiveUserSingleton.getInstance().setIds(new ArrayList<>(Arrays.asList(ids)));
    }

    private static BaseActivity openTickets() {
        // setup() takes the activity through create, start and resume. The list's request is only
        // queued by then, and the next line delivers its reply so rows exist when the test looks.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Backend.runActions();
        return activity;
    }

    /** The doctors of the rows the list shows, top to bottom. */
    private static List<String> doctors(BaseActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // With no real window RecyclerView makes no child views until it is laid out. So it is
        // measured with zero specs (UNSPECIFIED) and laid out 1000 by 10000 pixels, tall enough
        // for every row of these short lists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> doctors = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView doctor = (TextView) list.getChildAt(i).findViewById(R.id.tv_doctor);
            // Only children with a doctor field count as ticket rows; any other child view is
            // skipped.
            if (doctor != null) {
                doctors.add(doctor.getText().toString());
            }
        }
        return doctors;
    }

    private static void clickInFirstRow(BaseActivity activity, int buttonId) {
        // Called only for its layout, so that child 0 exists before the click.
        doctors(activity);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(buttonId).performClick();
        // The click posts its work, such as a dialog or a fragment change, to the main looper;
        // idling runs it before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    /** The question or notice on screen (the progress dialog aside). */
    private static AlertDialog shownDialog() {
        AlertDialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is itself an AlertDialog, so it has to be excluded by type. If
            // several dialogs show, the loop keeps overwriting and the last one wins; with none it
            // returns null.
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                shown = (AlertDialog) dialog;
            }
        }
        return shown;
    }

    private static void answerYes() {
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer may send a request, so actions are run to bring the server's reply and any
        // follow-up dialog onto the screen.
        Backend.runActions();
    }

    private static ShadowContentResolver calendar() {
        // The shadow resolver records insert and delete statements instead of writing to a real
        // calendar provider, which is how these tests see calendar copies.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
    }

    @Test
    public void listsThePersonsTicketsByDate() {
        signIn("er-123-456-789 00", "ivanov2024", "101@mis2401", "102@mis2401");

        // Two agent ids give two tickets, and the expected list fixes their order top to bottom.
        assertEquals(Arrays.asList("Соколова Анна Сергеевна", "Смирнова Елена Андреевна"), doctors(openTickets()));
    }

    @Test
    public void personWithoutTicketsSeesEmptyView() {
        signIn("er-123-456-789 00", "ivanov2024", "103@mis2401");

        BaseActivity activity = openTickets();
        // Lays out the list before the empty message is read, as in the other checks.
        doctors(activity);
        assertEquals(activity.getString(R.string.fragment_aapointment_empty_data_message),
                ((TextView) activity.findViewById(R.id.tv_empty_list_message)).getText().toString());
    }

    /** A person whose record lists no ids, as UsersFragment keeps them, gets the ticket list too. */
    @Test
    public void personWithNoLinkedRecordsOpensTheList() {
        signIn("er-123-456-789 00", "ivanov2024");

        BaseActivity activity = openTickets();
        // Passing only that the ticket fragment fills the content frame shows an empty id list
        // still opens the list rather than another screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof UpcomingAppointmentsFragment);
    }

    @Test
    public void searchNarrowsTheList() {
        signIn("er-123-456-789 00", "ivanov2024", "101@mis2401", "102@mis2401");
        BaseActivity activity = openTickets();

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The action view is expanded first so the SearchView exists and is attached. setQuery
        // with submit true then applies the filter at once.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("педиатр", true);

        assertEquals(Arrays.asList("Смирнова Елена Андреевна"), doctors(activity));
    }

    @Test
    public void cancellingRemovesTheTicketFromServerListAndCalendar() {
        signIn("er-987-654-321 00", "petrova2024", "201@mis2401");
        BaseActivity activity = openTickets();

        clickInFirstRow(activity, R.id.btn_cancel);
        // For this person a single yes cancels; compare warningAnswerAsksAgainThenCancels, where
        // the doctor asks for warning first.
        answerYes();

        assertEquals(activity.getString(R.string.upcomming_appointments_fragment_delete_ticket_dialog_success_message),
                shadowOf(shownDialog()).getMessage().toString());
        // On the server "1" marks an active ticket and "2" a cancelled one.
        assertEquals("2", server.tickets("201@mis2401").get(0).get("status").asText());
        assertTrue(doctors(activity).isEmpty());
        // Cancelling also deletes the ticket's calendar copy, seen as a delete on the events URI.
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar().getDeletedUris().get(0));
    }

    @Test
    public void warningAnswerAsksAgainThenCancels() {
        signIn("er-123-456-789 00", "ivanov2024", "101@mis2401");
        BaseActivity activity = openTickets();

        clickInFirstRow(activity, R.id.btn_cancel);
        answerYes();
        // After the first yes the ticket is still active; the app only shows the doctor's warning
        // as a second question.
        assertEquals("1", server.tickets("101@mis2401").get(0).get("status").asText());
        assertTrue(shadowOf(shownDialog()).getMessage().toString().startsWith("Врач Соколова Анна Сергеевна просит предупреждать"));

        answerYes();
        assertEquals("2", server.tickets("101@mis2401").get(0).get("status").asText());
        assertTrue(doctors(activity).isEmpty());
    }

    @Test
    public void barcodeScreenShowsTheTicketsCode() {
        signIn("er-123-456-789 00", "ivanov2024", "101@mis2401");
        BaseActivity activity = openTickets();

        clickInFirstRow(activity, R.id.barcode_item);

        // The ticket's id on the server is what the bar code screen is expected to show as its
        // title.
        String code = server.tickets("101@mis2401").get(0).get("id").asText();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BarcodeFragment);
        assertEquals(code, activity.getSupportActionBar().getTitle().toString());
        // A non-null drawable means an image was made for the code.
        assertNotNull(((ImageView) activity.findViewById(R.id.barcode_img)).getDrawable());
    }

    @Test
    public void newTicketIsCopiedToCalendarOnce() {
        signIn("er-123-456-789 00", "ivanov2024", "101@mis2401");

        ActivityController<BaseActivity> first = Robolectric.buildActivity(BaseActivity.class).setup();
        Backend.runActions();
        // The first activity is fully destroyed and a second one opened, so the same ticket is
        // loaded twice. A single insert then shows the app remembers which tickets it already
        // copied.
        first.pause().stop().destroy();
        openTickets();

        assertEquals(1, calendar().getInsertStatements().size());
        assertEquals("Приём терапевта", calendar().getInsertStatements().get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
    }

    @Test
    public void calendarSettingOffCopiesNothing() {
        // commit writes at once, so the setting is in place before sign-in and the first load.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("calendar", false).commit();
        signIn("er-123-456-789 00", "ivanov2024", "101@mis2401");

        openTickets();

        assertTrue(calendar().getInsertStatements().isEmpty());
    }
}
