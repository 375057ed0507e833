package ru.obvevex.registraturealania.network.events.doctorschedule;

/**
 * Пустое расписание врачей
 */
public class DoctorScheduleIsEmptyEvent { }
