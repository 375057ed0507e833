package ru.obvevex.registraturealania.network.events.setpassword;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of changing the password; cause and message go unchanged to BaseErrorEvent.
 */
public class SettingPasswordIsErrorEvent extends BaseErrorEvent {
    public SettingPasswordIsErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
