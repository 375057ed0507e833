/*
 * Fetches a user's analysis results from the clinic REST service synchronously and reports them
 * through EventBus: an error event via processError, an empty-list event, or a success event.
 * Besides the agent, date range, visit id, search and external-system filters, it carries an
 * Integer employer flag and an lpu string, both sent with the request and kept across parcelling.
 * The fields are set once by the full constructor or the Parcel constructor and are only read
 * after that.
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

import ru.obvevex.registraturealania.models.AnalysisInfo;
import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.network.events.researchesinfo.GetResearchesInfoIsErrorEvent;
import ru.obvevex.registraturealania.network.events.researchesinfo.GetResearchesInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.researchesinfo.ResearchesInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetResearchesInfo extends BaseAction {
    private String mAgentId;
    private DateTime mDateBegin;
    private Long mVisitId;
    private String mSearchQuery;
    private String mExSystem;
    private DateTime mDateEnd;
    private Integer mIsEmployer;
    private String mLpu;
    /**
     * Formats dates as dd.MM.yyyy. It is not parcelled; the field initializer recreates it for
     * every instance, including unparcelled ones.
     */
    private DateTimeFormatter mOutTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");

    @Override
    public void execute() {
        // With no mContext, no request is sent and no event is posted.
        if(mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<List<AnalysisInfo>> responseModel = null;
        try {
            // Dates are formatted only when present. mIsEmployer and mLpu are the last two
            // arguments, after the external system.
            responseModel = getClinicRest().getAnalysisInfo(mAgentId,
                    mDateBegin == null ? null : mOutTimeFormatter.print(mDateBegin),
                    mDateEnd == null ? null : mOutTimeFormatter.print(mDateEnd),
                    mVisitId,
                    mSearchQuery,
                    mExSystem, mIsEmployer, mLpu);
        } catch (RetrofitError error) {
            // BaseAction.processError handles the failure and the method returns without posting a
            // list event.
            processError(error);
            return;
        }
        ArrayList<AnalysisInfo> researchesInfoList = (ArrayList<AnalysisInfo>) responseModel.getResponse();
        // The empty event is posted only for a non-null empty list. Every other case, a null list
        // included, goes to the success event.
        if(researchesInfoList != null && researchesInfoList.isEmpty())
            EventBus.getDefault().post(new ResearchesInfoListIsEmptyEvent());
        else
            EventBus.getDefault().post(new GetResearchesInfoIsSuccessEvent(researchesInfoList));
    }

    /**
     * Arguments arrive in a different order from the field declarations and from the parcel
     * layout. Lpu comes before the employer flag here.
     */
    public ActionGetResearchesInfo(String mAgentId, DateTime mDateBegin, DateTime mDateEnd, Long mVisitId, String mSearchQuery, String mExSystem, String mLpu, Integer mIsEmployer) {
        this.mAgentId = mAgentId;
        this.mDateBegin = mDateBegin;
        this.mVisitId = mVisitId;
        this.mSearchQuery = mSearchQuery;
        this.mExSystem = mExSystem;
        this.mDateEnd = mDateEnd;
        this.mLpu = mLpu;
        this.mIsEmployer = mIsEmployer;
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // Passes the HTTP status when the error has a response, otherwise 0, together with the
        // error message.
        EventBus.getDefault()
                .post(new GetResearchesInfoIsErrorEvent(
                        error.getResponse() != null ?
                                error.getResponse().getStatus() : 0,
                        error.getMessage()
                ));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAgentId);
        // A null date or visit id is written as 0, which the Parcel constructor turns back into
        // null.
        if(mDateBegin == null)
            dest.writeLong(0);
        else
            dest.writeLong(mDateBegin.getMillis());
        if(mDateEnd == null)
            dest.writeLong(0);
        else
            dest.writeLong(mDateEnd.getMillis());
        if(mVisitId == null)
            dest.writeLong(0);
        else
            dest.writeLong(mVisitId);
        dest.writeString(mSearchQuery);
        dest.writeString(mExSystem);
        // A null employer flag stays null, so the request still omits it.
        dest.writeValue(mIsEmployer);
        dest.writeString(mLpu);
    }

    /**
     * Reads in writeToParcel's order, ending with the employer flag and then lpu. The visit id is
     * the third long, read into dateLong.
     */
    public ActionGetResearchesInfo(Parcel in) {
        mAgentId = in.readString();
        Long dateLong = in.readLong();
        if(dateLong != 0)
            mDateBegin = new DateTime(dateLong);
        dateLong = in.readLong();
        if(dateLong != 0)
            mDateEnd = new DateTime(dateLong);
        dateLong = in.readLong();
        if(dateLong != 0)
            mVisitId = dateLong;
        mSearchQuery = in.readString();
        mExSystem = in.readString();
        // readValue returns the boxed Integer or the null that writeValue stored, using the given
        // class loader to rebuild the value.
        mIsEmployer = (Integer) in.readValue(Integer.class.getClassLoader());
        mLpu = in.readString();
    }

    /**
     * Android unparcels this action through the static CREATOR field.
     */
    public static Parcelable.Creator<ActionGetResearchesInfo> CREATOR
            = new Parcelable.Creator<ActionGetResearchesInfo>() {
        public ActionGetResearchesInfo createFromParcel(Parcel in) {
            return new ActionGetResearchesInfo(in);
        }

        public ActionGetResearchesInfo[] newArray(int size) {
            return new ActionGetResearchesInfo[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }


}
