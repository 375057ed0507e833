/*
 * Division model that Jackson fills from JSON and that Android can pass between components as a
 * Parcelable, carrying its DoctorInfo resources along. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: id, name, address, then the typed list.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A division of an LPU with its schedule resources (doctors, cabinets).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DivisionInfo implements Parcelable {
    private long id;
    private String name;
    private String address;
    private List<DoctorInfo> resources;

    /**
     * No-argument constructor for Jackson to instantiate the class before filling its fields.
     */
    public DivisionInfo() {

    }

    protected DivisionInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        // Each resource is rebuilt with DoctorInfo.CREATOR, which pairs with writeTypedList below.
        resources = in.createTypedArrayList(DoctorInfo.CREATOR);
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

    public List<DoctorInfo> getResources() {
        return resources;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(address);
        // A null resources list is written as a null marker, which createTypedArrayList reads back
        // as null.
        dest.writeTypedList(resources);
    }

    public static final Creator<DivisionInfo> CREATOR = new Creator<DivisionInfo>() {
        @Override
        public DivisionInfo createFromParcel(Parcel in) {
            return new DivisionInfo(in);
        }

        @Override
        public DivisionInfo[] newArray(int size) {
            return new DivisionInfo[size];
        }
    };
}
