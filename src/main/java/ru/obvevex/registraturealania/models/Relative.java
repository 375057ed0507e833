/*
 * Relative model that Jackson reads and Android carries as a Parcelable. The Parcel order is name,
 * fullName, ids, mirrored by the Parcel constructor. Any field that is added must go into both at
 * the same position.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * A relative of the user; in the login reply the full name is the key of the "relatives" object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Relative implements Parcelable {
    /**
     * Set from the JSON name key, through setName, or from a parcel. The class has no getter for
     * it.
     */
    private String name;
    @JsonProperty("full_name")
    private String fullName;
    /**
     * Agent ids of the form "<agent>@<exSystem>".
     */
    @JsonProperty("agent_ids")
    private ArrayList<String> ids;

    public Relative() {

    }

    protected Relative(Parcel in) {
        name = in.readString();
        fullName = in.readString();
        // Pairs with writeStringList below; a null list comes back as null.
        ids = in.createStringArrayList();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fullName);
        // Written last, matching the read order in the Parcel constructor.
        dest.writeStringList(ids);
    }

    public static final Creator<Relative> CREATOR = new Creator<Relative>() {
        @Override
        public Relative createFromParcel(Parcel in) {
            return new Relative(in);
        }

        @Override
        public Relative[] newArray(int size) {
            return new Relative[size];
        }
    };
}
