/*
 * Mutable holder of a medical profile name, which is set in the constructor and can be replaced
 * later through the setter.
 */
package ru.obvevex.registraturealania.models;

public class MedicalProfile{
    private String mProfileName;

    public MedicalProfile(String profileName){
        mProfileName = profileName;
    }

    public String getProfileName(){
        return mProfileName;
    }

    public void setProfileName(String profileName){
        mProfileName = profileName;
    }
}
