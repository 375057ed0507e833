/*
 * Requests a doctor's schedule from the clinic REST service and reports the result on the default
 * EventBus. The request covers a clinic, an optional division and resource, a site, an agent, a
 * date range and a payment kind. The main constructor sets the slot flag to 1. execute() logs the
 * response as JSON, then posts an empty event when the resource list is missing or empty and a
 * success event otherwise; a RetrofitError goes to processError. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.PaymentKind;
import ru.obvevex.registraturealania.network.events.doctorschedule.DoctorScheduleIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorScheduleIsErrorEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorScheduleIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetDoctorSchedule extends BaseAction {
    private PaymentKind mPaymentKind;

    private Long mLPU;
    private Long mDivision;
    private Long mResource;
    private DateTime mDateBegin;
    private DateTime mDateEnd;
    private int mGetTimeSlots;
    private DateTimeFormatter mOutTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    private String mExSystem;
    private String mSiteId;
    private String mAgent;
    public ActionGetDoctorSchedule(Long lpu, Long division, String site, Long resource, DateTime dateBegin, DateTime dateEnd, PaymentKind paymentKind, String exSystem, String agent) {
        mPaymentKind = paymentKind;

        mLPU = lpu;
        mDivision = division;
        mResource = resource;
        mDateBegin = dateBegin;
        mDateEnd = dateEnd;

        // The flag is sent as an int; 1 is the only value this constructor gives, and parceling
        // carries it unchanged.
        mGetTimeSlots = 1;
        mExSystem = exSystem;

        mSiteId = site;
        mAgent = agent;
    }

    /**
     * Field order must match writeToParcel: payment kind as its int value, slot flag, the three
     * strings, both dates as millis, then the three ids. A stored 0 for an id reads back as null.
     */
    public ActionGetDoctorSchedule(Parcel in) {
        mPaymentKind = PaymentKind.getEnum(in.readInt());

        mGetTimeSlots = in.readInt();
        mExSystem = in.readString();
        mSiteId = in.readString();
        mAgent = in.readString();
        mDateBegin = new DateTime(in.readLong());
        mDateEnd = new DateTime(in.readLong());

        long temp = in.readLong();
        if (temp != 0) {
            mLPU = Long.valueOf(temp);
        }
        temp = in.readLong();
        if (temp != 0) {
            mDivision = Long.valueOf(temp);
        }
        temp = in.readLong();
        if (temp != 0) {
            mResource = Long.valueOf(temp);
        }
    }

    /**
     * Leaves every field except the formatter at its default.
     */
    public ActionGetDoctorSchedule() {

    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<DoctorSchedule.DoctorScheduleData> responseModel = null;
        try {
            // Dates are printed as dd.MM.yyyy and the payment kind is sent as its int value.
            responseModel = getClinicRest().getDoctorSchedule(mLPU, mAgent, mDivision, mSiteId, mResource, mOutTimeFormatter.print(mDateBegin),
                    mOutTimeFormatter.print(mDateEnd), mPaymentKind.getValue(), mGetTimeSlots, mExSystem);

            // The response is serialized with Jackson only to log it; a serialization failure is
            // printed and does not stop the flow.
            ObjectMapper o = new ObjectMapper();
            try {
                Logger.d(o.writeValueAsString(responseModel));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        } catch (RetrofitError e) {
            processError(e);
        }
        // The list comes from the response's scheduleData.resources; it is null when the call
        // threw and left responseModel null.
        List<DoctorSchedule> doctorScheduleList = (responseModel == null ? null : responseModel.getResponse().scheduleData.resources);
        // Null and empty lists both lead to the empty event.
        if (doctorScheduleList == null || doctorScheduleList.isEmpty()) {
            EventBus.getDefault().post(new DoctorScheduleIsEmptyEvent());
        } else {
            EventBus.getDefault().post(new GetDoctorScheduleIsSuccessEvent(doctorScheduleList));
        }
    }

    @Override
    protected void onHttpError(RetrofitError e) {
        // Status is 0 when the error carries no HTTP response.
        EventBus.getDefault().post(new GetDoctorScheduleIsErrorEvent(e.getResponse() != null ? e.getResponse().getStatus() : 0, e.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The payment kind goes out as its int value and is turned back by PaymentKind.getEnum in
        // the Parcel constructor.
        dest.writeInt(mPaymentKind.getValue());

        dest.writeInt(mGetTimeSlots);
        dest.writeString(mExSystem);
        dest.writeString(mSiteId);
        dest.writeString(mAgent);
        dest.writeLong(mDateBegin.getMillis());
        dest.writeLong(mDateEnd.getMillis());
        dest.writeLong(mLPU.longValue());

        // Division and resource may be null and are written as 0, which the Parcel constructor
        // maps back to null.
        if (mDivision != null) {
            dest.writeLong(mDivision.longValue());
        } else {
            dest.writeLong(0);
        }
        if (mResource != null) {
            dest.writeLong(mResource.longValue());
        } else {
            dest.writeLong(0);
        }
    }

    public static Parcelable.Creator<ActionGetDoctorSchedule> CREATOR = new Parcelable.Creator<ActionGetDoctorSchedule>() {
        @Override
        public ActionGetDoctorSchedule createFromParcel(Parcel in) {
            return new ActionGetDoctorSchedule(in);
        }

        @Override
        public ActionGetDoctorSchedule[] newArray(int size) {
            return new ActionGetDoctorSchedule[size];
        }
    };
}
