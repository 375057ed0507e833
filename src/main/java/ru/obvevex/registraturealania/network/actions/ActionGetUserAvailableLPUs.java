/*
 * Asks the clinic server for the LPUs available to the given agent ids and profile, optionally
 * narrowed by direction service, service, division and LPU id, and reports the result only through
 * EventBus events. A caller builds the action with one of three constructors, calls setContext,
 * then execute, which blocks on the synchronous Retrofit call. Failures go through processError in
 * BaseAction, which either posts NetworkErrorEvent or calls onHttpError here. The six query
 * strings are the only state, and they are written to and read back from a Parcel.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.UserLPUInfo;
import ru.obvevex.registraturealania.network.events.userlpus.GetUserAvailableLPUsErrorEvent;
import ru.obvevex.registraturealania.network.events.userlpus.GetUserAvailableLPUsIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.userlpus.UserLPUsListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetUserAvailableLPUs extends BaseAction {

    /**
     * Fields a shorter constructor doesn't take stay null and are passed to the REST call as null.
     */
    private String mAgentIds;
    private String mProfile;
    private String mDirectionService;
    private String mDivisionId;
    private String mServiceId;
    private String mLPUId;

    public ActionGetUserAvailableLPUs(String agentIds, String profile) {
        mAgentIds = agentIds;
        mProfile = profile;
    }

    public ActionGetUserAvailableLPUs(String agentIds, String profile, String directionService) {
        mAgentIds = agentIds;
        mProfile = profile;
        mDirectionService = directionService;
    }

    /**
     * Takes serviceId before divisionId, while the REST call and the Parcel order put divisionId
     * first, so match these arguments by name, not by position.
     */
    public ActionGetUserAvailableLPUs(String agentIds, String profile, String directionService, String serviceId, String divisionId, String lpuID) {
        mAgentIds = agentIds;
        mProfile = profile;
        mDirectionService = directionService;
        mDivisionId = divisionId;
        mServiceId = serviceId;
        mLPUId = lpuID;
    }

    @Override
    public void execute() {
        // Without setContext first, nothing is requested and no event is posted.
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<UserLPUInfo.LPUsInfoList> responseModel;
        try {
            responseModel = getClinicRest().getAvailableForUserLPUs(mAgentIds, mDirectionService, mProfile, mDivisionId, mServiceId, mLPUId);
        } catch (RetrofitError error) {
            processError(error);
            return;
        }
        List<UserLPUInfo> list = responseModel.getResponse().mos;
        // An empty mos list posts UserLPUsListIsEmptyEvent instead of the success event, so a
        // success subscriber always receives at least one entry.
        if (list.isEmpty())
            EventBus.getDefault().post(new UserLPUsListIsEmptyEvent());
        else {
            EventBus.getDefault().post(new GetUserAvailableLPUsIsSuccessEvent(list));
        }
    }

    @Override
    protected void onHttpError(RetrofitError error) {
        // Status is 0 when the error carries no response, as for conversion or unexpected errors;
        // an HTTP 500, for example, posts 500 with Retrofit's message.
        EventBus.getDefault().post(new GetUserAvailableLPUsErrorEvent(error.getResponse() != null ? error.getResponse().getStatus() : 0, error.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order field for field.
        dest.writeString(mAgentIds);
        dest.writeString(mProfile);
        dest.writeString(mDirectionService);
        dest.writeString(mDivisionId);
        dest.writeString(mServiceId);
        dest.writeString(mLPUId);
    }

    /**
     * Null fields come back as null, since Parcel strings keep null values.
     */
    public ActionGetUserAvailableLPUs(Parcel in) {
        mAgentIds = in.readString();
        mProfile = in.readString();
        mDirectionService = in.readString();
        mDivisionId = in.readString();
        mServiceId = in.readString();
        mLPUId = in.readString();
    }

    public static Parcelable.Creator<ActionGetUserAvailableLPUs> CREATOR = new Parcelable.Creator<ActionGetUserAvailableLPUs>() {
        @Override
        public ActionGetUserAvailableLPUs createFromParcel(Parcel source) {
            return new ActionGetUserAvailableLPUs(source);
        }

        @Override
        public ActionGetUserAvailableLPUs[] newArray(int size) {
            return new ActionGetUserAvailableLPUs[size];
        }
    };
}
