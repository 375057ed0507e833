package ru.obvevex.registraturealania.network.events.directionsinfo;

/**
 * Пустой список направлений
 */
public class DirectionInfoListIsEmptyEvent {}
