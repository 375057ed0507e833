/*
 * Books appointments through the wizard against the stub server, running the app's real actions
 * with Backend.runActions after each step that sends a request. setUp signs in through
 * ActionLogin, makes agent 101@mis2401 active and opens BaseActivity. The helpers then walk the
 * screens by finding rows by their exact text in whatever visible RecyclerViews content_frame
 * holds. openWizardAtDoctors and openReferral reach the wizard, while chooseDay and bookAt finish
 * it. wizard and step report which fragment is current in the outer and inner containers. Each
 * helper expects the screen the previous one left, so call order matters.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import clinicstub.StubServer;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.requestbodies.AddTicketRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionAddTicket;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.utils.AppSettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking an appointment through the wizard, from the upcoming list's button and from a referral. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Username known to the stub server; it is also stored in AppSettings before the login's
     * Backend.runActions.
     */
    private static final String USER = "er-123-456-789 00";

    /**
     * Kept so a test can read the tickets the server recorded.
     */
    private StubServer server;
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    /** The first working day after today: the stand-in's first day with slots. */
    private DateTime day;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
        body.setUsername(USER);
        body.setPassword("ivanov2024");
        body.setRelatives(1);
        ServiceHelper.getInstance().startActionService(RuntimeEnvironment.getApplication(), new ActionLogin(body));
        // The username is set before Backend.runActions runs the login action started just above.
        AppSettings.setUsername(USER);
        Backend.runActions();
        // Sets the active person directly instead of going through the person list.
        ActiveUserSingleton.getInstance().setIds(new ArrayList<>(Arrays.asList("101@mis2401")));
        ActiveUserSingleton.getInstance().setUserFIO("Иванов Иван Иванович");
        // Starts from tomorrow and skips the weekend: getDayOfWeek runs from 1 (Monday) to 7
        // (Sunday), so values above FRIDAY (5) are Saturday and Sunday. Run on a Friday, tomorrow
        // is 6, then 7, and the loop stops at the following Monday (1).
        day = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        while (day.getDayOfWeek() > DateTimeConstants.FRIDAY) {
            day = day.plusDays(1);
        }
        // setup takes the activity to resumed; the runActions that follows answers the requests
        // its first screen sent.
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        Backend.runActions();
    }

    @Test
    public void phoneWizardBooksFreeSlotShownInUpcomingList() {
        openWizardAtDoctors();
        // Without a size qualifier the phone resources apply, so the wizard is the telephone
        // variant.
        assertTrue(wizard() instanceof AppointmentTelephoneFragment);
        chooseDay("Сидоров Олег Викторович");
        // 14:20 falls within this doctor's 14:00 to 16:00 slots.
        bookAt("14:20");

        assertTrue(wizard() instanceof UpcomingAppointmentsFragment);
        row("Сидоров Олег Викторович"); // the new ticket: the person's other one is with another doctor
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletFormBooksFreeSlot() {
        openWizardAtDoctors();
        assertTrue(wizard() instanceof AppointmentFragment);
        chooseDay("Сидоров Олег Викторович");
        bookAt("14:20");

        assertTrue(wizard() instanceof UpcomingAppointmentsFragment);
        row("Сидоров Олег Викторович");
    }

    /** A day tapped twice stays chosen; back from the confirmation makes the last step current again. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletDayTappedTwiceStaysChosenAndBackFromConfirmationReturnsToTheDayStep() {
        openWizardAtDoctors();
        chooseDay("Сидоров Олег Викторович");
        // The same row text chooseDay clicked: day number and the month name in Russian.
        String dayText = day.getDayOfMonth() + " " + day.monthOfYear().getAsText(new Locale("RU"));
        // Second tap on the day chooseDay already selected.
        row(dayText).performClick();

        // The background still carries the free-day colour after the second tap, so the tap did
        // not clear the choice.
        assertEquals(activity.getColor(R.color.fragment_choose_date_free), ((ColorDrawable) row(dayText).getBackground()).getColor());

        row("14:20").performClick();
        // Idling commits the transaction that opened the confirmation before back is pressed.
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();

        assertTrue(step() instanceof ChooseDateFragment);
        // The fifth child of the step bar is the day step; a visible step number marks it as the
        // current one again.
        View dayStep = ((ViewGroup) activity.findViewById(R.id.appointment_step_layout)).getChildAt(4);
        assertEquals(View.VISIBLE, dayStep.findViewById(R.id.tv_step_number).getVisibility());
    }

    @Test
    public void busyDayRefusesWithToast() {
        // Every slot of the day with this doctor (14:00 to 16:00, every 20 minutes) taken through the app's action.
        for (int minutes = 0; minutes < 120; minutes += 20) {
            // Minutes 0 through 100 in steps of 20 give six tickets, 14:00 to 15:40, for the
            // active user's id 101@mis2401 split into agent id and system.
            AddTicketRequestBody body = new AddTicketRequestBody();
            body.setAgentId("101");
            body.setExSystem("mis2401");
            body.setResourceId(302);
            body.setRecDate(day.withHourOfDay(14).plusMinutes(minutes));
            ServiceHelper.getInstance().startActionService(activity, new ActionAddTicket(body, new Appointment()));
        }
        // One runActions sends all six ticket actions started in the loop.
        Backend.runActions();
        openWizardAtDoctors();

        chooseDay("Сидоров Олег Викторович");

        assertEquals(activity.getString(R.string.date_adapter_content_date_is_busy), ShadowToast.getTextOfLatestToast());
        // After the refusal the wizard stays on the date step.
        assertTrue(step() instanceof ChooseDateTelephoneFragment);
    }

    @Test
    public void backFromDoctorStepReturnsToDivisionStep() {
        openWizardAtDoctors();

        activity.onBackPressed();
        // The back stack pop runs on the main looper, so it needs idling before the step is read.
        shadowOf(getMainLooper()).idle();

        assertTrue(step() instanceof ChooseSubDivisionFragment);
        assertEquals(activity.getString(R.string.fragment_appointment_title_choose_subdivision),
                activity.getSupportActionBar().getTitle());
        // row throws when no such row exists, so this line is itself the check that the division
        // list is back.
        row("Терапевтическое отделение");
    }

    @Test
    public void referralOpensWizardAtDivisionAndTicketCarriesIt() {
        openReferral();

        assertTrue(step() instanceof ChooseSubDivisionFragment);
        row("Хирургическое отделение").performClick();
        chooseDay("Кузнецов Игорь Павлович");
        bookAt("10:30");

        // Reads the booking from the server's record rather than the UI: the second ticket stored
        // for 101@mis2401 is the one just booked, and its direction field must carry the referral.
        assertEquals("6001", server.tickets("101@mis2401").get(1).path("direction").asText());
    }

    @Test
    public void referralWizardRecreatedShowsOneDivisionList() {
        openReferral();
        // recreate destroys and rebuilds the activity while keeping its saved state; the
        // runActions after it answers the new instance's requests.
        controller.recreate();
        activity = controller.get();
        Backend.runActions();

        // A single child fragment means the recreated wizard did not add a fresh division list on
        // top of the restored one.
        assertEquals(1, wizard().getChildFragmentManager().getFragments().size());
        assertTrue(step() instanceof ChooseSubDivisionFragment);
    }

    /** The profile tab's referrals, and the booking button of the surgeon's one. */
    private void openReferral() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_profile);
        // The tab switch is a fragment transaction; idling commits it so the referral button
        // exists.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.profile_referral_button).performClick();
        Backend.runActions();
        // btn_appointment is looked up inside the matched row, so the surgeon referral's own
        // button is clicked.
        row("Консультация хирурга").findViewById(R.id.btn_appointment).performClick();
        Backend.runActions();
    }

    /** FAB of the upcoming list, then the profile, the clinic and the division. */
    private void openWizardAtDoctors() {
        activity.findViewById(R.id.fab).performClick();
        Backend.runActions();
        // Terapevt is the profile row; its click sends the request for clinics that the next
        // runActions answers.
        row("Терапевт").performClick();
        Backend.runActions();
        row("Городская поликлиника №1").performClick();
        row("Терапевтическое отделение").performClick();
        assertTrue(step() instanceof ChooseDoctorFragment);
    }

    /**
     * The doctor, then the first working day in the date step, which shows today's month (the user turns to the
     * next one when that day is there).
     */
    private void chooseDay(String doctor) {
        row(doctor).performClick();
        Backend.runActions();
        // The date step opens on the current month, so a first working day in the next month needs
        // one page turn. The day is at most three days ahead, reached from a Friday, so it is
        // never two months away.
        if (day.getMonthOfYear() != DateTime.now().getMonthOfYear()) {
            activity.findViewById(R.id.btn_next_month).performClick();
            Backend.runActions();
        }
        row(day.getDayOfMonth() + " " + day.monthOfYear().getAsText(new Locale("RU"))).performClick();
        Backend.runActions();
    }

    /** The time, the confirmation, and OK in the success dialog. */
    private void bookAt(String time) {
        row(time).performClick();
        // Idling shows the confirmation screen the time opened before btn_confirm is looked up.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_confirm).performClick();
        // Runs the booking request; its answer raises the success dialog whose OK is pressed next.
        Backend.runActions();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.runActions();
    }

    private Fragment wizard() {
        // Idling first commits pending transactions so the fragment returned is the current one.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Fragment step() {
        // The step lives in the wizard's child manager; the idle inside wizard() covers this
        // lookup too.
        return wizard().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The row of a list shown in content_frame with a text equal to the given one. */
    private View row(String text) {
        shadowOf(getMainLooper()).idle();
        // Only shown RecyclerViews are searched, so a list hidden on another step cannot match.
        for (RecyclerView list : lists(activity.findViewById(R.id.content_frame), new ArrayList<RecyclerView>())) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolling to each position and idling binds a holder for it even below the
                // visible area; positions still without a holder are skipped.
                list.scrollToPosition(i);
                shadowOf(getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && hasText(holder.itemView, text)) {
                    return holder.itemView;
                }
            }
        }
        // Fails the test with the missing text in the message.
        throw new AssertionError("no row " + text);
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        // A shown RecyclerView is collected without descending into it, so lists nested inside it
        // are not searched; hidden ones are neither collected nor searched.
        if (view instanceof RecyclerView && view.isShown()) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // The whole text must match exactly; a row whose text merely contains the given one
            // does not match.
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
