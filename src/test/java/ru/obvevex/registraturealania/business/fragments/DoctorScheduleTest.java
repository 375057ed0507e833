/*
 * Walks the doctor-schedule tab against the stub server. setUp signs in with ActionLogin, makes
 * agent 101@mis2401 active, starts BaseActivity and opens the schedule tab. shown reads the
 * fragment in content_frame after idling. list lays out that fragment's recycler_view at a fixed
 * size so rows get view holders, and choose, search and text act on those rows. Each choose also
 * runs the requests of the screen it opens, so tests step through group, clinic, division and
 * doctor in the order the screens appear.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleChooseDivisionFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleChooseLpuFragment;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleLpuGroupFragment;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorScheduleTest {

    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();

        LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
        body.setUsername("er-123-456-789 00");
        body.setPassword("ivanov2024");
        ServiceHelper.getInstance().startActionService(RuntimeEnvironment.getApplication(), new ActionLogin(body));
        // Runs the login before the activity is built.
        Backend.runActions();
        ActiveUserSingleton.getInstance().setIds(new ArrayList<>(Arrays.asList("101@mis2401")));
        ActiveUserSingleton.getInstance().setUserFIO("Иванов Иван Иванович");

        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        // The schedule item opens the group list; runActions answers the request it sends.
        activity.findViewById(R.id.item_schedule).performClick();
        Backend.runActions();
    }

    private Fragment shown() {
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private RecyclerView list() {
        RecyclerView list = (RecyclerView) shown().getView().findViewById(R.id.recycler_view);
        // Measuring and laying out by hand at 1000 by 5000 pixels gives the list room to bind
        // rows, so findViewHolderForAdapterPosition and findViewsWithText can reach rows further
        // down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** Clicks the row with this text and runs the request of the screen it opens. */
    private void choose(String text) {
        ArrayList<View> rows = new ArrayList<>();
        // The first view found is used; findContainingItemView climbs from it to the row's item
        // view, which is clicked.
        list().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        list().findContainingItemView(rows.get(0)).performClick();
        shadowOf(getMainLooper()).idle();
        Backend.runActions();
    }

    private void search(String query) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The SearchView is reached through the expanded search action; submitting with true runs
        // the query as if confirmed.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
    }

    private String text(int row, int id) {
        // row is an adapter position; list() lays the rows out first so the holder can be found.
        return ((TextView) list().findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static String week(DateTime day) {
        // withDayOfWeek stays within the same Monday-to-Sunday week, so any day of a week gives
        // the same string, each end formatted dd.MM.
        return day.withDayOfWeek(DateTimeConstants.MONDAY).toString("dd.MM") + " - " + day.withDayOfWeek(DateTimeConstants.SUNDAY).toString("dd.MM");
    }

    @Test
    public void groupClinicDivisionDoctorEndOnTheDoctorsWeekAndNextWeek() {
        choose("Поликлиники");
        choose("Городская поликлиника №1");
        choose("Терапевтическое отделение");
        choose("Соколова Анна Сергеевна");

        DoctorScheduleFragment schedule = (DoctorScheduleFragment) shown();
        TextView border = (TextView) schedule.getView().findViewById(R.id.tv_week_border);
        // The doctor's schedule opens on the current week.
        assertEquals(week(DateTime.now()), border.getText().toString());
        // Rows 0 to 4 each show 09:00 - 12:00; the sixth row shows "-" where there are no hours.
        for (int day = 0; day < 5; day++) {
            assertEquals("09:00 - 12:00", text(day, R.id.time));
        }
        assertEquals("-", text(5, R.id.time));

        schedule.getView().findViewById(R.id.btn_next_week).performClick();
        // The next-week button sends a new request whose answer updates both the border and the
        // rows.
        Backend.runActions();
        assertEquals(week(DateTime.now().plusWeeks(1)), border.getText().toString());
        assertEquals("09:00 - 12:00", text(0, R.id.time));
    }

    @Test
    public void searchNarrowsTheGroupList() {
        assertTrue(shown() instanceof DoctorScheduleLpuGroupFragment);
        // Three groups before searching.
        assertEquals(3, list().getAdapter().getItemCount());

        // A lower-case fragment of "Детские"; a single match shows the search ignores case and
        // matches part of a name.
        search("детск");

        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Детские", text(0, R.id.tv_lpu_group_name));
    }

    /** Every clinic has a group here, so the "other" group opens empty, and a search in it finds nothing. */
    @Test
    public void otherGroupOpensEmptyAndCanBeSearched() {
        // The other group's label is taken from resources, as the app shows it.
        choose(activity.getString(R.string.fragment_lpu_group_tv_other));
        search("поликлиника");

        // The search on the empty list leaves the clinic screen in place.
        assertTrue(shown() instanceof DoctorScheduleChooseLpuFragment);
    }

    /** The app restored from its saved state, as after the system ended it in the background, goes on from a group's clinics. */
    @Test
    public void groupsClinicsRestoredFromSavedStateLeadToTheDivisions() {
        choose("Поликлиники");
        Bundle state = new Bundle();
        // Runs the lifecycle down to destroy, saving state on the way, as the system does before
        // ending a backgrounded app.
        controller.pause().saveInstanceState(state).stop().destroy();
        Parcel parcel = Parcel.obtain();
        // Writing the Bundle through a Parcel makes saved fragment state really marshalled instead
        // of kept as live objects.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // Lets Parcelable values in the restored bundle be rebuilt from the app's classes.
        restored.setClassLoader(BaseActivity.class.getClassLoader());

        // A new activity built from the restored bundle, so nothing of the first instance survives
        // except that state.
        activity = Robolectric.buildActivity(BaseActivity.class).setup(restored).get();
        choose("Городская поликлиника №1");

        assertTrue(shown() instanceof DoctorScheduleChooseDivisionFragment);
        // The clinic reached from the restored list has two divisions on the stub server.
        assertEquals(2, list().getAdapter().getItemCount());
    }
}
