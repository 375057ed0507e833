/*
 * Schedule-resource model that serves both Jackson parsing and Parcel transport. The Parcel order
 * is id, name, doctorName, address, room, service, siteId, and the Parcel constructor and
 * writeToParcel must list the fields identically. If one side gains a field at a different
 * position, every later string lands in the wrong field. Only id and doctorName have setters, so
 * code can change just those two after parsing.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A schedule resource of a division: a doctor or a cabinet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorInfo implements Parcelable {
    private long id;
    private String name;
    /**
     * Kept separately from name; the JSON supplies both under different keys.
     */
    @JsonProperty("doctor_name")
    private String doctorName;
    private String address;
    private String room;
    private String service;
    /**
     * siteId is held as a string, unlike the numeric id.
     */
    @JsonProperty("site_id")
    private String siteId;

    public DoctorInfo() {

    }

    /**
     * The reads mirror writeToParcel one for one, in the same order.
     */
    protected DoctorInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        doctorName = in.readString();
        address = in.readString();
        room = in.readString();
        service = in.readString();
        siteId = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getAddress() {
        return address;
    }

    public String getRoom() {
        return room;
    }

    public String getService() {
        return service;
    }

    public String getSiteId() {
        return siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(doctorName);
        dest.writeString(address);
        dest.writeString(room);
        dest.writeString(service);
        dest.writeString(siteId);
    }

    /**
     * Android uses this creator to rebuild the object from a Parcel, including inside
     * DivisionInfo's typed list.
     */
    public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
        @Override
        public DoctorInfo createFromParcel(Parcel in) {
            return new DoctorInfo(in);
        }

        @Override
        public DoctorInfo[] newArray(int size) {
            return new DoctorInfo[size];
        }
    };
}
