package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.SickNoteInfo;

/**
 * Sorts sick notes newest first by issue date, negating the natural date comparison.
 */
public class SickNoteComparator implements Comparator<SickNoteInfo> {
    @Override
    public int compare(SickNoteInfo sick1, SickNoteInfo sick2) {
        return (sick1.getDateOfIssue().compareTo(sick2.getDateOfIssue())) * -1;
    }
}
