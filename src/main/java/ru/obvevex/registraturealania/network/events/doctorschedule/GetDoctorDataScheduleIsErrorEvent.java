/*
 * Sends its code and message unchanged to BaseErrorEvent; subscribers tell this failure from
 * others only by its class.
 */
package ru.obvevex.registraturealania.network.events.doctorschedule;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Ошибка получения списка расписания врача
 */
public class GetDoctorDataScheduleIsErrorEvent extends BaseErrorEvent {
    public GetDoctorDataScheduleIsErrorEvent(int code, String message) {
        super(code, message);
    }
}
