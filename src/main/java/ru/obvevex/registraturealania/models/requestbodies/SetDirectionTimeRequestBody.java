/*
 * Describes a request that sets the appointment time for a direction: agent, resource, direction
 * service, record date, payment kind and external system. Jackson serializes it under the
 * annotated snake_case keys, and it is parceled for passing between Android components. Callers
 * use the no-argument constructor and setters. writeToParcel and the Parcel constructor share the
 * field order agentId, resourceId, directionService, recordDate, paymentKind, exSystem.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class SetDirectionTimeRequestBody implements Parcelable {

    @JsonProperty("agent_id")
    private String agentId;

    @JsonProperty("resource_id")
    private long resourceId;

    @JsonProperty("direction_service")
    private long directionService;

    /**
     * The JSON text holds day, month, four-digit year, hours and minutes only, so any seconds in
     * recordDate are not sent.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern="dd.MM.yyyy HH:mm")
    @JsonProperty("rec_date")
    private DateTime recordDate;

    @JsonProperty("payment_kind")
    private int paymentKind;

    @JsonProperty("ex_system")
    private String exSystem;


    public SetDirectionTimeRequestBody() {
    }

    /**
     * Two consecutive longs are read first, so swapping resourceId and directionService on one
     * side would exchange their values with no error.
     */
    protected SetDirectionTimeRequestBody(Parcel in) {
        agentId = in.readString();
        resourceId = in.readLong();
        directionService = in.readLong();
        // The instant survives as epoch milliseconds, and the DateTime is rebuilt in the default
        // time zone.
        recordDate = new DateTime(in.readLong());
        paymentKind = in.readInt();
        exSystem = in.readString();
    }

    public static final Creator<SetDirectionTimeRequestBody> CREATOR = new Creator<SetDirectionTimeRequestBody>() {
        @Override
        public SetDirectionTimeRequestBody createFromParcel(Parcel in) {
            return new SetDirectionTimeRequestBody(in);
        }

        @Override
        public SetDirectionTimeRequestBody[] newArray(int size) {
            return new SetDirectionTimeRequestBody[size];
        }
    };

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public long getDirectionService() {
        return directionService;
    }

    public void setDirectionService(long directionService) {
        this.directionService = directionService;
    }

    public DateTime getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(DateTime recordDate) {
        this.recordDate = recordDate;
    }

    public int getPaymentKind() {
        return paymentKind;
    }

    public void setPaymentKind(int paymentKind) {
        this.paymentKind = paymentKind;
    }

    public String getExSystem() {
        return exSystem;
    }

    public void setExSystem(String exSystem) {
        this.exSystem = exSystem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeLong(resourceId);
        dest.writeLong(directionService);
        // recordDate is dereferenced here, so it has to be set before parceling.
        dest.writeLong(recordDate.getMillis());
        dest.writeInt(paymentKind);
        dest.writeString(exSystem);
    }
}
