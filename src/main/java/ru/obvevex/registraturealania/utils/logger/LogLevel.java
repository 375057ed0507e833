package ru.obvevex.registraturealania.utils.logger;

/**
 * Level of logging
 */
public enum LogLevel {
    /**
     * Prints all logs
     */
    FULL,
    /**
     * No log will be printed
     */
    NONE
}
