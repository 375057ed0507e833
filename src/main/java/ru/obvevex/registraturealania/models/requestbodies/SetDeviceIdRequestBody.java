/*
 * Bundles a username with the device OS and device id for registering a device. Jackson writes the
 * latter two under the hyphenated keys device-os and device-id, and the username under its own
 * field name. The three strings are parceled and read back in the same order: username, deviceOs,
 * deviceId.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetDeviceIdRequestBody implements Parcelable {

    /**
     * Has no annotation, so its JSON key comes from the getter and setter pair.
     */
    private String username;

    @JsonProperty("device-os")
    private String deviceOs;

    @JsonProperty("device-id")
    private String deviceId;

    public SetDeviceIdRequestBody() {
    }

    /**
     * The order must stay matched with writeToParcel. All three fields are strings, so a mismatch
     * would swap values silently.
     */
    protected SetDeviceIdRequestBody(Parcel in) {
        username = in.readString();
        deviceOs = in.readString();
        deviceId = in.readString();
    }

    public static final Creator<SetDeviceIdRequestBody> CREATOR = new Creator<SetDeviceIdRequestBody>() {
        @Override
        public SetDeviceIdRequestBody createFromParcel(Parcel in) {
            return new SetDeviceIdRequestBody(in);
        }

        @Override
        public SetDeviceIdRequestBody[] newArray(int size) {
            return new SetDeviceIdRequestBody[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(deviceOs);
        dest.writeString(deviceId);
    }
}
