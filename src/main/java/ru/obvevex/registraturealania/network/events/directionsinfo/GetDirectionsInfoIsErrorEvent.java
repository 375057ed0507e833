/*
 * Sends its code and message unchanged to BaseErrorEvent; subscribers tell this failure from
 * others only by its class.
 */
package ru.obvevex.registraturealania.network.events.directionsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Ошибка при получении списка направлений.
 */
public class GetDirectionsInfoIsErrorEvent extends BaseErrorEvent {
    public GetDirectionsInfoIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
