/*
 * Carries the fields of a ticket-booking request. Jackson serializes it to JSON under the
 * snake_case keys in the annotations, and it passes between Android components as a Parcelable.
 * Callers fill it through the no-argument constructor and setters. writeToParcel and the Parcel
 * constructor must visit the seven fields in one shared order, which differs from the declaration
 * order.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class AddTicketRequestBody implements Parcelable {

    @JsonProperty("ex_system")
    private String exSystem;

    @JsonProperty("direction")
    private String direction;

    @JsonProperty("type_advice")
    private int typeAdvice;

    @JsonProperty("payment_kind")
    private int paymentKind;

    /**
     * Jackson writes the date as a string of day, month, four-digit year, hours and minutes, so
     * seconds and the time zone are not part of the text.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern="dd.MM.yyyy HH:mm")
    @JsonProperty("rec_date")
    private DateTime recDate;

    @JsonProperty("resource_id")
    private long resourceId;

    @JsonProperty("agent_id")
    private String agentId;


    public AddTicketRequestBody() {
    }

    /**
     * Reads back in the exact order writeToParcel wrote: agentId, resourceId, recDate,
     * paymentKind, exSystem, typeAdvice, direction. Changing one side without the other shifts
     * every later field.
     */
    protected AddTicketRequestBody(Parcel in) {
        agentId = in.readString();
        resourceId = in.readLong();
        // Only epoch milliseconds travel in the parcel, so the rebuilt DateTime is the same
        // instant in the default time zone, not necessarily in the original zone.
        recDate = new DateTime(in.readLong());
        paymentKind = in.readInt();
        exSystem = in.readString();
        typeAdvice = in.readInt();
        direction = in.readString();
    }

    public static final Creator<AddTicketRequestBody> CREATOR = new Creator<AddTicketRequestBody>() {
        @Override
        public AddTicketRequestBody createFromParcel(Parcel in) {
            return new AddTicketRequestBody(in);
        }

        @Override
        public AddTicketRequestBody[] newArray(int size) {
            return new AddTicketRequestBody[size];
        }
    };

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getTypeAdvice() {
        return typeAdvice;
    }

    public void setTypeAdvice(int typeAdvice) {
        this.typeAdvice = typeAdvice;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public DateTime getRecDate() {
        return recDate;
    }

    public void setRecDate(DateTime recDate) {
        this.recDate = recDate;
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
        // recDate is dereferenced here, so it must be set before the object is parceled.
        dest.writeLong(recDate.getMillis());
        dest.writeInt(paymentKind);
        dest.writeString(exSystem);
        dest.writeInt(typeAdvice);
        dest.writeString(direction);
    }
}
