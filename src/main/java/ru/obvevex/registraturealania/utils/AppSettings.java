/*
 * Static getters and setters for app state kept in one private SharedPreferences file: the entered
 * code, username, flags, device id and two string sets for upcoming appointments and notification
 * ids. Every call opens the file through App.context, so it must be set before any method here
 * runs. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background. Set updates read the stored set, copy it, change the copy and store that copy.
 */
package ru.obvevex.registraturealania.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class AppSettings {
    private static final String SHARED_PREFS_SETTINGS = ".shared_prefs_settings";

    private static final String KEY_CODE = "value_code_entered";
    private static final String ATTEMPTS_NUMBER = "value_is_has_attempt";
    private static final String USERNAME = "username";
    private static final String IS_CREATE_PASSWORD = "create_password";
    private static final String IS_SENT_TOKEN_TO_SERVER = "sent_token_to_server";
    private static final String DEVICE_ID = "device_id";
    private static final String UPCOMING_APPOINTMENTS = "upcomming_appointment";
    private static final String IS_REGISTER_RECEIVER = "register_receiver";
    private static final String NOTIFICATION_IDS = "notification_id";

    /**
     * The file name joins a fixed prefix to SHARED_PREFS_SETTINGS, so clearSettings empties this
     * file and leaves the default preferences used by PrefUtils alone.
     */
    private static SharedPreferences getSharedPreferences() {
        return App.context.getSharedPreferences("null.klg" + SHARED_PREFS_SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * An empty string also means no code, so setCode("") makes this false again.
     */
    public static boolean isCodeEntered() {
        return !getSharedPreferences().getString(KEY_CODE, "").equals("");
    }

    public static void setCode(String code) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_CODE, code);
        editor.apply();
    }

    public static String getCode() {
        return getSharedPreferences().getString(KEY_CODE, "");
    }

    /**
     * Each call creates a new Locale for the Russian language with no country.
     */
    public static Locale getLocale() {
        return new Locale("RU");
    }

    /**
     * Unlike the other members, this is an instance method, so it needs an AppSettings object.
     */
    public void setEnterCodeAttemptsNumber(int counter) {
        SharedPreferences.Editor preferences = getSharedPreferences().edit();
        preferences.putInt(ATTEMPTS_NUMBER, counter);
        preferences.apply();
    }

    public static void setUsername(String username) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(USERNAME, username);
        editor.apply();
    }

    public static String getUsername() {
        return getSharedPreferences().getString(USERNAME, "");
    }

    public static boolean isCreateNewPassword() {
        return getSharedPreferences().getBoolean(IS_CREATE_PASSWORD, false);
    }

    public static void setCreatePassword(boolean isCreate) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(IS_CREATE_PASSWORD, isCreate);
        editor.apply();
    }

    public static void setSentTokenToServer(boolean sentTokenToServer) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(IS_SENT_TOKEN_TO_SERVER, sentTokenToServer);
        editor.apply();
    }

    public static boolean isSentTokenToServer() {
        return getSharedPreferences().getBoolean(IS_SENT_TOKEN_TO_SERVER, false);
    }

    public static void setDeviceId(String id) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(DEVICE_ID, id);
        editor.apply();
    }

    public static String getDeviceId() {
        return getSharedPreferences().getString(DEVICE_ID, "");
    }

    /**
     * Replaces the whole set stored under this key.
     */
    public static void setUpcomingAppointments(@NonNull Set<String> upcomingAppointments) {
        getSharedPreferences().edit().putStringSet(UPCOMING_APPOINTMENTS, upcomingAppointments).apply();
    }

    @NonNull
    public static Set<String> getUpcomingAppointments() {
        // The returned set may be the instance held by SharedPreferences, which must not be
        // modified in place; the setters below change a copy.
        return getSharedPreferences().getStringSet(UPCOMING_APPOINTMENTS, new HashSet<>());
    }

    /**
     * Adds to a copy of the set from getUpcomingAppointments and stores the copy, so
     * SharedPreferences sees a change and writes it.
     */
    public static void setUpcomingAppointment(@NonNull String upcomingAppointment) {
        Set<String> appointments = new HashSet<>(getUpcomingAppointments());
        appointments.add(upcomingAppointment);
        setUpcomingAppointments(appointments);
    }

    public static boolean isRegisteredReceiver() {
        return getSharedPreferences().getBoolean(IS_REGISTER_RECEIVER, false);
    }

    public static void setIsRegisterReceiver(boolean is) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(IS_REGISTER_RECEIVER, is);
        editor.apply();
    }

    private static void setNotificationIds(@NonNull Set<String> notificationIds) {
        getSharedPreferences().edit().putStringSet(NOTIFICATION_IDS, notificationIds).apply();
    }

    /**
     * Returns null when no set has been stored, while getUpcomingAppointments falls back to an
     * empty set, so callers must check for null.
     */
    @Nullable
    public static Set<String> getNotificationIds() {
        return getSharedPreferences().getStringSet(NOTIFICATION_IDS, null);
    }

    /**
     * Same copy pattern as setUpcomingAppointment; a missing set starts as a new empty one.
     */
    public static void setNotificationId(@NonNull String notificationId) {
        // Example: with nothing stored, adding "7" stores {"7"}; adding "7" again leaves the set
        // unchanged, because a set holds no duplicates.
        Set<String> ids = getNotificationIds();
        if (ids == null) {
            ids = new HashSet<>();
        } else {
            ids = new HashSet<>(ids);
        }
        ids.add(notificationId);
        setNotificationIds(ids);

        // Each addition logs every stored id.
        for (String str : ids)
            Logger.d(str);
    }

    /**
     * Does nothing when no set is stored; the id is removed from a copy, which is stored.
     */
    public static void deleteNotificationId(@NonNull String notificationId) {
        // Removing an id that is absent still stores an unchanged copy.
        Set<String> ids = getNotificationIds();

        if (ids != null) {
            ids = new HashSet<>(ids);
            ids.remove(notificationId);
            setNotificationIds(ids);
        }

        // Logging runs only when a set existed, and an empty set after removal gets its own log
        // line.
        if (ids != null) {
            for (String str : ids)
                Logger.d(str);

            if (ids.isEmpty())
                Logger.d("notification ids is null");
        }
    }

    /**
     * Removes every key in this file in one step, including the code, username, device id and both
     * sets.
     */
    public static void clearSettings() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.apply();
    }
}
