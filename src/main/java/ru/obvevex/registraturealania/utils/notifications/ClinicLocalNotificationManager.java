/*
 * Schedules a one-shot reminder alarm for the day before an appointment, and only when that moment
 * is still in the future. The broadcast intent carries the formatted appointment time and an
 * integer id under the extra keys that LocalNotificationReceiver reads. addId records each id in
 * AppSettings so pending reminders get distinct request codes.
 */
package ru.obvevex.registraturealania.utils.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.utils.AndroidUtils;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.Constants;

public class ClinicLocalNotificationManager {

    public static void createNotification(Appointment appointment) {
        Context context = App.context;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        DateTime dateTime = appointment.getDateTime();
        DateTime yesterday = dateTime.minusDays(1);
        long currentTimeZoneOffset = AndroidUtils.getCurrentTimeZoneOffset();
        long timeZoneOffset = AndroidUtils.getTimeZoneOffset();
        // diff is used as a number of hours. For example, offsets of 3 and 2 give a diff of 1, so
        // the alarm fires at 8:00 and the displayed time is shifted one hour later. 9 - diff must
        // stay within 0..23 for withHourOfDay.
        int diff = (int) (timeZoneOffset - currentTimeZoneOffset);
        DateTime dateTimeNotification = yesterday.withHourOfDay(9 - diff).withMinuteOfHour(0);
        // Joda's compareTo returns 1 only when the reminder is later than now, so reminder times
        // that have already passed schedule nothing.
        if (dateTimeNotification.compareTo(DateTime.now()) == 1) {
            Intent intent = new Intent("alarm");
            intent.putExtra(Constants.EXTRA_NOTIFICATION, DateTimeFormat.forPattern("HH:mm dd.MM.yyyy")
                    .print(dateTime.plusHours(diff)));
            int id = addId(appointment.getId().hashCode());
            intent.putExtra("id", id);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, 0);
            alarmManager.set(AlarmManager.RTC, dateTimeNotification.getMillis(), pendingIntent);
        }
    }

    /**
     * Starts from the appointment id's hash and steps past every id already stored. For example,
     * if 42 and 43 are taken, 44 is saved and returned.
     */
    private static int addId(int id) {
        Set<String> ids = AppSettings.getNotificationIds();
        if (ids != null) {
            while (ids.contains(String.valueOf(id))) {
                id++;
            }
        }
        AppSettings.setNotificationId(String.valueOf(id));
        return id;
    }
}
