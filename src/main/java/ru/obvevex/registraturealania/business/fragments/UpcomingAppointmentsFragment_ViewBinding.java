/*
 * Binds the fragment's floating action button and search hint string from the inflated view on top
 * of the base class bindings. unbind clears the button and fails on a second call.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class UpcomingAppointmentsFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private UpcomingAppointmentsFragment target;

    @UiThread
    public UpcomingAppointmentsFragment_ViewBinding(UpcomingAppointmentsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.mSearchQueryHint = source.getContext().getResources().getString(R.string.menu_search_hint_appointments);
    }

    @Override
    public void unbind() {
        UpcomingAppointmentsFragment target = this.target;
        // Guards against unbinding twice; target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;

        super.unbind();
    }
}
