/*
 * Static helpers over Android services and Joda-Time: hiding the soft keyboard, stopping a service
 * only when the activity manager lists it as running, adding and deleting calendar events, parsing
 * server date strings and reading the whole-hour UTC offset. The calendar insert depends on both
 * offset methods, because their difference shifts the appointment time before it is stored, and
 * removal must match that stored start.
 */
package ru.obvevex.registraturealania.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.ShowingDateTime;

/**
 * Useful methods that for some reason not in Android Lib.
 */
public final class AndroidUtils {

    /**
     * A null view or an input method manager reporting no active input means nothing is done; the
     * view's window token selects the window whose keyboard is hidden.
     */
    public static void hideSoftKeyboard(View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The system property "registrature.endpoint" points the app at another backend (the stand-in in stubs/).
     */
    public static String getRestEndpoint() {
        return System.getProperty("registrature.endpoint", "https://medreg.gov39.ru/rpc/er");
    }

    /**
     * A null context, or a service that isServiceRunning does not find, sends no stop intent.
     */
    public static void stopService(Context context, Class<?> serviceClass) {
        if (context != null && isServiceRunning(context, serviceClass)) {
            context.stopService(new Intent(context, serviceClass));
        }
    }

    /**
     * Compares fully qualified class names against the running services; Integer.MAX_VALUE asks
     * for the whole list instead of a capped number.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The keyboard is hidden only when some view has focus and is attached to a window.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null)
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void createEventInCalendarWithoutConfirmation(Context context, Appointment appointment) {
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();

        // The raw offset leaves out daylight saving and the current offset includes it, so the
        // delta is non-zero only while daylight saving applies. Example: raw +2 h and current +3 h
        // give 2 - 3 = -1, and minusHours(-1) moves the event one hour later.
        long zoneDelta = getCurrentTimeZoneOffset();
        int appZoneDelta = (int) (getTimeZoneOffset() - zoneDelta);

        DateTime dt = appointment.getDateTime();
        // The shifted time is written back into the passed appointment, so the caller's object
        // keeps it afterwards.
        appointment.setDateTime(dt.minusHours(appZoneDelta));

        values.put(CalendarContract.Events.DTSTART, appointment.getDateTime().getMillis());
        values.put(CalendarContract.Events.TITLE, appointment.getService());
        values.put(CalendarContract.Events.DESCRIPTION,
                String.format("%s, %s, %s, %s", appointment.getAgency(), appointment.getHospital(), appointment.getDoctor(), appointment.getAddress()));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        // Each inserted event lasts 20 minutes from the shifted start.
        values.put(CalendarContract.Events.DTEND, appointment.getDateTime().plusMinutes(20).getMillis());
        values.put(CalendarContract.Events.HAS_ALARM, 1);

        // If WRITE_CALENDAR is not granted, the values are dropped and no error is reported.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            cr.insert(CalendarContract.Events.CONTENT_URI, values);
        }
    }

    /**
     * Deletes only events whose title and start millis both equal the arguments, so startDate must
     * be the instant stored as DTSTART, with any insert-time shift included. Nothing happens
     * without WRITE_CALENDAR.
     */
    public static void removeEventFromCalendar(Context context, Date startDate, String title) {
        ContentResolver cr = context.getContentResolver();
        String where = CalendarContract.Events.TITLE + "=? AND " +
                CalendarContract.Events.DTSTART + "=?";

        String[] selArgs = new String[]{title, String.valueOf(startDate.getTime())};
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)
            cr.delete(CalendarContract.Events.CONTENT_URI, where, selArgs);
    }

    /**
     * Tries day.month.year with hours and minutes first and falls back to the date-only pattern; a
     * string matching neither lets the second IllegalArgumentException escape.
     */
    public static ShowingDateTime parseShowingDateTime(String serverShortDts) {
        DateTimeFormatter shortFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");
        try {
            return new ShowingDateTime(formatter.parseLocalDateTime(serverShortDts));
        } catch (IllegalArgumentException e) {
            return new ShowingDateTime(shortFormatter.parseLocalDateTime(serverShortDts));
        }
    }

    /**
     * TimeUnit truncates, so a +5:30 zone (19 800 000 ms) gives 5.
     */
    public static long getTimeZoneOffset() {

        long hours = 0;

        GregorianCalendar cal = new GregorianCalendar();
        TimeZone tz = cal.getTimeZone();
        int milliSec = tz.getRawOffset(); // milliseconds from GMT

        hours = TimeUnit.HOURS.convert(milliSec, TimeUnit.MILLISECONDS);

        return hours;
    }

    /**
     * Offset of Joda's default zone at this moment, daylight saving included, truncated to whole
     * hours.
     */
    public static long getCurrentTimeZoneOffset() {
        long tzHours = 0;
        DateTimeZone zone = DateTimeZone.getDefault();
        long instant = DateTime.now().getMillis();

        int offsetInMilliseconds = zone.getOffset(instant);
        tzHours = TimeUnit.MILLISECONDS.toHours(offsetInMilliseconds);

        return tzHours;
    }
}
