package ru.obvevex.registraturealania.utils.logger;

/**
 * Logging printer.
 */
public interface Printer {
    /**
     * It is used to get access to all current configuration or to change it
     *
     * @return {@link Settings} for changing the Logger configurations on runtime
     */
    Settings getSettings();

    /**
     * It is used for json pretty print
     *
     * @param json the content to print
     */
    void json(String json);

    /**
     * It is used for xml pretty print
     *
     * @param xml the content to print
     */
    void xml(String xml);

    /**
     * @param tag will replace the DEFAULT_TAG
     *
     * @return {@link Settings} for further configuration
     */
    Settings init(String tag);

    /**
     * Debug log
     *
     * @param message is the object you would like logged.
     * @param args    is the object arguments you would like formatted into to message.
     */
    void d(String message, Object... args);

    /**
     * Error log
     *
     * @param message is the object you would like logged.
     * @param args    is the object arguments you would like formatted into to message.
     */
    void e(String message, Object... args);

    /**
     * Error log
     *
     * @param throwable is the error you would like logged
     * @param message   is the object you would like logged.
     * @param args      is the object arguments you would like formatted into to message.
     */
    void e(Throwable throwable, String message, Object... args);

    /**
     * Info log
     *
     * @param message is the object you would like logged.
     * @param args    is the object arguments you would like formatted into to message.
     */
    void i(String message, Object... args);

    /**
     * Verbose log
     *
     * @param message is the object you would like logged.
     * @param args    is the object arguments you would like formatted into to message.
     */
    void v(String message, Object... args);

    /**
     * Warning log
     *
     * @param message is the object you would like logged.
     * @param args    is the object arguments you would like formatted into to message.
     */
    void w(String message, Object... args);

    /**
     * wtf log
     *
     * @param message is the object you would like logged.
     * @param args    is the object arguments you would like formatted into to message.
     */
    void wtf(String message, Object... args);
}
