/*
 * Mutable holder for three name parts that toString joins with single spaces.
 */
package ru.obvevex.registraturealania.models;

public class User {
    private String mFName;
    private String mIName;
    private String mOName;

    public String getFName() {
        return mFName;
    }

    public String getIName() {
        return mIName;
    }

    public String getOName() {
        return mOName;
    }

    public void setFName(final String FName) {
        mFName = FName;
    }

    public void setIName(final String IName) {
        mIName = IName;
    }

    public void setOName(final String OName) {
        mOName = OName;
    }

    /**
     * Concatenates the three parts in order with a space between each. Unset parts print as
     * "null", so a user with only FName "A" gives "A null null".
     */
    @Override
    public String toString() {
        return getFName() + " " + getIName() + " " + getOName();
    }
}
