/*
 * Static accessors over the app's default SharedPreferences for first-launch, auth-cookie,
 * token-cookie and anonymous-session state. Each method checks the context first: if it is null,
 * the method returns false or null or writes nothing. Otherwise it uses the application context's
 * preferences. Signed-in state is marked only by the auth-data key being present.
 */
package ru.obvevex.registraturealania.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {
    public static final String PREF_FIRST_LAUNCH = "pref_first_launch";
    public static final String PREF_AUTH_DATA = "pref_auth_data";
    public static final String PREF_AUTH_TOKEN = "pref_auth_token";
    public static final String PREF_ANONYMOUS_SESSION = "pref_anonymous_session";

    /**
     * Returns true only while the key was never set, and sets it then; every later call gives
     * false.
     */
    public static boolean isFirstLaunch(Context context) {
        if (context == null)
            return false;
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!sPrefs.contains(PREF_FIRST_LAUNCH)) {
            sPrefs.edit().putBoolean(PREF_FIRST_LAUNCH, false).apply();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only checks that the key exists, so a stored empty cookie string still counts as signed in.
     */
    public static boolean isSignedIn(Context context) {
        if (context == null)
            return false;
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return sPrefs.contains(PREF_AUTH_DATA);
    }

    /**
     * Returns null for a null context and an empty string when nothing is stored.
     */
    public static String getAuthCookies(Context context) {
        if (context == null)
            return null;
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString(PREF_AUTH_DATA, "");
    }

    public static String getTokenCookies(Context context) {
        if (context == null)
            return null;
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString(PREF_AUTH_TOKEN, "");
    }

    public static void saveAuthCookies(Context context, String cookies) {
        if (context == null || cookies == null)
            return;
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString(PREF_AUTH_DATA, cookies).apply();
    }

    public static void saveToken(Context context, String tokenValue, String tokenName) {
        if (context == null || tokenValue == null)
            return;
        // Stores a cookie whose value is percent-encoded JSON: name "t" and value "v" give
        // tokens=%7B%22t%22%3A%22v%22%7D;, that is tokens={"t":"v"};.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString(PREF_AUTH_TOKEN, "tokens=%7B%22" + tokenName + "%22%3A%22" + tokenValue + "%22%7D;").apply();
    }

    /**
     * Overwrites the flag read by isSessionAnonymous, which defaults to false.
     */
    public static void setSessionStatus(Context context, boolean isAnonSession) {
        if (context == null)
            return;
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putBoolean(PREF_ANONYMOUS_SESSION, isAnonSession).apply();
    }

    public static boolean isSessionAnonymous(Context context) {
        if (context == null)
            return false;
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean(PREF_ANONYMOUS_SESSION, false);
    }

    /**
     * Empties every key in the default file, so the next isFirstLaunch returns true again and
     * isSignedIn returns false.
     */
    public static void clearPreferences(Context context){
        if (context == null)
            return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
    }

}
