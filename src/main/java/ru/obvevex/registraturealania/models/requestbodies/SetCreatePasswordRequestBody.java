/*
 * Carries a username, a new password and a token for a password-creation request. The m-prefixed
 * fields are renamed for JSON by their annotations, so Jackson writes username, new_password and
 * esia_token. Values come from the three-argument constructor or the setters. The class parcels
 * the three strings in declaration order, and the Parcel constructor reads them back in that
 * order.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetCreatePasswordRequestBody implements Parcelable {

    @JsonProperty("username")
    private String mUsername;

    @JsonProperty("new_password")
    private String mNewPassword;

    @JsonProperty("esia_token")
    private String mEsiaToken; // токен от Госуслуг

    public SetCreatePasswordRequestBody() {
    }

    /**
     * The second parameter is stored as the new password.
     */
    public SetCreatePasswordRequestBody(String username, String password, String esiaToken) {
        mUsername = username;
        mNewPassword = password;
        mEsiaToken = esiaToken;
    }

    /**
     * All three fields are strings, so a mismatch with writeToParcel would not fail but would swap
     * values between fields.
     */
    protected SetCreatePasswordRequestBody(Parcel in) {
        mUsername = in.readString();
        mNewPassword = in.readString();
        mEsiaToken = in.readString();
    }

    public static final Creator<SetCreatePasswordRequestBody> CREATOR = new Creator<SetCreatePasswordRequestBody>() {
        @Override
        public SetCreatePasswordRequestBody createFromParcel(Parcel in) {
            return new SetCreatePasswordRequestBody(in);
        }

        @Override
        public SetCreatePasswordRequestBody[] newArray(int size) {
            return new SetCreatePasswordRequestBody[size];
        }
    };

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        mNewPassword = newPassword;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getEsiaToken() {
        return mEsiaToken;
    }

    public void setEsiaToken(String esiaToken) {
        mEsiaToken = esiaToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUsername);
        dest.writeString(mNewPassword);
        dest.writeString(mEsiaToken);
    }
}
