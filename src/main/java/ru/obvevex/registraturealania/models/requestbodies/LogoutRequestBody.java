/*
 * Wraps a single device identifier for a logout request. Jackson serializes it and ignores unknown
 * keys on reading, and the class is parceled as one string. With no property annotation, the JSON
 * key follows from the getDeviceID/setDeviceID pair.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LogoutRequestBody implements Parcelable {

    private String deviceID;

    public LogoutRequestBody() {
    }

    protected LogoutRequestBody(Parcel in) {
        deviceID = in.readString();
    }

    public static final Creator<LogoutRequestBody> CREATOR = new Creator<LogoutRequestBody>() {
        @Override
        public LogoutRequestBody createFromParcel(Parcel in) {
            return new LogoutRequestBody(in);
        }

        @Override
        public LogoutRequestBody[] newArray(int size) {
            return new LogoutRequestBody[size];
        }
    };

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * The only field, written as the sole string that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceID);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
