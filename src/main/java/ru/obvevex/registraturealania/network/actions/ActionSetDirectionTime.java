/*
 * Sends the direction time in the request body to the clinic server and reports the outcome
 * through EventBus. The body and the Appointment it belongs to arrive together; the body's
 * direction service is kept as a string and passed with the appointment in
 * SetDirectionTimeIsSuccessEvent. A reply whose status is ERROR posts SetDirectionTimeIsErrorEvent
 * with the server's message, and Retrofit failures go through processError.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.ResponseStatus;
import ru.obvevex.registraturealania.models.requestbodies.SetDirectionTimeRequestBody;
import ru.obvevex.registraturealania.network.events.setdirectiontime.SetDirectionTimeIsErrorEvent;
import ru.obvevex.registraturealania.network.events.setdirectiontime.SetDirectionTimeIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionSetDirectionTime extends BaseAction {
    /**
     * Computed once in the constructor from the body's direction service, so a direction service
     * of 1057 becomes "1057"; the Parcel constructor restores it from the Parcel instead of
     * recomputing it.
     */
    private String mTicketInfoId;
    private Appointment mAppointment;
    private SetDirectionTimeRequestBody mBody;

    public ActionSetDirectionTime(SetDirectionTimeRequestBody body, Appointment appointment) {
        this.mBody = body;
        this.mAppointment = appointment;
        mTicketInfoId = String.valueOf(body.getDirectionService());
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel responseModel;
        try {
            responseModel = getClinicRest().setDirectionTime(mBody);
        } catch (RetrofitError e) {
            processError(e);
            return;
        }

        String status = responseModel.getStatus().toString();
        // Statuses are compared as strings, so any status other than ERROR counts as success.
        if (status.equals(ResponseStatus.ERROR.toString())) {
            // 200 because the HTTP call itself succeeded; the failure is the ERROR status the
            // server returned.
            EventBus.getDefault().post(new SetDirectionTimeIsErrorEvent(200, responseModel.getMessage()));
        } else {
            EventBus.getDefault().post(new SetDirectionTimeIsSuccessEvent(mAppointment, mTicketInfoId));

        }
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        EventBus.getDefault().post(new SetDirectionTimeIsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0, error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order body, appointment, ticket id, and the Parcel constructor must read
        // them back in that same order.
        dest.writeParcelable(mBody, 0);
        dest.writeParcelable(mAppointment, 0);
        dest.writeString(mTicketInfoId);
    }

    public ActionSetDirectionTime(Parcel in) {
        mBody = in.readParcelable(SetDirectionTimeRequestBody.class.getClassLoader());
        mAppointment = in.readParcelable(Appointment.class.getClassLoader());
        mTicketInfoId = in.readString();
    }

    public static Parcelable.Creator<ActionSetDirectionTime> CREATOR = new Parcelable.Creator<ActionSetDirectionTime>() {
        @Override
        public ActionSetDirectionTime createFromParcel(Parcel source) {
            return new ActionSetDirectionTime(source);
        }

        @Override
        public ActionSetDirectionTime[] newArray(int size) {
            return new ActionSetDirectionTime[size];
        }
    };
}
