/*
 * Carries the time and title of a deleted ticket to subscribers. The Date is kept by reference,
 * not copied, so later changes to the caller's object show through getTicketTime.
 */
package ru.obvevex.registraturealania.network.events.deleteticket;

import java.util.Date;

/**
 * Успешное удаление талона на прием.
 */
public class DeleteTicketIsSuccessEvent {

  private Date ticketTime;
  private String ticketTitle;

  public DeleteTicketIsSuccessEvent(Date ticketTime, String ticketTitle) {
    this.ticketTime = ticketTime;
    this.ticketTitle = ticketTitle;
  }

  public Date getTicketTime() {
    return ticketTime;
  }

  public void setTicketTime(Date ticketTime) {
    this.ticketTime = ticketTime;
  }

  public String getTicketTitle() {
    return ticketTitle;
  }

  public void setTicketTitle(String ticketTitle) {
    this.ticketTitle = ticketTitle;
  }
}
