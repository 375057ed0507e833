/*
 * Robolectric tests for ticket reminders, push notifications and push-token registration, read
 * through the shadow AlarmManager and NotificationManager and the StubServer's ticket and device
 * data. A reminder comes from signing in with UpcomingAppointmentsTest.signIn and opening
 * BaseActivity, after which Backend.runActions lets the app see the new ticket and schedule an
 * alarm. A push message is delivered by starting ClinicFcmListenerService with an intent that
 * carries the body as an extra. Settings are written to default SharedPreferences before the step
 * they are meant to affect.
 */
package ru.obvevex.registraturealania.utils.notifications;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import clinicstub.StubServer;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.business.activities.StartActivity;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.business.fragments.UpcomingAppointmentsTest;
import ru.obvevex.registraturealania.network.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders of tickets, push messages and the registration of the push token with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private StubServer server;
    /**
     * The Robolectric application, used for system services, preferences and string resources.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted as in UpcomingAppointmentsTest, so opening the main screen follows the same path
        // there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
    }

    /** The person's one ticket, newly seen on the main screen, and the alarm that booking it scheduled. */
    private ShadowAlarmManager.ScheduledAlarm reminderOfNewTicket() {
        UpcomingAppointmentsTest.signIn("er-123-456-789 00", "ivanov2024", "101@mis2401");
        Robolectric.buildActivity(BaseActivity.class).setup();
        Backend.runActions();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms().getScheduledAlarms();
        // Agent 101@mis2401 has one ticket, so exactly one alarm is expected; more or none fails
        // here.
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private String ticketTime() {
        // The ticket's time as the server sends it, in the "dd.MM.yyyy HH:mm" form the checks
        // below parse and slice.
        return server.tickets("101@mis2401").get(0).get("rec_date").asText();
    }

    private void setting(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
    }

    private void push(String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.body", body);
        // startCommand with flags 0 and start id 1 passes the intent to onStartCommand, which
        // wraps the extras in a RemoteMessage for onMessageReceived.
        Robolectric.buildService(ClinicFcmListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void newTicketSchedulesReminderAtNineTheDayBefore() {
        ShadowAlarmManager.ScheduledAlarm alarm = reminderOfNewTicket();

        // For a ticket at 14:20, the expected trigger is 09:00:00.000 on the previous day, worked
        // out in the JVM's default time zone.
        long nineTheDayBefore = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm").parseDateTime(ticketTime())
                .minusDays(1).withTime(9, 0, 0, 0).getMillis();
        assertEquals(nineTheDayBefore, alarm.getTriggerAtMs());
    }

    @Test
    public void firedReminderShowsTicketTimeAndOpensStart() {
        alarms().fireAlarm(reminderOfNewTicket());
        shadowOf(getMainLooper()).idle();

        Notification notification = notifications().get(0);
        // Characters 11 onward of rec_date are "HH:mm" and the first ten are "dd.MM.yyyy", so the
        // expected text puts the time first, then the date.
        String time = ticketTime().substring(11) + " " + ticketTime().substring(0, 10);
        assertEquals(app.getString(R.string.notification_appointment_message) + " " + time,
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must start StartActivity, read from the intent saved in its
        // PendingIntent.
        assertEquals(StartActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The settings file, as a later start of the app reads it. */
    private String settingsFile() throws Exception {
        // Queued main-thread work is allowed to finish first. The file is then read from disk
        // rather than through SharedPreferences, so only values already written to it count.
        shadowOf(getMainLooper()).idle();
        // The path uses the app's own settings file name, as a later start of the app would open
        // it.
        File file = new File(app.getDataDir(), "shared_prefs/null.klg.shared_prefs_settings.xml");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String id(ShadowAlarmManager.ScheduledAlarm alarm) {
        // The alarm's "id" extra, 0 when absent, in the <string> element form that
        // SharedPreferences uses for entries of a stored string set.
        return "<string>" + shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0) + "</string>";
    }

    /** A second person's reminder id is added to the stored ids, and a fired one removed, on disk too. */
    @Test
    public void reminderIdsReachTheSettingsFile() throws Exception {
        ShadowAlarmManager.ScheduledAlarm first = reminderOfNewTicket();
        // Signing in again with 102@mis2401 alone and reopening the main screen schedules that
        // person's reminder beside the first.
        UpcomingAppointmentsTest.signIn("er-123-456-789 00", "ivanov2024", "102@mis2401");
        Robolectric.buildActivity(BaseActivity.class).setup();
        Backend.runActions();
        // The order of scheduled alarms is not relied on; whichever one is not the first alarm is
        // taken as the second.
        ShadowAlarmManager.ScheduledAlarm second = alarms().getScheduledAlarms().get(0) == first
                ? alarms().getScheduledAlarms().get(1) : alarms().getScheduledAlarms().get(0);

        assertTrue(settingsFile().contains(id(first)));
        assertTrue(settingsFile().contains(id(second)));

        // Firing the reminder has to remove its own id from the file while the other person's id
        // stays.
        alarms().fireAlarm(first);
        assertFalse(settingsFile().contains(id(first)));
        assertTrue(settingsFile().contains(id(second)));
    }

    @Test
    public void firedReminderShowsNothingWhenItsSettingIsOff() {
        // This setting key switches reminders off; the alarm still exists, but firing it shows
        // nothing.
        setting("notification_directions_to_specialists", false);

        alarms().fireAlarm(reminderOfNewTicket());
        shadowOf(getMainLooper()).idle();

        assertTrue(notifications().isEmpty());
    }

    @Test
    public void pushMessageShowsItsBody() {
        push("Приём 15.01 перенесён");

        Notification notification = notifications().get(0);
        assertEquals("Приём 15.01 перенесён", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(StartActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushMessageShowsNothingWhenItsSettingIsOff() {
        // This key switches push messages off, so a delivered push shows no notification.
        setting("notification_visits_to_doctor", false);

        push("Приём 15.01 перенесён");

        assertTrue(notifications().isEmpty());
    }

    @Test
    public void tokenFromPushServiceIsRegisteredWhenChoosingPerson() {
        UpcomingAppointmentsTest.signIn("er-123-456-789 00", "ivanov2024", "101@mis2401");
        Robolectric.buildActivity(UsersActivity.class).setup();
        Backend.runActions();
        // Choosing a person before any token exists registers no device on the server.
        assertTrue(server.devices().isEmpty());

        // The token arrives through onNewToken. Only the next time the person-choosing screen
        // opens is it sent, together with the signed-in username.
        Robolectric.buildService(ClinicFcmListenerService.class).create().get().onNewToken("push-token-1");
        Robolectric.buildActivity(UsersActivity.class).setup();
        Backend.runActions();

        assertEquals(1, server.devices().size());
        assertEquals("push-token-1", server.devices().get(0).get("device-id").asText());
        assertEquals("er-123-456-789 00", server.devices().get(0).get("username").asText());
    }
}
