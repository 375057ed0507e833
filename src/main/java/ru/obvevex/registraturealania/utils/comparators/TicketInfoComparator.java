/*
 * Orders TicketInfo items by getRecDate() in ascending order, earliest first. The null checks run
 * first so that Date.compareTo is reached only with two non-null dates.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;
import java.util.Date;

import ru.obvevex.registraturealania.models.TicketInfo;

public class TicketInfoComparator implements Comparator<TicketInfo> {
    @Override
    public int compare(TicketInfo ticket1, TicketInfo ticket2) {
        Date recDate1 = ticket1.getRecDate();
        Date recDate2 = ticket2.getRecDate();
        // A null record date sorts before any date; two nulls are equal.
        if (recDate1 == null) {
            return recDate2 == null ? 0 : -1;
        } else if (recDate2 == null) {
            return 1;
        }
        return recDate1.compareTo(recDate2);
    }
}
