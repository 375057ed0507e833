/*
 * Bundles a warning message from deleting a ticket with the slot id, external system name, and the
 * ticket's time and title, so a subscriber can identify the ticket concerned. Every value is
 * stored as passed, without checks.
 */
package ru.obvevex.registraturealania.network.events.deleteticket;

import java.util.Date;

public class DeleteTicketWarningEvent {

  private String message;
  private String exSystem;
  private String slotId;
  private Date ticketTime;
  private String ticketTitle;

  /**
   * Argument order differs from field order: slotId comes first, then message and exSystem.
   */
  public DeleteTicketWarningEvent(String slotId, String message, String exSystem, Date ticketTime,
      String ticketTitle) {
    // All three leading parameters are Strings, so a call that swaps them still compiles; only
    // argument position keeps them right.
    this.slotId = slotId;
    this.message = message;
    this.exSystem = exSystem;
    this.ticketTime = ticketTime;
    this.ticketTitle = ticketTitle;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getSlotId() {
    return slotId;
  }

  public void setSlotId(String slotId) {
    this.slotId = slotId;
  }

  public String getExSystem() {
    return exSystem;
  }

  public void setExSystem(String exSystem) {
    this.exSystem = exSystem;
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
