/*
 * Forwards the login failure code and message to BaseErrorEvent unchanged, adding no state of its
 * own.
 */
package ru.obvevex.registraturealania.network.events.login;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Ошибка при авторизации + полученный код
 */
public class LoginErrorEvent extends BaseErrorEvent {
    public LoginErrorEvent(int code, String message) {
        super(code, message);
    }

}
