/*
 * Sends the stored push token to the clinic server and, if the server accepts it, subscribes to
 * the push topics and records that the token was sent. execute first gets the token from
 * AppSettings through registerOnGCM; with no token it returns without a request or any event. The
 * request body is changed to carry the token before the synchronous call, and the server's status
 * field decides between the error and success events.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.FirebaseMessaging;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.ResponseStatus;
import ru.obvevex.registraturealania.models.requestbodies.SetDeviceIdRequestBody;
import ru.obvevex.registraturealania.network.events.setdeviceid.SetDeviceIdIsErrorEvent;
import ru.obvevex.registraturealania.network.events.setdeviceid.SetDeviceIdIsSuccessEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionSetDeviceId extends BaseAction {

    /**
     * Topics subscribed after a successful send; each entry added here is subscribed too.
     */
    private static final String[] TOPICS = {"global"};
    private SetDeviceIdRequestBody mDeviceIdRequestBody;

    public ActionSetDeviceId(SetDeviceIdRequestBody deviceIdRequestBody) {
        this.mDeviceIdRequestBody = deviceIdRequestBody;
    }

    public ActionSetDeviceId(Parcel in) {
        mDeviceIdRequestBody = in.readParcelable(SetDeviceIdRequestBody.class.getClassLoader());
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        EventBus.getDefault().post(new SetDeviceIdIsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0, error.getMessage()));
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        // Null means there is no token yet; execute then ends with neither event posted and the
        // sent flag in AppSettings left as it was.
        String token = registerOnGCM();
        if(token != null){
            //Посылает токен на наш сервак.
            BaseResponseModel responseModel;
            try {
                // The body sent always carries the current token, which overwrites whatever device
                // id it held before.
                mDeviceIdRequestBody.setDeviceId(token);
                responseModel = getClinicRest().setDeviceId(mDeviceIdRequestBody);
            } catch (RetrofitError e) {
                processError(e);
                return;
            }


            String status = responseModel.getStatus().toString();
            if(status.equals(ResponseStatus.ERROR.toString())){
                // Status 200 marks a request that reached the server and got an ERROR status with
                // the server's own message, unlike the HTTP status that onHttpError passes.
                EventBus.getDefault().post(new SetDeviceIdIsErrorEvent(200, responseModel.getMessage()));

            }else {
                //subscribe to topics
                try {
                    // A subscription failure is only logged; the send still counts as success
                    // below.
                    subscribeTopics(token);
                }catch (IOException ex){
                    Logger.d("Unable to subscribe to events " + ex.getMessage());
                }
                EventBus.getDefault().post(new SetDeviceIdIsSuccessEvent());
                // Set only after the server accepted the token, so a failed or errored send leaves
                // the flag unchanged.
                AppSettings.setSentTokenToServer(true);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDeviceIdRequestBody, flags);
    }

    public static Parcelable.Creator<ActionSetDeviceId> CREATOR = new Parcelable.Creator<ActionSetDeviceId>() {
        @Override
        public ActionSetDeviceId createFromParcel(Parcel source) {
            return new ActionSetDeviceId(source);
        }

        @Override
        public ActionSetDeviceId[] newArray(int size) {
            return new ActionSetDeviceId[size];
        }
    };

    /**
     * The token the push service gave ClinicFcmListenerService (kept in AppSettings), or null while
     * there is none, so execute() sends nothing before a token exists.
     */
    public String registerOnGCM(){
        String token = AppSettings.getDeviceId();
        return token.isEmpty() ? null : token;
    }

    /**
     * Subscribes the Firebase instance to each entry in TOPICS in order; execute catches the
     * declared IOException.
     */
    private void subscribeTopics(String token) throws IOException {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        for (String topic : TOPICS) {
            messaging.subscribeToTopic(topic);
        }
    }

}
