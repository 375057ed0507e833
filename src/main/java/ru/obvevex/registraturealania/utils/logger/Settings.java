/*
 * Holds the logger's level, which stays FULL until logLevel changes it; logLevel returns this so
 * that calls can chain.
 */
package ru.obvevex.registraturealania.utils.logger;

/**
 * Logger configuration, returned by {@link Logger#init(String)}.
 */
public final class Settings {

    private LogLevel logLevel = LogLevel.FULL;

    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
