/*
 * Carries the name of a chosen medical profile as a string, fixed at construction.
 */
package ru.obvevex.registraturealania.business.events;

public class MedicalProfileChoosedEvent {

    private String mMedicalProfileName;

    public MedicalProfileChoosedEvent(String medicalProfileName) {
        mMedicalProfileName = medicalProfileName;
    }

    public String getMedicalProfileName() {
        return mMedicalProfileName;
    }
}
