/*
 * Orders Relative entries alphabetically by full name, ignoring letter case, so names that differ
 * only in case compare equal.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.Relative;

public class UsersComparator implements Comparator<Relative> {
    @Override
    public int compare(Relative relative1, Relative relative2) {
        return relative1.getFullName().compareToIgnoreCase(relative2.getFullName());
    }
}
