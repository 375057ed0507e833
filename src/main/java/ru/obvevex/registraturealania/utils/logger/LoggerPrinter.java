/*
 * Formats log messages and writes them to the Android log under one tag, and drops everything when
 * the log level is NONE. Each level method passes its priority to log. log formats the message,
 * appends the stack trace when a throwable is given, and splits the text into pieces of at most
 * CHUNK_SIZE characters so that each fits in one log line. json pretty-prints its input with
 * two-space indentation and logs it at debug level; xml logs its input unchanged.
 */
package ru.obvevex.registraturealania.utils.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prints through {@link Log} with the tag given to {@link #init(String)}.
 */
final class LoggerPrinter implements Printer {

    /**
     * Length of the piece sent in one Log.println call; a text of 9000 characters goes out as
     * 4000, 4000 and 1000.
     */
    private static final int CHUNK_SIZE = 4000;

    /**
     * Default tag, used until init replaces it.
     */
    private String tag = "PRETTYLOGGER";
    private final Settings settings = new Settings();

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public Settings init(String tag) {
        // Returns the shared settings, so a caller can chain a logLevel call onto init.
        this.tag = tag;
        return settings;
    }

    @Override
    public void json(String json) {
        try {
            // A leading '[' selects JSONArray and anything else selects JSONObject. A null json
            // throws NullPointerException at trim; the catch below turns that into an "Invalid
            // Json" error line.
            String text = json.trim();
            d(text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2));
        } catch (JSONException | NullPointerException e) {
            e(e, "Invalid Json");
        }
    }

    @Override
    public void xml(String xml) {
        d(xml);
    }

    @Override
    public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    private void log(int priority, Throwable throwable, String message, Object... args) {
        // Only NONE silences output; any other level lets every priority through.
        if (settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        // Messages often hold a '%' (encoded URLs, cookies): format only when there is something to format.
        String text = args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
        if (throwable != null) {
            text += "\n" + Log.getStackTraceString(throwable);
        }
        // The i == 0 term makes an empty text print once, as an empty line. Any longer text
        // advances by CHUNK_SIZE until its end.
        for (int i = 0; i < text.length() || i == 0; i += CHUNK_SIZE) {
            Log.println(priority, tag, text.substring(i, Math.min(text.length(), i + CHUNK_SIZE)));
        }
    }
}
