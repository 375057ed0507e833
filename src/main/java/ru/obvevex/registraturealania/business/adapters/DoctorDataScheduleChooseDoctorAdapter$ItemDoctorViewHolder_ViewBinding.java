/*
 * Binds the doctor-name TextView of an ItemDoctorViewHolder from its row view when constructed and
 * clears it on unbind. Calls must go constructor first, then one unbind.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorDataScheduleChooseDoctorAdapter$ItemDoctorViewHolder_ViewBinding
    implements Unbinder {
  private DoctorDataScheduleChooseDoctorAdapter.ItemDoctorViewHolder target;

  public DoctorDataScheduleChooseDoctorAdapter$ItemDoctorViewHolder_ViewBinding(
      DoctorDataScheduleChooseDoctorAdapter.ItemDoctorViewHolder target, View source) {
    this.target = target;

    // Fails if R.id.tv_doctor_name is missing from source or is not a TextView; the quoted name
    // labels that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDataScheduleChooseDoctorAdapter.ItemDoctorViewHolder target = this.target;
    // Repeating unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
