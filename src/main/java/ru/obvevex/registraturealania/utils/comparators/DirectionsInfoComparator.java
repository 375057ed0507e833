/*
 * Orders DirectionInfo items in descending order of getDate(), so the greatest date value sorts to
 * the front of a list.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.DirectionInfo;

public class DirectionsInfoComparator implements Comparator<DirectionInfo> {

    @Override
    public int compare(DirectionInfo obj1, DirectionInfo obj2) {
        return (obj1.getDate().compareTo(obj2.getDate())) * -1;
    }
}
