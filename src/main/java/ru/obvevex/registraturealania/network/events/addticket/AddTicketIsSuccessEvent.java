/*
 * Pairs the server's response to adding a ticket with the appointment it concerns, so subscribers
 * receive both in one object. Both are stored exactly as passed, without null checks or copying,
 * and either can be replaced later through its setter.
 */
package ru.obvevex.registraturealania.network.events.addticket;

import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.responsemodels.AddTicketResponseModel;

/**
 * Успешное добавление талона на прием.
 */
public class AddTicketIsSuccessEvent {

    private AddTicketResponseModel response;
    private Appointment mAppointment;

    public AddTicketIsSuccessEvent(AddTicketResponseModel response, Appointment appointment) {
        this.response = response;
        this.mAppointment = appointment;
    }

    public AddTicketResponseModel getResponse() {
        return response;
    }

    public void setResponse(AddTicketResponseModel response) {
        this.response = response;
    }

    public Appointment getAppointment() {
        return mAppointment;
    }

    public void setAppointment(Appointment appointment) {
        this.mAppointment = appointment;
    }
}
