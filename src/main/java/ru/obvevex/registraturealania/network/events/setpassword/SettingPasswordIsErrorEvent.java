package ru.obvevex.registraturealania.network.events.setpassword;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of changing the password; code and message go unchanged to BaseErrorEvent.
 */
public class SettingPasswordIsErrorEvent extends BaseErrorEvent {
    public SettingPasswordIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
