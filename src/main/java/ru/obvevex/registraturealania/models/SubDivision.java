/*
 * Immutable pair of a subdivision name and address, both fixed by the constructor. There are no
 * setters.
 */
package ru.obvevex.registraturealania.models;

public class SubDivision {
    private String mSubDivisionName;
    private String mSubDivisionAddress;

    public SubDivision(final String subDivisionName, final String subDivisionAddress) {
        mSubDivisionName = subDivisionName;
        mSubDivisionAddress = subDivisionAddress;
    }

    public String getSubDivisionName() {
        return mSubDivisionName;
    }

    public String getSubDivisionAddress() {
        return mSubDivisionAddress;
    }
}
