/*
 * Binds the doctor-name TextView of an ItemDoctorViewHolder from its row view and clears it on
 * unbind. Construction comes first, and unbind may be called once.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorScheduleChooseDoctorAdapter$ItemDoctorViewHolder_ViewBinding
    implements Unbinder {
  private DoctorScheduleChooseDoctorAdapter.ItemDoctorViewHolder target;

  public DoctorScheduleChooseDoctorAdapter$ItemDoctorViewHolder_ViewBinding(
      DoctorScheduleChooseDoctorAdapter.ItemDoctorViewHolder target, View source) {
    this.target = target;

    // Fails if R.id.tv_doctor_name is absent or is not a TextView; the quoted name appears in the
    // error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorScheduleChooseDoctorAdapter.ItemDoctorViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
