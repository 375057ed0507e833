package ru.obvevex.registraturealania.models.responsemodels;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of deleting a ticket: null warning means the ticket is deleted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteTicketResponseModel {
    /**
     * Stays null when the reply carries no warning key.
     */
    private String warning;

    public String getWarning() {
        return warning;
    }
}
