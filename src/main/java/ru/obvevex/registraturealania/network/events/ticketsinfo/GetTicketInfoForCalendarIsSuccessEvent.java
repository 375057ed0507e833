package ru.obvevex.registraturealania.network.events.ticketsinfo;

import ru.obvevex.registraturealania.models.Appointment;

/**
 * Carries a single appointment for the calendar rather than a list of tickets.
 */
public class GetTicketInfoForCalendarIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при отсутствии ошибок при получении данных о записи в календарь
    //Одна функция - это оповещение соответствующих адаптеров об отсутствии ошибки или о получении данных
    private Appointment mAppointment;

    /**
     * The appointment may be null; nothing here checks it.
     */
    public GetTicketInfoForCalendarIsSuccessEvent(Appointment appointment) {
        mAppointment = appointment;
    }

    public Appointment getAppointment() {
        return mAppointment;
    }

    /**
     * Replaces the held appointment; subscribers already holding the old one keep it.
     */
    public void setAppointment(Appointment appointment) {
        mAppointment = appointment;
    }

}
