/*
 * Orders SickNoteInfo items newest first by parsing each dd.MM.yyyy issue-date string into a Joda
 * LocalDate, so day, month and year compare as parts of a date rather than as leading characters
 * of the text.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.models.SickNoteInfo;

public class SickNoteComparator implements Comparator<SickNoteInfo> {
    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("dd.MM.yyyy");

    @Override
    public int compare(SickNoteInfo sick1, SickNoteInfo sick2) {
        return (FORMAT.parseLocalDate(sick1.getDateOfIssue()).compareTo(FORMAT.parseLocalDate(sick2.getDateOfIssue()))) * -1;
    }
}
