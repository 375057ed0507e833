/*
 * Immutable holder of a doctor's name, which is set once in the constructor.
 */
package ru.obvevex.registraturealania.models;

public class Doctor{
    private String mName;

    public Doctor(String name){
        mName = name;
    }

    public String getName(){
        return mName;
    }
}
