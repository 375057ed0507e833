/*
 * Sends a set-password request and posts SettingPasswordIsSuccessEvent once the call returns
 * without a Retrofit error, ignoring the response body. Every failed request posts
 * SettingPasswordIsErrorEvent, and network failures also raise NetworkErrorEvent in BaseAction, so
 * a caller that listens only to the password events still hears about each failure.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.requestbodies.SetCreatePasswordRequestBody;
import ru.obvevex.registraturealania.network.events.setpassword.SettingPasswordIsErrorEvent;
import ru.obvevex.registraturealania.network.events.setpassword.SettingPasswordIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionSetPassword extends BaseAction{

    private SetCreatePasswordRequestBody mBody;

    public ActionSetPassword(SetCreatePasswordRequestBody setCreatePasswordRequestBody) {
        mBody = setCreatePasswordRequestBody;

    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        try {
            getClinicRest().setPassword(mBody);
        } catch (RetrofitError e) {
            // Except for network failures onHttpError has already posted SettingPasswordIsErrorEvent;
            // for those this is the only error event.
            processError(e);
            if (e.getKind() == RetrofitError.Kind.NETWORK) EventBus.getDefault().post(new SettingPasswordIsErrorEvent(e.getResponse() != null ? e.getResponse().getStatus() : 0, e.getMessage()));
            return;
        }
        // Reached only when setPassword threw nothing; the server's reply isn't checked.
        EventBus.getDefault().post(new SettingPasswordIsSuccessEvent());
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // Status 0 when there is no HTTP response, otherwise the HTTP code, such as 400 for a
        // rejected request.
        EventBus.getDefault().post(new SettingPasswordIsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0, error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with flags 0 instead of the flags passed in; the Parcel constructor reads the
        // body back with its own class loader.
        dest.writeParcelable(mBody, 0);
    }

    public ActionSetPassword(Parcel in) {
        mBody = in.readParcelable(SetCreatePasswordRequestBody.class.getClassLoader());
    }

    public static Parcelable.Creator<ActionSetPassword> CREATOR = new Parcelable.Creator<ActionSetPassword>() {
        @Override
        public ActionSetPassword createFromParcel(Parcel source) {
            return new ActionSetPassword(source);
        }

        @Override
        public ActionSetPassword[] newArray(int size) {
            return new ActionSetPassword[size];
        }
    };
}
