/*
 * Cancels a ticket on the server and turns the reply into one of four EventBus events. The ticket
 * time and title are not sent to the server; they are carried along so the success and warning
 * events can describe the ticket. execute makes the blocking deleteTicket call. HTTP failures go
 * to onHttpError, while a returned reply is split by its status and by whether it carries a
 * warning.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import java.util.Date;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.ResponseStatus;
import ru.obvevex.registraturealania.models.requestbodies.DeleteTicketRequestBody;
import ru.obvevex.registraturealania.models.responsemodels.DeleteTicketResponseModel;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketBannedEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketIsErrorEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketWarningEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionDeleteTicket extends BaseAction {
    private DeleteTicketRequestBody mBody;
    private Date mTicketTime;
    private String mTicketTitle;

    public ActionDeleteTicket(DeleteTicketRequestBody body, Date time, String title){
        mBody = body;
        mTicketTime = time;
        mTicketTitle = title;
    }


    /**
     * Reads in the same order writeToParcel writes: body, then the time as a Serializable Date,
     * then the title; a null time or title comes back as null.
     */
    public ActionDeleteTicket(Parcel in) {
        mBody = in.readParcelable(DeleteTicketRequestBody.class.getClassLoader());
        mTicketTime = (Date)in.readSerializable();
        mTicketTitle = in.readString();
    }

    public static Parcelable.Creator<ActionDeleteTicket> CREATOR = new Parcelable.Creator<ActionDeleteTicket>() {
        @Override
        public ActionDeleteTicket createFromParcel(Parcel in) {
            return new ActionDeleteTicket(in);
        }

        @Override
        public ActionDeleteTicket[] newArray(int size) {
            return new ActionDeleteTicket[size];
        }
    };

    @Override
    public void execute() {
        if (mContext != null) {
            BaseResponseModel<DeleteTicketResponseModel> result;

            try {
                result = getClinicRest().deleteTicket(mBody);
            } catch (RetrofitError error) {
                processError(error);
                return;
            }

            // On OK, a null warning posts the success event. A non-null warning posts an event
            // carrying the slot id and ex system from the request body, along with the time and
            // title.
            if (result.getStatus() == ResponseStatus.OK) {
                String warning = result.getResponse().getWarning();
                if (warning == null) {
                    EventBus.getDefault().post(new DeleteTicketIsSuccessEvent(mTicketTime, mTicketTitle));
                } else {
                    EventBus.getDefault().post(new DeleteTicketWarningEvent(mBody.getSlotId(), warning, mBody.getExSystem(), mTicketTime, mTicketTitle));
                }
            } else {
                // Any status other than OK is reported as a banned event with the server's
                // message, not as an error event.
                EventBus.getDefault().post(new DeleteTicketBannedEvent(result.getMessage()));
            }
        } else {
            Logger.e("Context is not set!");
        }
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // Status 0 marks a failure that had no HTTP response.
        EventBus.getDefault().post(new DeleteTicketIsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0
                , error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mBody, 0);
        dest.writeSerializable(mTicketTime);
        dest.writeString(mTicketTitle);
    }
}
