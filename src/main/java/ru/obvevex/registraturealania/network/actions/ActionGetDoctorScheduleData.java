/*
 * Loads schedule data for a clinic and an optional division over a date range from the clinic REST
 * service. It turns each returned resource into a DoctorSchedule with an empty date list, skipping
 * resources whose id matches one already added. The outcome goes to the default EventBus: an empty
 * event when nothing was built, and a success event with the list otherwise. An error event comes
 * through processError and onHttpError. writeToParcel and the Parcel constructor share a fixed
 * field order.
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
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.DoctorScheduleDatas;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.ScheduleData;
import ru.obvevex.registraturealania.network.events.doctorschedule.DoctorDataScheduleIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorDataScheduleIsErrorEvent;
import ru.obvevex.registraturealania.network.events.doctorschedule.GetDoctorDataScheduleIsSuccessEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionGetDoctorScheduleData extends BaseAction{
    private Long mLPU;
    private Long mDivision;
    private DateTime mDateBegin;
    private DateTime mDateEnd;
    private DateTimeFormatter mOutTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    private String mExSystem;

    public ActionGetDoctorScheduleData(Long lpu, Long division, DateTime dateBegin, DateTime dateEnd, String exSystem) {
        mLPU = lpu;
        mDivision = division;
        mDateBegin = dateBegin;
        mDateEnd = dateEnd;
        mExSystem = exSystem;
    }

    /**
     * Reads in the order writeToParcel writes: external system, both dates as millis, then the
     * clinic and division ids, where 0 becomes null.
     */
    public ActionGetDoctorScheduleData(Parcel in) {
        mExSystem = in.readString();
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
    }

    /**
     * Leaves every field except the formatter at its default.
     */
    public ActionGetDoctorScheduleData() {
    }

    @Override
    public void execute() {
        if (mContext == null) {
            Logger.e("Context is not set!");
            return;
        }
        BaseResponseModel<DoctorScheduleDatas.DoctorScheduleData> responseModel = null;
        try {
            // Unlike ActionGetDoctorSchedule, no agent, site or resource is sent, and the boolean
            // argument is fixed at false.
            responseModel = getClinicRest().getDoctorScheduleData(mLPU, mDivision, mOutTimeFormatter.print(mDateBegin),
                    mOutTimeFormatter.print(mDateEnd), false, mExSystem);
        } catch (RetrofitError e) {
            processError(e);
        }
        // Stays empty when the request failed
        List<ScheduleData> scheduleDataList = new ArrayList<>();
        if (responseModel != null)
            scheduleDataList = responseModel.getResponse().resources;

        List<DoctorSchedule> doctorScheduleList = new ArrayList<>();
        // Each resource is checked against the schedules built so far; a matching id marks it
        // found and it is not added again. The inner scan makes this quadratic in the number of
        // resources.
        for (ScheduleData sd: scheduleDataList){
            DoctorSchedule doctorSchedule = new DoctorSchedule();
            ArrayList<DoctorScheduleDate> listDoctorScheduleDate = new ArrayList<>();
            boolean found = false;
            for(DoctorSchedule ds: doctorScheduleList){
                if (ds.getId() == sd.getId())
                    found = true;
            }
            if (!found){
                doctorSchedule.setId(sd.getId());
                // The room, when present, is appended straight after the name with no separator,
                // so name A and room 12 give A12. An exception from concat, such as on a null
                // name, is swallowed and the name stays as it was.
                String name = sd.getName();
                try {
                    if (sd.getRoom() != null) name = name.concat(sd.getRoom());
                }catch (Exception ignored){};
                doctorSchedule.setName(name);
                doctorSchedule.setRoom(sd.getRoom());
                doctorSchedule.setProfile(sd.getProfile());
                // Every schedule gets its own fresh empty date list; no dates are filled in here.
                doctorSchedule.setDates(listDoctorScheduleDate);
                doctorScheduleList.add(doctorSchedule);
            }
        }
        // An empty result, including the case where the request failed, posts the empty event.
        if (doctorScheduleList.isEmpty()) {
            EventBus.getDefault().post(new DoctorDataScheduleIsEmptyEvent());
        } else {
            EventBus.getDefault().post(new GetDoctorDataScheduleIsSuccessEvent(doctorScheduleList));
        }
    }

    @Override
    protected void onHttpError(RetrofitError e) {
        // Status is 0 when the error carries no HTTP response.
        EventBus.getDefault().post(new GetDoctorDataScheduleIsErrorEvent(e.getResponse() != null ? e.getResponse().getStatus() : 0, e.getMessage()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Division is written as 0 when null, which the Parcel constructor reads back as null.
        dest.writeString(mExSystem);
        dest.writeLong(mDateBegin.getMillis());
        dest.writeLong(mDateEnd.getMillis());
        dest.writeLong(mLPU);
        if (mDivision != null) {
            dest.writeLong(mDivision.longValue());
        } else {
            dest.writeLong(0);
        }
    }

    public static Parcelable.Creator<ActionGetDoctorScheduleData> CREATOR
            = new Parcelable.Creator<ActionGetDoctorScheduleData>() {
        @Override
        public ActionGetDoctorScheduleData createFromParcel(Parcel in) {
            return new ActionGetDoctorScheduleData(in);
        }

        @Override
        public ActionGetDoctorScheduleData[] newArray(int size) {
            return new ActionGetDoctorScheduleData[size];
        }
    };
}
