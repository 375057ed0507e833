/*
 * Carries no data; its type alone is the signal.
 */
package ru.obvevex.registraturealania.network.events;

public class ExpiredTokenEvent {}
