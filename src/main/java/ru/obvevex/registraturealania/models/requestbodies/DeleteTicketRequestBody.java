/*
 * Holds the slot id, warning flag and external-system key for a ticket-cancel request. Jackson
 * serializes it under the annotated snake_case names, and it is parceled for passing between
 * Android components. All three values come in through the constructor, and the Parcel constructor
 * and writeToParcel share the order exSystem, ignoreWarning, slotId.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeleteTicketRequestBody implements Parcelable {

    @JsonProperty("slot_id")
    private String slotId;

    /**
     * Sent as an int rather than a boolean, so callers supply the numeric value the server
     * expects.
     */
    @JsonProperty("ignore_warning")
    private int ignoreWarning;

    @JsonProperty("ex_system")
    private String exSystem;


    public DeleteTicketRequestBody(String slotId, int ignoreWarning, String exSystem) {

        this.slotId = slotId;
        this.ignoreWarning = ignoreWarning;
        this.exSystem = exSystem;
    }

    /**
     * Mirrors writeToParcel field for field. Reordering only one side would silently swap slotId
     * and exSystem, since both are strings.
     */
    protected DeleteTicketRequestBody(Parcel in) {
        exSystem = in.readString();
        ignoreWarning = in.readInt();
        slotId = in.readString();
    }

    public static final Creator<DeleteTicketRequestBody> CREATOR = new Creator<DeleteTicketRequestBody>() {
        @Override
        public DeleteTicketRequestBody createFromParcel(Parcel in) {
            return new DeleteTicketRequestBody(in);
        }

        @Override
        public DeleteTicketRequestBody[] newArray(int size) {
            return new DeleteTicketRequestBody[size];
        }
    };

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public int getIgnoreWarning() {
        return ignoreWarning;
    }

    public void setIgnoreWarning(int ignoreWarning) {
        this.ignoreWarning = ignoreWarning;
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
        dest.writeString(exSystem);
        dest.writeInt(ignoreWarning);
        dest.writeString(slotId);
    }
}
