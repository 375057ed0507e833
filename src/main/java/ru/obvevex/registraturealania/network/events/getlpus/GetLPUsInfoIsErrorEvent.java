/*
 * Forwards code and message to BaseErrorEvent unchanged; its class alone marks a failed
 * medical-institution list request.
 */
package ru.obvevex.registraturealania.network.events.getlpus;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Ошибка при получении списка медицинских учреждений
 */
public class GetLPUsInfoIsErrorEvent extends BaseErrorEvent {
  public GetLPUsInfoIsErrorEvent(int code, String message) {
    super(code, message);
  }
}
