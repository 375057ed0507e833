package ru.obvevex.registraturealania.utils;

import android.content.Context;

import ru.obvevex.registraturealania.R;

/**
 * Screen-size checks, read from resources (R.bool.isTablet is true in the sw600dp values).
 */
public class DeviceScreenManager {

    public static boolean isTablet(Context context) {
        // Reads the resource on every call, so the answer follows the current configuration.
        return context.getResources().getBoolean(R.bool.isTablet);
    }
}
