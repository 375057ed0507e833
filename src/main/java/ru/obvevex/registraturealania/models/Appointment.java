/*
 * Carries one appointment's display details between Android components by implementing Parcelable.
 * It is built with the no-argument constructor and the setters. writeToParcel flattens the fields
 * in a fixed order, and CREATOR rebuilds a copy through the protected Parcel constructor, which
 * must read them in that same order. The date is kept both as free text and as a Joda DateTime,
 * and the DateTime crosses the parcel as epoch milliseconds.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class Appointment implements Parcelable {
    private String mId;
    private String mTitle;
    private String mAgency;
    private String mService;
    private String mDoctor;
    private String mRoom;
    private String mAddress;
    private String mMedicalProfile;
    private String mHospital;
    private String mStringDate;
    private DateTime mDateTime;

    public Appointment(){
    }

    public String getId(){
        return mId;
    }

    public void setId(String id){
        mId = id;
    }

    public String getMedicalProfile(){
        return mMedicalProfile;
    }

    public void setMedicalProfile(String medicalProfile){
        mMedicalProfile = medicalProfile;
    }

    public String getTitle(){
        return mTitle;
    }

    public String getAgency(){
        return mAgency;
    }

    public String getService(){
        return mService;
    }

    public String getDoctor(){
        return mDoctor;
    }

    public String getRoom(){
        return mRoom;
    }

    public String getAddress(){
        return mAddress;
    }

    public void setAgency(String agency){
        mAgency = agency;
    }

    public void setService(String service){
        mService = service;
    }

    public void setDoctor(String doctor){
        mDoctor = doctor;
    }

    public void setRoom(String room){
        mRoom = room;
    }

    public void setAddress(String address){
        mAddress = address;
    }

    public void setTitle(String title){
        mTitle = title;
    }

    public String getHospital() {
        return mHospital;
    }

    public void setHospital(String hospital) {
        mHospital = hospital;
    }

    public String getStringDate(){
        return mStringDate;
    }

    public void setStringDate(String stringDate){
        mStringDate = stringDate;
    }

    public DateTime getDateTime(){
        return mDateTime;
    }

    public void setDateTime(DateTime dateTime){
        mDateTime = dateTime;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * one side only shifts every later value into the wrong field.
     */
    protected Appointment(Parcel in){
        mId = in.readString();
        mTitle = in.readString();
        mAgency = in.readString();
        mService = in.readString();
        mDoctor = in.readString();
        mRoom = in.readString();
        mAddress = in.readString();
        mMedicalProfile = in.readString();
        mHospital = in.readString();
        mStringDate = in.readString();
        // Rebuilt from milliseconds in the receiving side's default time zone, so the zone held by
        // the sent object is not carried over.
        mDateTime = new DateTime(in.readLong());
    }

    /**
     * Android calls this to recreate single Appointment objects and arrays of them from a Parcel.
     */
    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mAgency);
        dest.writeString(mService);
        dest.writeString(mDoctor);
        dest.writeString(mRoom);
        dest.writeString(mAddress);
        dest.writeString(mMedicalProfile);
        dest.writeString(mHospital);
        dest.writeString(mStringDate);
        // mDateTime must be set before parceling, because a null value throws here. Null strings,
        // by contrast, are written as null and read back as null.
        dest.writeLong(mDateTime.getMillis());
    }
}
