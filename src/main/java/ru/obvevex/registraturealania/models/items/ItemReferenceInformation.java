/*
 * Holds the reference information of one LPU for a list row: name, phone, address, additional info
 * and external system. Each is a plain string that is set and read through its own accessor.
 * Nothing is checked or derived, and a field stays null until its setter is called.
 */
package ru.obvevex.registraturealania.models.items;

/**
 * List row with the reference information of an LPU; getType returns TYPE_ITEM.
 */
public class ItemReferenceInformation implements ItemTyped {
    private String mName;
    private String mPhone;
    private String mAddress;
    private String mAdditionalInfo;
    private String mExSystem;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        mAdditionalInfo = additionalInfo;
    }

    public String getExSystem() {
        return mExSystem;
    }

    public void setExSystem(String exSystem) {
        mExSystem = exSystem;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
