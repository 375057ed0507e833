package ru.obvevex.registraturealania.network.events.doctorschedule;

/**
 * Пустое расписание для конкретного врача
 */
public class DoctorDataScheduleIsEmptyEvent { }
