/*
 * Mutable holder for sick-note details: medical institution, note type, start date, doctor and the
 * leave period. Each setter stores its argument as given, with no checks. Every value, the dates
 * included, is a plain string and is never parsed.
 */
package ru.obvevex.registraturealania.models;

public class SickNote {
    private String mLPU;
    private String mLNType;
    private String mDateBegin;
    private String mDoctor;
    private String mDateFreeTo;
    private String mDateFreeFrom;

    public String getLPU() {
        return mLPU;
    }

    public void setLPU(final String LPU) {
        this.mLPU = LPU;
    }

    public String getLNType() {
        return mLNType;
    }

    public void setLNType(final String LNType) {
        this.mLNType = LNType;
    }

    public String getDateBegin() {
        return mDateBegin;
    }

    public void setDateBegin(final String dateBegin) {
        this.mDateBegin = dateBegin;
    }

    public String getDoctor() {
        return mDoctor;
    }

    public void setDoctor(final String doctor) {
        this.mDoctor = doctor;
    }

    public String getDateFreeTo() {
        return mDateFreeTo;
    }

    public void setDateFreeTo(final String dateFreeTo) {
        this.mDateFreeTo = dateFreeTo;
    }

    public String getDateFreeFrom() {
        return mDateFreeFrom;
    }

    /**
     * The parameter is named freeFrom, but the value goes into mDateFreeFrom and is read back
     * through getDateFreeFrom.
     */
    public void setDateFreeFrom(final String freeFrom) {
        this.mDateFreeFrom = freeFrom;
    }
}
