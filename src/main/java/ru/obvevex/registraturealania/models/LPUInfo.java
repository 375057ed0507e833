/*
 * Describes one medical institution as Jackson binds it from JSON, mapping snake_case keys onto
 * camelCase fields and ignoring unknown keys. LPUList unwraps a response whose LPU key holds the
 * array. The object also travels between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, must
 * read them in that same order. The nullable Long and Integer fields go through writeValue and
 * readValue so that a null survives the round trip.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LPUInfo implements Parcelable {

    private Long id;
    private Long hid;
    @JsonProperty("lpu_code")
    private String lpuCode;
    @JsonProperty("lpu_name")
    private String lpuName;
    @JsonProperty("full_name")
    private String fullName;
    private String address;

    private String phone;
    /**
     * Flags kept as a primitive int, like this one, are 0 when the JSON omits the key.
     */
    @JsonProperty("without_reg")
    private int withoutReg;

    /**
     * Declared as Integer rather than int, so a missing record_period stays null instead of
     * becoming 0.
     */
    @JsonProperty("record_period")
    private Integer recordPeriod;


    private String info;
    @JsonProperty("for_kids")
    private int forKids;
    @JsonProperty("allow_home_call")
    private int allowHomeCall;

    @JsonProperty("ex_system")
    private String exSystem;


    private List<LPUGroup> groups;

    /**
     * Binding target for the whole list response, in which the array sits under the upper-case key
     * LPU.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LPUList {
        @JsonProperty("LPU")
        public List<LPUInfo> mLPUInfos;
    }

    public LPUInfo() {
        super();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 in place of a missing hid, so callers can compare or unbox the result without a
     * null check. The field itself stays null.
     */
    public Long getHid() {
        return hid != null ? hid : 0L;
    }

    public void setHid(Long hid) {
        this.hid = hid;
    }

    public String getLpuCode() {
        return lpuCode;
    }

    public void setLpuCode(String lpuCode) {
        this.lpuCode = lpuCode;
    }

    public String getLpuName() {
        return lpuName;
    }

    public void setLpuName(String lpuName) {
        this.lpuName = lpuName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getWithoutReg() {
        return withoutReg;
    }

    public void setWithoutReg(int withoutReg) {
        this.withoutReg = withoutReg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getForKids() {
        return forKids;
    }

    public void setForKids(int forKids) {
        this.forKids = forKids;
    }

    public Integer getRecordPeriod() {
        return recordPeriod;
    }

    public void setRecordPeriod(Integer recordPeriod) {
        this.recordPeriod = recordPeriod;
    }

    public int getAllowHomeCall() {
        return allowHomeCall;
    }

    public void setAllowHomeCall(int allowHomeCall) {
        this.allowHomeCall = allowHomeCall;
    }

    public List<LPUGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<LPUGroup> groups) {
        this.groups = groups;
    }

    public String getExSystem() {
        return exSystem;
    }

    public void setExSystem(String exSystem) {
        this.exSystem = exSystem;
    }


    //Parcelable section


    protected LPUInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes: the three boxed numbers, then the group
        // list, then the strings and ints interleaved. Changing either side alone shifts every
        // later field.
        id = (Long) in.readValue(Long.class.getClassLoader());
        hid = (Long) in.readValue(Long.class.getClassLoader());
        recordPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        // readArrayList needs the class loader to recreate the LPUGroup elements. Those elements
        // must be of a type that Parcel.writeValue supports, or writeList throws when writing.
        groups = in.readArrayList(LPUGroup.class.getClassLoader());
        lpuCode = in.readString();
        lpuName = in.readString();
        fullName = in.readString();
        address = in.readString();
        phone = in.readString();
        withoutReg = in.readInt();
        info = in.readString();
        forKids = in.readInt();
        allowHomeCall = in.readInt();
        exSystem = in.readString();
    }

    public static final Creator<LPUInfo> CREATOR = new Creator<LPUInfo>() {
        @Override
        public LPUInfo createFromParcel(Parcel in) {
            return new LPUInfo(in);
        }

        @Override
        public LPUInfo[] newArray(int size) {
            return new LPUInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id, hid or recordPeriod is written
        // and read back as null.
        dest.writeValue(id);
        dest.writeValue(hid);
        dest.writeValue(recordPeriod);
        dest.writeList(groups);
        dest.writeString(lpuCode);
        dest.writeString(lpuName);
        dest.writeString(fullName);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeInt(withoutReg);
        dest.writeString(info);
        dest.writeInt(forKids);
        dest.writeInt(allowHomeCall);
        dest.writeString(exSystem);
    }


}
