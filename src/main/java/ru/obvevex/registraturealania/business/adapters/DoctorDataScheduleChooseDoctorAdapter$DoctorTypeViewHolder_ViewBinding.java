/*
 * Binds the header TextView of a DoctorTypeViewHolder from its row view when constructed and
 * clears it on unbind. The constructor must run before unbind, and unbind succeeds only once per
 * binding.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorDataScheduleChooseDoctorAdapter$DoctorTypeViewHolder_ViewBinding
    implements Unbinder {
  private DoctorDataScheduleChooseDoctorAdapter.DoctorTypeViewHolder target;

  public DoctorDataScheduleChooseDoctorAdapter$DoctorTypeViewHolder_ViewBinding(
      DoctorDataScheduleChooseDoctorAdapter.DoctorTypeViewHolder target, View source) {
    this.target = target;

    // Looks up R.id.tv_header inside source and fails if it is absent or not a TextView; the
    // quoted field name appears in that failure message.
    target.mTvDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvDoctorType'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDataScheduleChooseDoctorAdapter.DoctorTypeViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDoctorType = null;
  }
}
