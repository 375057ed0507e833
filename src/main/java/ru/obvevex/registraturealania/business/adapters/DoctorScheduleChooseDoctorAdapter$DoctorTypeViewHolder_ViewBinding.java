/*
 * Binds the header TextView of a DoctorTypeViewHolder from its row view and clears it on unbind.
 * The constructor must run first, and unbind works only once.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorScheduleChooseDoctorAdapter$DoctorTypeViewHolder_ViewBinding
    implements Unbinder {
  private DoctorScheduleChooseDoctorAdapter.DoctorTypeViewHolder target;

  public DoctorScheduleChooseDoctorAdapter$DoctorTypeViewHolder_ViewBinding(
      DoctorScheduleChooseDoctorAdapter.DoctorTypeViewHolder target, View source) {
    this.target = target;

    // Fails if R.id.tv_header is missing from source or is not a TextView; the quoted field name
    // labels the error.
    target.mTvDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvDoctorType'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorScheduleChooseDoctorAdapter.DoctorTypeViewHolder target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDoctorType = null;
  }
}
