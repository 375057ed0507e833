package ru.obvevex.registraturealania.network.events.setdeviceid;

/**
 * Carries no data; the device id itself is not part of this event.
 */
public class SetDeviceIdIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при успешной генерации или при использовании уже готового device_id
    //Одна функция - это оповещение соответствующих адаптеров об отсутствии ошибки или о получении device_id
}
