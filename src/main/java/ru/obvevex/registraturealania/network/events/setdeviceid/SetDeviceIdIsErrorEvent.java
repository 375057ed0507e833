package ru.obvevex.registraturealania.network.events.setdeviceid;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of setting the device id; code and message go to BaseErrorEvent.
 */
public class SetDeviceIdIsErrorEvent extends BaseErrorEvent{
    public SetDeviceIdIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
