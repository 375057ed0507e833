/*
 * Fetches a user's prescriptions from the clinic REST service synchronously and turns the result
 * into one EventBus outcome: an error through processError, an empty-list event, or a success
 * event with the list. The request filters live in fields set by the full constructor or restored
 * from a Parcel. execute passes them on unchanged, except that dates become dd.MM.yyyy strings.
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
import ru.obvevex.registraturealania.models.RecipeInfo;
import ru.obvevex.registraturealania.network.events.reciepsinfo.GetRecipesInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.reciepsinfo.RecipesInfoIsEmptyListEvent;
import ru.obvevex.registraturealania.network.events.reciepsinfo.GetRecipesInfoIsErrorEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetRecipesInfo extends BaseAction {
    /**
     * Two-digit day and month and a four-digit year, dot-separated. The field is public and not
     * parcelled, so each instance builds its own.
     */
    public DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    private String mAgentId;
    private DateTime mDateBegin;
    private DateTime mDateEnd;
    private Long mVisitId;
    private String mSearchQuery;
    private String mExSystem;

    /**
     * Any argument may be null; execute forwards each null as an absent filter.
     */
    public ActionGetRecipesInfo(String mAgentId, DateTime mDateBegin, DateTime mDateEnd, Long mVisitId, String mSearchQuery, String mExSystem) {
        this.mAgentId = mAgentId;
        this.mDateBegin = mDateBegin;
        this.mDateEnd = mDateEnd;
        this.mVisitId = mVisitId;
        this.mSearchQuery = mSearchQuery;
        this.mExSystem = mExSystem;
    }

    @Override
    public void execute() {
        // With no mContext, the request is skipped and no event of any kind is posted.
        if(mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<List<RecipeInfo>> responseModel = null;
        try {
            // A null date stays null instead of being formatted. The visit id, search text and
            // external system go through exactly as stored.
            responseModel = getClinicRest().getRecipesInfo(mAgentId,
                    mDateBegin == null ? null : dateFormatter.print(mDateBegin),
                    mDateEnd == null ? null : dateFormatter.print(mDateEnd),
                    mVisitId,
                    mSearchQuery,
                    mExSystem);
        } catch(RetrofitError retrofitError) {
            // The error is handed to BaseAction.processError and execution stops, so no list event
            // follows from this method.
            processError(retrofitError);
            return;
        }
        ArrayList<RecipeInfo> recipesList = (ArrayList<RecipeInfo>) responseModel.getResponse();
        // Null and empty lists share the empty event. Only a non-empty list is delivered in the
        // success event.
        if(recipesList == null || recipesList.isEmpty()) {
            EventBus.getDefault().post(new RecipesInfoIsEmptyListEvent());
        } else {
            EventBus.getDefault().post(new GetRecipesInfoIsSuccessEvent(recipesList));
        }
    }

    /**
     * The no-argument form leaves every filter null, so a request built from it sends no filters.
     */
    public ActionGetRecipesInfo() {

    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // The status is the HTTP code when a response exists, and 0 otherwise.
        EventBus.getDefault()
                .post(new GetRecipesInfoIsErrorEvent(
                        error.getResponse() != null ?
                                error.getResponse().getStatus() : 0,
                        error.getMessage()
                ));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAgentId);
        // 0 marks a null date or a null visit id. The Parcel constructor maps 0 back to null, so
        // the three longs must stay in this order.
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
    }

    /**
     * Reads agent id, begin, end, visit id, search text and external system, the order
     * writeToParcel uses. The third value read into dateLong is the visit id. Each comparison with
     * 0 unboxes the Long.
     */
    public ActionGetRecipesInfo(Parcel in) {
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
    }

    /**
     * Android rebuilds this action from a Parcel through this static CREATOR field.
     */
    public static Parcelable.Creator<ActionGetRecipesInfo> CREATOR
            = new Parcelable.Creator<ActionGetRecipesInfo>() {
        public ActionGetRecipesInfo createFromParcel(Parcel in) {
            return new ActionGetRecipesInfo(in);
        }

        public ActionGetRecipesInfo[] newArray(int size) {
            return new ActionGetRecipesInfo[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }




}
