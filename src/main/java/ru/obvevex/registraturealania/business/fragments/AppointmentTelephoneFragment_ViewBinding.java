/*
 * Looks up the step-dot view of AppointmentTelephoneFragment in the inflated layout, assigns it to
 * the fragment when constructed, and clears it again in unbind.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.widget.items.AppointmentDotLayout;

public class AppointmentTelephoneFragment_ViewBinding implements Unbinder {
  private AppointmentTelephoneFragment target;

  public AppointmentTelephoneFragment_ViewBinding(AppointmentTelephoneFragment target,
      View source) {
    this.target = target;

    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.appointment_dot_layout, "field 'mCodeLayout'", AppointmentDotLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentTelephoneFragment target = this.target;
    // A second unbind throws because the first one set target to null. Nulling the field drops the
    // reference to the old view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeLayout = null;
  }
}
