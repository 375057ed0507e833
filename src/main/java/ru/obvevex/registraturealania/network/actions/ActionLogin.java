/*
 * Signs a user in with either a plain login body or a password login body and announces the result
 * through EventBus. execute picks the request by which body is non-null, calls the server
 * synchronously and maps the reply: a missing response or result 0 means the user wasn't found,
 * and anything else is success, carrying the user info and the application context. HTTP,
 * conversion and unexpected errors post LoginErrorEvent through onHttpError, and network failures
 * post both NetworkErrorEvent and LoginErrorEvent.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LoginRequestBody;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.network.events.login.UserIsNotFoundEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionLogin extends BaseAction{

    /**
     * Result code that marks an unknown user; execute compares getResult() against it.
     */
    private static final int USER_IS_NOT_FOUND = 0;
    private LoginRequestBody mLoginBody;
    private LoginByPasswordRequestBody mLoginByPasswordRequestBody;

    public ActionLogin(LoginRequestBody loginBody) {
        mLoginBody = loginBody;
    }

    public ActionLogin(LoginByPasswordRequestBody loginByPasswordRequestBody) {
        mLoginByPasswordRequestBody = loginByPasswordRequestBody;
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<UserInfo> responseModel;
        try {
            // Each body constructor sets only one body, so a null mLoginBody selects the password
            // login.
            if (mLoginBody != null) {
                responseModel = getClinicRest().login(mLoginBody);
            } else {
                responseModel = getClinicRest().login(mLoginByPasswordRequestBody);
            }
        } catch (RetrofitError e) {
            // Except for a network failure, processError already posts LoginErrorEvent through
            // onHttpError.
            processError(e);
            if (e.getKind() == RetrofitError.Kind.NETWORK) EventBus.getDefault().post(new LoginErrorEvent(e.getResponse() != null ? e.getResponse().getStatus() : 0, e.getMessage()));
            return;
        }
        // A null response counts as user not found, so the success event is never built with null
        // user info.
        if (responseModel.getResponse() == null || responseModel.getResponse().getResult() == USER_IS_NOT_FOUND)
            EventBus.getDefault().post(new UserIsNotFoundEvent());
        else EventBus.getDefault().post(new LoginSuccessEvent(responseModel.getResponse(), mContext));
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        EventBus.getDefault().post(new LoginErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0, error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both bodies are written even though one is null; readParcelable returns null for it,
        // which keeps the same login variant after unparcelling.
        dest.writeParcelable(mLoginBody, 0);
        dest.writeParcelable(mLoginByPasswordRequestBody, 0);
    }

    public ActionLogin(Parcel in) {
        mLoginBody = in.readParcelable(LoginRequestBody.class.getClassLoader());
        mLoginByPasswordRequestBody = in.readParcelable(LoginByPasswordRequestBody.class.getClassLoader());
    }

    public ActionLogin(){
    }

    public static Parcelable.Creator<ActionLogin> CREATOR = new Parcelable.Creator<ActionLogin>() {
        @Override
        public ActionLogin createFromParcel(Parcel source) {
            return new ActionLogin(source);
        }

        @Override
        public ActionLogin[] newArray(int size) {
            return new ActionLogin[size];
        }
    };
}
