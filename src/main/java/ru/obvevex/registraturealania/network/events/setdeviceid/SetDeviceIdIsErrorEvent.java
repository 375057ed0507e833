package ru.obvevex.registraturealania.network.events.setdeviceid;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of setting the device id; cause and message go to BaseErrorEvent.
 */
public class SetDeviceIdIsErrorEvent extends BaseErrorEvent{
    public SetDeviceIdIsErrorEvent(int cause, String message) {
        super(cause, message);
    }
}
