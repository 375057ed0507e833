package ru.obvevex.registraturealania.network.events.emptylogin;

/**
 * При входе с пустым логином и паролем
 */
public class EmptyLoginIsSuccessEvent { }
