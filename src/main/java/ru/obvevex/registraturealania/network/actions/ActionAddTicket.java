/*
 * Books a ticket on the server and reports the outcome through EventBus. The request body and the
 * appointment it belongs to are written to a Parcel, so the action can be passed as a Parcelable
 * and rebuilt through CREATOR. execute makes the blocking addTicket call and posts either a
 * success event carrying the appointment or an error event, for server-reported failures and HTTP
 * errors alike.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.ResponseStatus;
import ru.obvevex.registraturealania.models.requestbodies.AddTicketRequestBody;
import ru.obvevex.registraturealania.models.responsemodels.AddTicketResponseModel;
import ru.obvevex.registraturealania.network.events.addticket.AddTicketIsErrorEvent;
import ru.obvevex.registraturealania.network.events.addticket.AddTicketIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionAddTicket extends BaseAction {
    private AddTicketRequestBody mBody;
    private Appointment mAppointment;

    public ActionAddTicket(final AddTicketRequestBody body, Appointment appointment) {
        mBody = body;
        mAppointment = appointment;
    }

    /**
     * Reads fields in the order writeToParcel writes them, body then appointment; changing one
     * order without the other corrupts the rebuilt action.
     */
    public ActionAddTicket(Parcel in) {
        mBody = in.readParcelable(AddTicketRequestBody.class.getClassLoader());
        mAppointment = in.readParcelable(Appointment.class.getClassLoader());
    }

    public static Parcelable.Creator<ActionAddTicket> CREATOR = new Parcelable.Creator<ActionAddTicket>() {
        @Override
        public ActionAddTicket createFromParcel(Parcel in) {
            return new ActionAddTicket(in);
        }

        @Override
        public ActionAddTicket[] newArray(int size) {
            return new ActionAddTicket[size];
        }
    };

    @Override
    public void execute() {
        // If setContext was never called, nothing is sent and only an error is logged.
        if (mContext != null) {
            BaseResponseModel<AddTicketResponseModel> result;

            try {
                result = getClinicRest().addTicket(mBody);
            } catch (RetrofitError error) {
                processError(error);
                return;
            }
            // An ERROR status arrives over a successful HTTP call, so the error event gets code
            // 200 together with the server's message.
            if (result.getStatus().toString().equals(ResponseStatus.ERROR.toString())) {
                EventBus.getDefault().post(new AddTicketIsErrorEvent(200, result.getMessage()));
            } else {
                EventBus.getDefault().post(new AddTicketIsSuccessEvent(result.getResponse(), mAppointment));
            }
        } else {
            Logger.e("Context is not set!");
        }
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // A failure with no HTTP response, such as a network error, is reported with status 0.
        EventBus.getDefault().post(new AddTicketIsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0
                , error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mBody, 0);
        dest.writeParcelable(mAppointment, 0);
    }

}
