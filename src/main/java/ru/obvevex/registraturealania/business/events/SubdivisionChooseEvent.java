/*
 * Carries a subdivision's id, name and address, set once in the constructor with no setters.
 */
package ru.obvevex.registraturealania.business.events;

public class SubdivisionChooseEvent {

    private String mSubdivisionName;
    private String mAddress;
    private long mId;

    /**
     * The parameter order is id, name, address, unlike the field order.
     */
    public SubdivisionChooseEvent(long id, String subdivisionName, String address) {
        mId = id;
        mSubdivisionName = subdivisionName;
        mAddress = address;
    }

    public String getSubdivisionName() {
        return mSubdivisionName;
    }


    public long getId() {
        return mId;
    }

    public String getAddress() {
        return mAddress;
    }
}
