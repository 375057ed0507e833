/*
 * Holds a service profile read from JSON by Jackson: a name, an info string and two string-id
 * lists, one of them taken from the "agent_ids" key. It can also be passed between Android
 * components as a Parcelable. Parcel writing and reading must keep the same field order.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * JSON keys with no matching property are skipped, so new server fields do not break
 * deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceProfile implements Parcelable {
    private String name;
    private ArrayList<String> ids;
    private String info;
    /**
     * Fills from the JSON key "agent_ids"; the other fields use their own names as keys.
     */
    @JsonProperty("agent_ids")
    private ArrayList<String> agentIds;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the fields.
     */
    public ServiceProfile() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, ids, info, agentIds.
     * Reordering either method shifts every later value.
     */
    protected ServiceProfile(Parcel in) {
        name = in.readString();
        ids = in.createStringArrayList();
        info = in.readString();
        agentIds = in.createStringArrayList();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ArrayList<String> getAgentIds() {
        return agentIds;
    }

    public void setAgentIds(ArrayList<String> agentIds) {
        this.agentIds = agentIds;
    }

    /**
     * Returns 0 because the parcel carries only strings and string lists, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(ids);
        dest.writeString(info);
        dest.writeStringList(agentIds);
    }

    /**
     * Android finds this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ServiceProfile> CREATOR = new Creator<ServiceProfile>() {
        @Override
        public ServiceProfile createFromParcel(Parcel in) {
            return new ServiceProfile(in);
        }

        @Override
        public ServiceProfile[] newArray(int size) {
            return new ServiceProfile[size];
        }
    };
}
