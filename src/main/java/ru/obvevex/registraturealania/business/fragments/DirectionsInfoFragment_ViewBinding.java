/*
 * Butter Knife binding that runs the base recycler-view binding and then fills mSearchHint from
 * the directions search-hint string resource, which getSearchQueryHint hands to the base search
 * fragment.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class DirectionsInfoFragment_ViewBinding
    extends BaseRecyclerViewFragment_ViewBinding {

  public DirectionsInfoFragment_ViewBinding(DirectionsInfoFragment target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources resources = context.getResources();
    target.mSearchHint = resources.getString(R.string.menu_search_hint_directions);
  }
}
