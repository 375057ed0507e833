package ru.obvevex.registraturealania.utils.logger;

/**
 * Logger is a wrapper of {@link android.util.Log}
 * But more pretty, simple and powerful
 */
public final class Logger {

    /**
     * Tag used by init() when no custom tag is given.
     */
    private static final String DEFAULT_TAG = "PRETTYLOGGER";
    /**
     * One shared printer for the whole process, so settings from init apply to every later call.
     */
    private static final Printer printer = new LoggerPrinter();

    private Logger() {
        // no instance
    }

    /**
     * It is used to init Logger
     *
     * @return {@link Settings} for further configuration
     */
    public static Settings init() {
        // Call before logging to configure output; the returned Settings allow further chained
        // configuration.
        return printer.init(DEFAULT_TAG);
    }

    /**
     * It is used to init Logger with tag
     *
     * @param tag custom tag for this Logger
     * @return {@link Settings} for further configuration
     */
    public static Settings init(String tag) {

        return printer.init(tag);
    }

    /**
     * Log a message with {@link android.util.Log#DEBUG} priority.
     *
     * @param message The message you would like logged.
     */
    public static void d(String message, Object... args) {

        printer.d(message, args);
    }

    /**
     * Log a message with {@link android.util.Log#ERROR} priority.
     *
     * @param message The message you would like logged.
     */
    public static void e(String message, Object... args) {

        // Passes a null throwable so only the formatted message is logged at error priority.
        printer.e(null, message, args);
    }

    /**
     * Log a message with {@link android.util.Log#ERROR} priority.
     *
     * @param throwable An exception to log
     */
    public static void e(Throwable throwable, String message, Object... args) {

        printer.e(throwable, message, args);
    }

    /**
     * Log a message with {@link android.util.Log#INFO} priority.
     *
     * @param message The message you would like logged.
     */
    public static void i(String message, Object... args) {

        printer.i(message, args);
    }

    /**
     * Log a message with {@link android.util.Log#VERBOSE} priority.
     *
     * @param message The message you would like logged.
     */
    public static void v(String message, Object... args) {

        printer.v(message, args);
    }

    /**
     * Log a message with {@link android.util.Log#WARN} priority.
     *
     * @param message The message you would like logged.
     */
    public static void w(String message, Object... args) {

        printer.w(message, args);
    }

    /**
     * Log a message with {@link android.util.Log#ASSERT} priority.
     *
     * @param message The message you would like logged.
     */
    public static void wtf(String message, Object... args) {

        printer.wtf(message, args);
    }

    /**
     * Formats the json content and print it
     *
     * @param json the json content
     */
    public static void json(String json) {

        // Pretty-prints the given json string through the shared printer.
        printer.json(json);
    }

    /**
     * Formats the xml content and print it
     *
     * @param xml the xml content
     */
    public static void xml(String xml) {

        // Pretty-prints the given xml string through the shared printer.
        printer.xml(xml);
    }
}
