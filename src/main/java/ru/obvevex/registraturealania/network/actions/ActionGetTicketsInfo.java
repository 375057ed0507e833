/*
 * Loads the user's tickets from the clinic REST service synchronously, filtered by external
 * system, optional slot id and optional agent id, and posts the result through EventBus. The
 * payload is untyped: it may be a list or a map of ticket objects. Each element is converted to
 * TicketInfo by a JSON round trip, and tickets with status "2" are dropped. A failed request posts
 * whatever processError posts plus an empty event. Otherwise the event is either empty or carries
 * the tickets that were kept.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.TicketInfo;
import ru.obvevex.registraturealania.network.events.ticketsinfo.GetTicketInfoSuccessEvent;
import ru.obvevex.registraturealania.network.events.ticketsinfo.GetTicketsInfoErrorEvent;
import ru.obvevex.registraturealania.network.events.ticketsinfo.TicketsInfoIsEmpty;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetTicketsInfo extends BaseAction {
    private boolean mRequestForCalendar;
    private String mAgentId;
    private String mSlotId;
    private String mExSystem;

    /**
     * Only the external system is set. The slot and agent stay null and are sent as null.
     */
    public ActionGetTicketsInfo(String exSystem) {
        mExSystem = exSystem;
    }

    public ActionGetTicketsInfo(String exSystem, String slotId) {
        mExSystem = exSystem;
        mSlotId = slotId;
    }

    public ActionGetTicketsInfo(String mExSystem, String mSlotId, String mAgentId) {
        this.mExSystem = mExSystem;
        this.mSlotId = mSlotId;
        this.mAgentId = mAgentId;
    }

    @Override
    public void execute() {
        if(mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        // Raw type: the payload is taken as a plain Object and its shape is checked at runtime
        // below.
        BaseResponseModel responseModel;
        try {
            responseModel = getClinicRest().getUserTicketsInfo(mExSystem, mSlotId, mAgentId);
        } catch(RetrofitError error) {
            processError(error);
            // After any failed request an empty event is posted in addition to whatever
            // processError posts, so subscribers may receive both.
            EventBus.getDefault().post(new TicketsInfoIsEmpty());
            return;
        }
        ArrayList<TicketInfo> ticketInfoList = new ArrayList<>();
        //Ответ может прийти списком билетов или объектом (Map) с билетами
        Object tickets = responseModel.getResponse();
        // A null payload, or one that is neither a List nor a Map, leaves the list empty and ends
        // in the empty event.
        if(tickets != null) {
            ObjectMapper mapper = new ObjectMapper();
            if(tickets instanceof List) {
                for(Object o : ((List<Object>)tickets)) {
                    TicketInfo ticketInfo = null;
                    try {
                        // Writes the generic element, such as a nested map, back to JSON and reads
                        // it as TicketInfo to get a typed object.
                        ticketInfo = mapper.readValue(mapper.writeValueAsString(o), TicketInfo.class);
                        // Tickets whose status is "2", compared case-insensitively, are left out.
                        // An element that fails to convert, or whose status is null, throws inside
                        // the try and is skipped without stopping the loop.
                        if(!ticketInfo.getStatus().equalsIgnoreCase("2")) {
                            ticketInfoList.add(ticketInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if(tickets instanceof Map) {
                // Map keys are ignored; only the values are converted, in the map's iteration
                // order. For example, values with statuses "1", "2" and "3" yield two tickets.
                for(Object o : ((Map<String, Object>)tickets).values()) {
                    TicketInfo ticketInfo = null;
                    try {
                        ticketInfo = mapper.readValue(mapper.writeValueAsString(o), TicketInfo.class);
                        if(!ticketInfo.getStatus().equalsIgnoreCase("2")) {
                            ticketInfoList.add(ticketInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // If every element was filtered out or failed to convert, the empty event is posted.
        if(ticketInfoList.isEmpty()) {
            EventBus.getDefault().post(new TicketsInfoIsEmpty());
        } else {
            EventBus.getDefault().post(new GetTicketInfoSuccessEvent(ticketInfoList));
        }


    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // The status is the HTTP code when the error has a response, and 0 otherwise.
        EventBus.getDefault()
                .post(new GetTicketsInfoErrorEvent(
                        error.getResponse() != null ?
                                error.getResponse().getStatus() : 0,
                        error.getMessage()
                ));
    }

    public void setRequestForCalendar(boolean flag) {
        mRequestForCalendar = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mExSystem);
        // The boolean is stored as a byte, 1 or 0. The Parcel constructor treats any nonzero byte
        // as true.
        dest.writeByte((byte) (mRequestForCalendar ? 1 : 0));
        dest.writeString(mSlotId);
        dest.writeString(mAgentId);
    }

    /**
     * Reads external system, calendar flag, slot id and agent id, the same order writeToParcel
     * used.
     */
    public ActionGetTicketsInfo(Parcel in) {
        mExSystem = in.readString();
        mRequestForCalendar = in.readByte() == 0 ? false : true;
        mSlotId = in.readString();
        mAgentId = in.readString();
    }

    public static Parcelable.Creator<ActionGetTicketsInfo> CREATOR
            = new Parcelable.Creator<ActionGetTicketsInfo>() {
        public ActionGetTicketsInfo createFromParcel(Parcel in) {
            return new ActionGetTicketsInfo(in);
        }

        public ActionGetTicketsInfo[] newArray(int size) {
            return new ActionGetTicketsInfo[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }
}
