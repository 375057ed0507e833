/*
 * Shared constant values: intent extra keys, an operating-system label, three sign-in query
 * parameter names and CODE_LENGTH, which is fixed at four.
 */
package ru.obvevex.registraturealania.utils;

public class Constants {
    public static final String ACTION_EXTRA = "action";

    public static final String EXTRA_NOTIFICATION = "ru.obvevex.registrature.extra_notification";

    public static final String DEVICE_OS = "Android";

    /**
     * Query parameters of the address that ends the ESIA sign-in.
     */
    public static final String USER_NAME = "D3ErUsername";
    public static final String ESIA_TOKEN = "D3ErEsiaToken";
    public static final String HAS_PASSWORD = "D3ErHasPassword";
    public static final int CODE_LENGTH = 4;
}
