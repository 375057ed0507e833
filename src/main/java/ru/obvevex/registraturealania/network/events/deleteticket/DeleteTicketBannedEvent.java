package ru.obvevex.registraturealania.network.events.deleteticket;

/**
 * The server refused to delete the ticket; carries its message.
 */
public class DeleteTicketBannedEvent {
  /**
   * Set only in the constructor; there is no setter.
   */
  private String message;

  public DeleteTicketBannedEvent(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
