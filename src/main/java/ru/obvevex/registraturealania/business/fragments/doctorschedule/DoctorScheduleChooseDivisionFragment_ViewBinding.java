/*
 * Fills DoctorScheduleChooseDivisionFragment's search hint from a string resource after the base
 * binding has set up the target.
 */
package ru.obvevex.registraturealania.business.fragments.doctorschedule;

import android.view.View;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class DoctorScheduleChooseDivisionFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {

    public DoctorScheduleChooseDivisionFragment_ViewBinding(DoctorScheduleChooseDivisionFragment target, View source) {
        super(target, source);

        // The hint is read through the source view's context, so it follows that context's
        // resources.
        target.mSearchQueryHint = source.getContext().getResources().getString(R.string.menu_search_hint_lpu_departments);
    }
}
