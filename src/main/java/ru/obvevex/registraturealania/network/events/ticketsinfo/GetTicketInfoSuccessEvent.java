package ru.obvevex.registraturealania.network.events.ticketsinfo;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.TicketInfo;

/**
 * Success outcome of fetching tickets; an empty result is reported by TicketsInfoIsEmpty instead.
 */
public class GetTicketInfoSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при отсутствии ошибок при получении данных по талонам
    //Одна функция - это оповещение соответствующих адаптеров об отсутствии ошибки или о получении данных

    private ArrayList<TicketInfo> mTicketsInfo;

    /**
     * Stores the given list reference itself, without copying it.
     */
    public GetTicketInfoSuccessEvent(ArrayList<TicketInfo> ticketsInfo){
        mTicketsInfo = ticketsInfo;
    }

    public ArrayList<TicketInfo> getTicketsInfo() {
        return mTicketsInfo;
    }

    /**
     * Replaces the list reference; any subscriber reading later sees the new list.
     */
    public void setTicketsInfo(ArrayList<TicketInfo> ticketsInfo) {
        mTicketsInfo = ticketsInfo;
    }
}
