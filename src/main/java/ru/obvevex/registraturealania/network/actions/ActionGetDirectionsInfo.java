/*
 * Fetches direction records for one agent from the clinic REST service and reports the outcome on
 * the default EventBus instead of returning it. Optional filters are a date range, a visit id, a
 * search text and an external system. The action is built through one of three constructors or
 * rebuilt from a Parcel, so it can pass between Android components before execute() runs.
 * writeToParcel and the Parcel constructor must keep the same field order. execute() posts an
 * empty-list event or a success event, and a failed call goes to processError, with onHttpError
 * posting the error event.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.DirectionInfo;
import ru.obvevex.registraturealania.network.events.directionsinfo.DirectionInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.directionsinfo.GetDirectionsInfoIsErrorEvent;
import ru.obvevex.registraturealania.network.events.directionsinfo.GetDirectionsInfoIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetDirectionsInfo extends BaseAction {
    private String mExSystem;

    private Long mVisitId;
    private DateTime mDateBegin;
    private DateTime mDateEnd;
    private String mSearchQuery;
    /**
     * Dates are sent as day.month.four-digit-year with leading zeros, so the fifth of March prints
     * as 05.03 followed by the year.
     */
    private DateTimeFormatter outTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    private String mAgentId;

    /**
     * Only the agent is set; dates, visit id, search text and external system stay null and are
     * passed to the service as null.
     */
    public ActionGetDirectionsInfo(String agentId) {
        mAgentId = agentId;
    }

    public ActionGetDirectionsInfo(String agentId, DateTime dateBegin, DateTime dateEnd, String searchQuery) {
        mAgentId = agentId;
        mDateBegin = dateBegin;
        mDateEnd = dateEnd;
        mSearchQuery = searchQuery;
    }

    public ActionGetDirectionsInfo(String agentId, DateTime dateBegin, DateTime dateEnd, Long visitId, String searchQuery, String exSystem) {
        mAgentId = agentId;
        mDateBegin = dateBegin;
        mDateEnd = dateEnd;
        mVisitId = visitId;
        mSearchQuery = searchQuery;
        mExSystem = exSystem;
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A stored 0 stands for null, so a zero
     * epoch time or a zero visit id comes back as null.
     */
    public ActionGetDirectionsInfo(Parcel in) {
        mAgentId = in.readString();

        Long temp = in.readLong();
        if (temp != 0) {
            mDateBegin = new DateTime(temp);
        }
        temp = in.readLong();
        if (temp != 0) {
            mDateEnd = new DateTime(temp);
        }
        temp = in.readLong();
        if (temp != 0) {
            mVisitId = temp;
        }
        mSearchQuery = in.readString();
        mExSystem = in.readString();
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }


        BaseResponseModel<List<DirectionInfo>> responseModel;
        try {
            // A missing date is passed as null instead of being formatted.
            responseModel = getClinicRest().getDirectionsInfo(mAgentId, mDateBegin == null ? null : outTimeFormatter.print(mDateBegin),
                    mDateEnd == null ? null : outTimeFormatter.print(mDateEnd), mVisitId, mSearchQuery, mExSystem);
        } catch (RetrofitError e) {
            // The failed call is handed to processError and execution stops, so no list event
            // follows an error.
            processError(e);
            return;
        }

        List<DirectionInfo> directionInfoList = responseModel.getResponse();
        // An empty result gets its own event, separate from the success and error events.
        if (directionInfoList.isEmpty()) {
            EventBus.getDefault().post(new DirectionInfoListIsEmptyEvent());
            return;
        }
        EventBus.getDefault().post(new GetDirectionsInfoIsSuccessEvent((ArrayList<DirectionInfo>) directionInfoList));
    }

    @Override
    protected void onHttpError(RetrofitError e) {
        // Status is 0 when the error carries no HTTP response, as with a failed connection.
        EventBus.getDefault().post(new GetDirectionsInfoIsErrorEvent(e.getResponse() != null ? e.getResponse().getStatus() : 0, e.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null dates and a null visit id are written as 0, matching the zero check in the Parcel
        // constructor.
        dest.writeString(mAgentId);
        if (mDateBegin == null) {
            dest.writeLong(0);
        } else {
            dest.writeLong(mDateBegin.getMillis());
        }
        if (mDateEnd == null) {
            dest.writeLong(0);
        } else {
            dest.writeLong(mDateEnd.getMillis());
        }
        if (mVisitId == null) {
            dest.writeLong(0);
        } else {
            dest.writeLong(mVisitId.longValue());
        }

        dest.writeString(mSearchQuery);
        dest.writeString(mExSystem);
    }

    public static Parcelable.Creator<ActionGetDirectionsInfo> CREATOR = new Parcelable.Creator<ActionGetDirectionsInfo>() {
        @Override
        public ActionGetDirectionsInfo createFromParcel(Parcel in) {
            return new ActionGetDirectionsInfo(in);
        }

        @Override
        public ActionGetDirectionsInfo[] newArray(int size) {
            return new ActionGetDirectionsInfo[size];
        }
    };
}
