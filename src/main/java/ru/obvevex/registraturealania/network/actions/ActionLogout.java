/*
 * Logs the user out on the clinic server and posts LogoutIsSuccessEvent once the call returns
 * without a Retrofit error; the response body isn't read. HTTP, conversion and unexpected errors
 * post LogoutIsErrorEvent, while a network failure posts only NetworkErrorEvent from BaseAction.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.requestbodies.LogoutRequestBody;
import ru.obvevex.registraturealania.network.events.logout.LogoutIsErrorEvent;
import ru.obvevex.registraturealania.network.events.logout.LogoutIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionLogout extends BaseAction {

    private LogoutRequestBody mLogoutRequestBody;

    public ActionLogout(LogoutRequestBody logoutRequestBody) {
        mLogoutRequestBody = logoutRequestBody;
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        try {
            getClinicRest().logout(mLogoutRequestBody);
        } catch (RetrofitError e) {
            processError(e);
            return;
        }
        // Reached only when logout threw nothing, so any 2xx reply counts as success.
        EventBus.getDefault().post(new LogoutIsSuccessEvent());
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        EventBus.getDefault().post(new LogoutIsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0, error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the flags through to the body; the Parcel constructor reads it back with the body
        // class's loader.
        dest.writeParcelable(mLogoutRequestBody, flags);
    }

    public ActionLogout(Parcel in) {
        mLogoutRequestBody = in.readParcelable(LogoutRequestBody.class.getClassLoader());
    }

    public static Parcelable.Creator<ActionLogout> CREATOR = new Parcelable.Creator<ActionLogout>() {
        @Override
        public ActionLogout createFromParcel(Parcel source) {
            return new ActionLogout(source);
        }

        @Override
        public ActionLogout[] newArray(int size) {
            return new ActionLogout[size];
        }
    };
}
