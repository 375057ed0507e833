package ru.obvevex.registraturealania.network.events.emptylogin;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * При неудачном входе с пустым логином и паролем
 */
public class EmptyLoginIsErrorEvent extends BaseErrorEvent {
  /**
   * Error event for login with an empty login and password, carrying the code and message.
   */
  public EmptyLoginIsErrorEvent(int code, String message) {
    super(code, message);
  }
}
