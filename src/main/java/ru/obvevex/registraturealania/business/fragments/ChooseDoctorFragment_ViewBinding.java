/*
 * Fills ChooseDoctorFragment's search hint from the string resource after the base binding runs,
 * the value the @BindString field declares.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.content.Context;
import android.view.View;

import ru.obvevex.registraturealania.R;

public class ChooseDoctorFragment_ViewBinding extends BaseAppointmentRecyclerViewFragment_ViewBinding {

    public ChooseDoctorFragment_ViewBinding(ChooseDoctorFragment target, View source) {
        super(target, source);
        Context context = source.getContext();
        target.mSearchQueryHint = context.getResources().getString(R.string.menu_search_hint_choose_doctor);
    }
}
