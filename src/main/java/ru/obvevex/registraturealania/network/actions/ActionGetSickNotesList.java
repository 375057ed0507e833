/*
 * Fetches a user's sick notes from the clinic REST service synchronously and posts one EventBus
 * outcome: an error via processError, an empty-list event, or a success event with the notes. The
 * filters are fields set by the full constructor or by the Parcel constructor, and execute only
 * reads them. The date formatter is created per instance and is not parcelled.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.SickNoteInfo;
import ru.obvevex.registraturealania.network.events.sicknotes.GetSickNotesListErrorEvent;
import ru.obvevex.registraturealania.network.events.sicknotes.GetSickNotesListIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.sicknotes.SickNotesListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

/**
 * Fetches sick notes for a visit and date range.
 */
public class ActionGetSickNotesList extends BaseAction {

    /**
     * The visit id comes before the dates, matching the order the REST call takes them. Any
     * argument may be null.
     */
    public ActionGetSickNotesList(String mAgentId, Long mVisitId, DateTime mDateBegin, DateTime mDateEnd, String mSearchQuery, String mExSystem) {
        this.mAgentId = mAgentId;
        this.mVisitId = mVisitId;
        this.mDateBegin = mDateBegin;
        this.mDateEnd = mDateEnd;
        this.mSearchQuery = mSearchQuery;
        this.mExSystem = mExSystem;
    }

    @Override
    public void execute() {
        // With no mContext, the request is skipped and nothing is posted.
        if(mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<List<SickNoteInfo>> responseModel = null;
        try {
            // A null date is sent as null (Joda would print it as today).
            responseModel = getClinicRest().getSickNotesList(mAgentId, mVisitId, mDateBegin == null ? null : mOutTimeFormatter.print(mDateBegin), mDateEnd == null ? null : mOutTimeFormatter.print(mDateEnd), mSearchQuery, mExSystem);
        } catch(RetrofitError retrofitError) {
            // The error is passed to BaseAction.processError, and returning here keeps any list
            // event from being posted.
            processError(retrofitError);
            return;
        }
        List<SickNoteInfo> sickNotesList = responseModel.getResponse();
        // An empty list gets its own event. Otherwise the list is posted as the service returned
        // it.
        if(sickNotesList.isEmpty()) {
            EventBus.getDefault().post(new SickNotesListIsEmptyEvent());
        } else {
            EventBus.getDefault().post(new GetSickNotesListIsSuccessEvent(sickNotesList));
        }
    }

    private String mAgentId;
    private Long mVisitId;
    private DateTime mDateBegin;
    private DateTime mDateEnd;
    private String mSearchQuery;
    private String mExSystem;
    /**
     * dd.MM.yyyy: two-digit day and month and a four-digit year.
     */
    private DateTimeFormatter mOutTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");


    @Override
    protected void onHttpError(RetrofitError error) {
        // The status is the HTTP code when a response is attached, otherwise 0.
        EventBus.getDefault()
                .post(new GetSickNotesListErrorEvent(
                        error.getResponse() != null ?
                                error.getResponse().getStatus() : 0,
                        error.getMessage()
                ));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAgentId);
        // This layout writes the visit id first, then begin, then end, unlike the sibling actions
        // that write dates first. The Parcel constructor must read in this same order. Each null
        // becomes 0.
        dest.writeLong(mVisitId == null ? 0 : mVisitId);
        dest.writeLong(mDateBegin == null ? 0 : mDateBegin.getMillis());
        dest.writeLong(mDateEnd == null ? 0 : mDateEnd.getMillis());
        dest.writeString(mSearchQuery);
        dest.writeString(mExSystem);
    }

    public ActionGetSickNotesList(Parcel in) {
        mAgentId = in.readString();
        long longValue = in.readLong();
        // 0 is read back as null, so a visit id of 0 or a date at epoch millisecond 0 also comes
        // back as null.
        mVisitId = longValue == 0 ? null : longValue;
        longValue = in.readLong();
        mDateBegin = longValue == 0 ? null : new DateTime(longValue);
        longValue = in.readLong();
        mDateEnd = longValue == 0 ? null : new DateTime(longValue);
        mSearchQuery = in.readString();
        mExSystem = in.readString();
    }

    /**
     * Android rebuilds the action from a Parcel through this static CREATOR field.
     */
    public static Parcelable.Creator<ActionGetSickNotesList> CREATOR
            = new Parcelable.Creator<ActionGetSickNotesList>() {
        public ActionGetSickNotesList createFromParcel(Parcel in) {
            return new ActionGetSickNotesList(in);
        }

        public ActionGetSickNotesList[] newArray(int size) {
            return new ActionGetSickNotesList[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }
}
