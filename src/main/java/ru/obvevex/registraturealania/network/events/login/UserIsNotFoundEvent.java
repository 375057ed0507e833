package ru.obvevex.registraturealania.network.events.login;

/**
 * Авторизация успешна, но система не имеет пользователя в разделе РА
 */

public class UserIsNotFoundEvent {}
