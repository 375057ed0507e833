package ru.obvevex.registraturealania.models.responsemodels;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of adding a ticket: the id of the booked slot.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddTicketResponseModel {
    /**
     * Kept as a String; if the reply has no slot_id, this stays null.
     */
    @JsonProperty("slot_id")
    private String slotId;

    public String getSlotId() {
        return slotId;
    }
}
