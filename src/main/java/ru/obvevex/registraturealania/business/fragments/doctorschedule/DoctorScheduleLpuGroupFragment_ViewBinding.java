/*
 * Fills the fragment's search hint from string resources after the base class binding has run, so
 * getSearchQueryHint has a value once the view is bound.
 */
package ru.obvevex.registraturealania.business.fragments.doctorschedule;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class DoctorScheduleLpuGroupFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public DoctorScheduleLpuGroupFragment_ViewBinding(DoctorScheduleLpuGroupFragment target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources resources = context.getResources();

        // Direct field assignment, which is why mSearchQueryHint cannot be private.
        target.mSearchQueryHint = resources.getString(R.string.menu_search_hint_lpu_groups);
    }
}
