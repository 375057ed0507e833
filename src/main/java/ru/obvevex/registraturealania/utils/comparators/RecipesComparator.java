/*
 * Sorts RecipeInfo items by getDate() in descending order, since multiplying the comparison by -1
 * puts the greatest date first.
 */
package ru.obvevex.registraturealania.utils.comparators;

import java.util.Comparator;

import ru.obvevex.registraturealania.models.RecipeInfo;

public class RecipesComparator implements Comparator<RecipeInfo> {
    @Override
    public int compare(RecipeInfo rec1, RecipeInfo rec2) {
        return (rec1.getDate().compareTo(rec2.getDate())) * -1;
    }
}
