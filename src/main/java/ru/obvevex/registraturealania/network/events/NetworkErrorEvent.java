package ru.obvevex.registraturealania.network.events;

/**
 * При срабатывании ошибки сети
 */
public class NetworkErrorEvent {}
