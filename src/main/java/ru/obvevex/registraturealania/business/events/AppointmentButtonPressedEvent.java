/*
 * Carries three string ids from an appointment button press: a direction service id, a service id
 * and an LPU id.
 */
package ru.obvevex.registraturealania.business.events;

public class AppointmentButtonPressedEvent {

    /**
     * All three fields have setters, so a receiver can change them after the event is built.
     */
    private String mDirectionServiceId;
    private String mServiceId;
    private String mLPUId;

    /**
     * Arguments are in direction, service, LPU order.
     */
    public AppointmentButtonPressedEvent(String directionServiceId, String serviceId, String LPUId) {
        mDirectionServiceId = directionServiceId;
        mServiceId = serviceId;
        mLPUId = LPUId;
    }

    public String getDirectionServiceId() {
        return mDirectionServiceId;
    }

    public void setDirectionServiceId(String directionServiceId) {
        mDirectionServiceId = directionServiceId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public String getLPUId() {
        return mLPUId;
    }

    public void setLPUId(String LPUId) {
        mLPUId = LPUId;
    }
}
