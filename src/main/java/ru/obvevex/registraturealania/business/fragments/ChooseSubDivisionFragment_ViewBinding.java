/*
 * Butter Knife binding that runs the base binding and then copies the subdivision search-hint
 * string resource into the fragment's mSearchQueryHint field, which getSearchQueryHint returns.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import ru.obvevex.registraturealania.R;

public class ChooseSubDivisionFragment_ViewBinding extends BaseAppointmentRecyclerViewFragment_ViewBinding  {

  public ChooseSubDivisionFragment_ViewBinding(ChooseSubDivisionFragment target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSearchQueryHint = res.getString(R.string.menu_search_hint_choose_subdivision);
  }
}
