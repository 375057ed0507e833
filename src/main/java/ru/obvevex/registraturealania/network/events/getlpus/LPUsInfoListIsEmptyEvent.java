package ru.obvevex.registraturealania.network.events.getlpus;

/**
 * Получен список медицинских учреждений, но он пуст
 */
public class LPUsInfoListIsEmptyEvent { }
