/*
 * Requests a user's recent visits from the clinic REST service synchronously. It reports the
 * outcome only through EventBus: failures go to processError, an empty result posts an empty-list
 * event, and visits post a success event. The filters are agent id, optional visit id, date range,
 * search text and external system. execute reads them from fields, and the same fields are written
 * to and read back from a Parcel so the action can be handed between Android components before it
 * runs.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.VisitInfo;
import ru.obvevex.registraturealania.network.events.visitsinfo.GetRecentVisitsInfoErrorEvent;
import ru.obvevex.registraturealania.network.events.visitsinfo.GetRecentVisitsInfoSuccessEvent;
import ru.obvevex.registraturealania.network.events.visitsinfo.RecentVisitsInfoIsEmpty;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetRecentVisitsInfo extends BaseAction {
    private String mAgentId;
    private Long mVisitId;
    private DateTime mDateBegin;
    private DateTime mDateEnd;
    private String mSearchQuery;
    private String mExSystem;
    /**
     * Pattern dd.MM.yyyy gives a two-digit day and month and a four-digit year, separated by dots.
     * It is not parcelled, so each instance gets a fresh one from this initializer.
     */
    public DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");

    /**
     * Range-and-search form. The visit id and external system stay null, so execute sends them as
     * null.
     */
    public ActionGetRecentVisitsInfo(String agentId, DateTime dateBegin, DateTime dateEnd, String searchString) {
        mAgentId = agentId;
        mDateBegin = dateBegin;
        mDateEnd = dateEnd;
        mSearchQuery = searchString;
    }

    @Override
    public void execute() {
        // With no mContext, no request is made and nothing is posted, so subscribers receive no
        // reply at all.
        if(mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<ArrayList<VisitInfo>> responseModel = null;
        try {
            // A null date is sent as null (Joda would print it as today).
            responseModel =  getClinicRest().getRecentVisitsInfo(mAgentId, mDateBegin == null ? null : dateFormatter.print(mDateBegin), mDateEnd == null ? null : dateFormatter.print(mDateEnd), mVisitId, mSearchQuery, mExSystem);
            // Logging serializes the response with a new Jackson ObjectMapper. If that fails, the
            // catch below only prints the trace. responseModel was assigned before this line, so
            // the result is still processed.
            Logger.d(new ObjectMapper().writeValueAsString(responseModel));
        } catch(RetrofitError retrofitError) {
            // The failure goes to BaseAction.processError and the method returns, so neither the
            // empty nor the success event is posted by this method.
            processError(retrofitError);
            return;
        } catch (JsonProcessingException p) {
            p.printStackTrace();
        }
        ArrayList<VisitInfo> visitInfoList = null;
        if(responseModel != null) {
            visitInfoList = responseModel.getResponse();
        }
        // A null model, a null list and an empty list all end in the same empty event. Only a
        // non-empty list reaches the success event.
        if(visitInfoList == null || visitInfoList.isEmpty()) {
            EventBus.getDefault().post(new RecentVisitsInfoIsEmpty());
        } else {
            EventBus.getDefault().post(new GetRecentVisitsInfoSuccessEvent(visitInfoList));
        }
    }

    /**
     * Agent-only form: every filter stays null.
     */
    public ActionGetRecentVisitsInfo(String mAgentId) {
        this.mAgentId = mAgentId;
    }

    /**
     * The primitive visit id is boxed into mVisitId. Dates, search text and external system stay
     * null.
     */
    public ActionGetRecentVisitsInfo(String mAgentId, long mVisitId) {
        this.mAgentId = mAgentId;
        this.mVisitId = mVisitId;
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // The status is the HTTP code when the error carries a response, and 0 when it has none,
        // as with a network failure.
        EventBus.getDefault()
                .post(new GetRecentVisitsInfoErrorEvent(
                        error.getResponse() != null ?
                                error.getResponse().getStatus() : 0,
                        error.getMessage()
                ));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAgentId);
        // Null dates and a null visit id are written as 0. The Parcel constructor maps 0 back to
        // null, so a real value of exactly 0 also reads back as null.
        dest.writeLong(mDateBegin != null ? mDateBegin.getMillis() : 0);
        dest.writeLong(mDateEnd != null ? mDateEnd.getMillis() : 0);
        dest.writeLong(mVisitId != null ? mVisitId : 0);
        dest.writeString(mSearchQuery);
        dest.writeString(mExSystem);
    }

    public ActionGetRecentVisitsInfo(Parcel in) {
        // Reads the fields in the same order writeToParcel wrote them. Changing one side without
        // the other misaligns every later field.
        mAgentId = in.readString();
        long dateLong = in.readLong();
        if(dateLong != 0)
            mDateBegin = new DateTime(dateLong);
        dateLong = in.readLong();
        if(dateLong != 0)
            mDateEnd = new DateTime(dateLong);
        long visitIdLong = in.readLong();
        if(visitIdLong != 0)
            mVisitId = visitIdLong;
        mSearchQuery = in.readString();
        mExSystem = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through a public static field that must be named
     * CREATOR.
     */
    public static Parcelable.Creator<ActionGetRecentVisitsInfo> CREATOR
            = new Parcelable.Creator<ActionGetRecentVisitsInfo>() {
        public ActionGetRecentVisitsInfo createFromParcel(Parcel in) {
            return new ActionGetRecentVisitsInfo(in);
        }

        public ActionGetRecentVisitsInfo[] newArray(int size) {
            return new ActionGetRecentVisitsInfo[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }
}
