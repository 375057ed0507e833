/*
 * Fetches a list of clinic entries from the clinic REST service in one of three ways chosen by the
 * request type. These are a full list, the divisions of one clinic, or a lookup by clinic id and
 * external systems. The result is posted to the default EventBus as an empty event or a success
 * event, and a RetrofitError goes to processError. Parceling writes and reads the type, the id and
 * the system list in that order.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.LPUInfo;
import ru.obvevex.registraturealania.models.LPURequestType;
import ru.obvevex.registraturealania.network.events.getlpus.GetLPUsInfoIsErrorEvent;
import ru.obvevex.registraturealania.network.events.getlpus.GetLPUsInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.getlpus.LPUsInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetLPUs extends BaseAction {
    /**
     * Поиск списков лпу.
     **/

    private LPURequestType mLPURequestType;
    /**
     * Used by the divisions and default request branches; the full list request does not send it.
     */
    private Long mLPUId;
    /**
     * Passed only on the default branch of execute.
     */
    private ArrayList<String> mExSystems;

    public ActionGetLPUs(LPURequestType requestType, Long lpuId, ArrayList<String> exSystems) {
        mLPURequestType = requestType;
        mLPUId = lpuId;
        mExSystems = exSystems;
    }

    public ActionGetLPUs(Parcel in) {
        // The type is restored from its string form, so getEnum must accept what toString
        // produces.
        mLPURequestType = LPURequestType.getEnum(in.readString());
        mLPUId = (Long) in.readValue(Long.class.getClassLoader());
        mExSystems = in.createStringArrayList();
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<LPUInfo.LPUList> responseModel;
        try {
            // Types are compared by their string form; LIST and DIVS have their own calls, and any
            // other type falls through to the generic query with id and external systems.
            if (mLPURequestType.toString().equals(LPURequestType.LIST.toString())) {
                responseModel = getClinicRest().getAllLPUs(mLPURequestType.toString());
            } else if (mLPURequestType.toString().equals(LPURequestType.DIVS.toString())) {
                responseModel = getClinicRest().getLPUDivisions(mLPURequestType.toString(), mLPUId);
            } else {
                responseModel = getClinicRest().getLPUs(mLPURequestType.toString(), mLPUId, mExSystems);
            }
        } catch (RetrofitError e) {
            processError(e);
            // Returning here keeps any list event from being posted after an error.
            return;
        }
        // The list is read from the response's mLPUInfos field.
        List<LPUInfo> lpuInfos = responseModel.getResponse().mLPUInfos;
        if (lpuInfos.isEmpty()) {
            EventBus.getDefault().post(new LPUsInfoListIsEmptyEvent());
        } else {
            EventBus.getDefault().post(new GetLPUsInfoIsSuccessEvent(lpuInfos));
        }
    }

    @Override
    protected void onHttpError(RetrofitError e) {
        // Status is 0 when the error carries no HTTP response.
        EventBus.getDefault().post(new GetLPUsInfoIsErrorEvent(e.getResponse() != null ? e.getResponse().getStatus() : 0, e.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(mLPURequestType.toString());
        // A LIST request may carry no id; writeValue keeps the null.
        dest.writeValue(mLPUId);
        // writeStringList paired with createStringArrayList keeps a null list as null.
        dest.writeStringList(mExSystems);
    }

    public static Parcelable.Creator<ActionGetLPUs> CREATOR = new Parcelable.Creator<ActionGetLPUs>() {
        @Override
        public ActionGetLPUs createFromParcel(Parcel in) {
            return new ActionGetLPUs(in);
        }

        @Override
        public ActionGetLPUs[] newArray(int size) {
            return new ActionGetLPUs[size];
        }
    };
}
