/*
 * Carries an LPU read from JSON by Jackson and lets it pass between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: id, name, address, exSystem, then the divisions list through DivisionInfo.CREATOR. Adding
 * or reordering a field means changing both in step. LPUsInfoList is the wrapper Jackson fills for
 * the list reply.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * An LPU available to the user for an appointment, with its divisions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserLPUInfo implements Parcelable {
    private long id;
    private String name;
    private String address;
    @JsonProperty("ex_system")
    private String exSystem;
    private List<DivisionInfo> divisions;

    /**
     * Wrapper of the reply {"mos":[...]}.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LPUsInfoList {
        @JsonProperty("mos")
        public List<UserLPUInfo> mos;
    }

    /**
     * No-argument constructor that Jackson uses to create the object before it fills the fields.
     */
    public UserLPUInfo() {

    }

    protected UserLPUInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        exSystem = in.readString();
        // A null divisions list written by writeTypedList reads back as null, not as an empty
        // list.
        divisions = in.createTypedArrayList(DivisionInfo.CREATOR);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getExSystem() {
        return exSystem;
    }

    public List<DivisionInfo> getDivisions() {
        return divisions;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(exSystem);
        dest.writeTypedList(divisions);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserLPUInfo> CREATOR = new Creator<UserLPUInfo>() {
        @Override
        public UserLPUInfo createFromParcel(Parcel in) {
            return new UserLPUInfo(in);
        }

        @Override
        public UserLPUInfo[] newArray(int size) {
            return new UserLPUInfo[size];
        }
    };
}
