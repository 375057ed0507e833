/*
 * Fills RecipesFragment's mSearchHint from the recipes search-hint string resource, after the base
 * class has done its bindings.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.content.Context;
import android.view.View;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class RecipesFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public RecipesFragment_ViewBinding(RecipesFragment target, View source) {
        super(target, source);

        Context context = source.getContext();
        target.mSearchHint = context.getResources().getString(R.string.menu_search_hint_recipes);
    }
}
