/*
 * Orders AnalysisInfo items in descending order of getDate(), placing the greatest date value at
 * the front of a sorted list.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.AnalysisInfo;

public class ResearchInfoComparator implements Comparator<AnalysisInfo> {

    @Override
    public int compare(AnalysisInfo obj1, AnalysisInfo obj2) {
        return (obj1.getDate().compareTo(obj2.getDate())) * -1;
    }
}
