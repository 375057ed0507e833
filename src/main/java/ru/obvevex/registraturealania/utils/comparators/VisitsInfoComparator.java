/*
 * Orders VisitInfo items in descending order of getVisitDate(), so the greatest visit date comes
 * first in a sorted list.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.VisitInfo;

public class VisitsInfoComparator implements Comparator<VisitInfo> {
    @Override
    public int compare(VisitInfo obj1, VisitInfo obj2) {
        return (obj1.getVisitDate().compareTo(obj2.getVisitDate())) * -1;
    }
}
