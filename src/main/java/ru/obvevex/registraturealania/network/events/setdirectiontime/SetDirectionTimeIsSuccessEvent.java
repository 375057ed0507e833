package ru.obvevex.registraturealania.network.events.setdirectiontime;

import ru.obvevex.registraturealania.models.Appointment;

/**
 * Pairs the resulting appointment with the ticket id it was set for, so subscribers can match it.
 */
public class SetDirectionTimeIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при успешной установке времени по направлению
    //Одна функция - это оповещение соответствующих адаптеров о том, что время успешно установлено
    private Appointment mAppointment;
    private String mTicketInfoId;

    /**
     * Either argument may be null; nothing here checks them.
     */
    public SetDirectionTimeIsSuccessEvent(Appointment appointment, String ticketInfoId){
        mAppointment = appointment;
        mTicketInfoId = ticketInfoId;
    }

    public Appointment getAppointment() {
        return mAppointment;
    }

    public void setAppointment(Appointment appointment) {
        mAppointment = appointment;
    }

    public String getTicketInfoId() {
        return mTicketInfoId;
    }

    /**
     * Changing the id here does not change the stored appointment; the two fields are independent.
     */
    public void setTicketInfoId(String ticketInfoId) {
        mTicketInfoId = ticketInfoId;
    }
}
