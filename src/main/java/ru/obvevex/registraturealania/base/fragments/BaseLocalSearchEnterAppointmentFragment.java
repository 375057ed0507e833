package ru.obvevex.registraturealania.base.fragments;

import ru.obvevex.registraturealania.business.fragments.BaseAppointmentRecyclerViewFragment;

/**
 * Base of the appointment wizard's list steps: the local search of BaseLocalSearchFragment (which
 * BaseAppointmentRecyclerViewFragment extends) with the step's title header. T is the row type of
 * the subclass.
 */
public abstract class BaseLocalSearchEnterAppointmentFragment<T> extends BaseAppointmentRecyclerViewFragment {
}
