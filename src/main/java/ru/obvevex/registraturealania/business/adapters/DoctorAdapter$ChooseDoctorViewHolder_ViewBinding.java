/*
 * Binds DoctorAdapter.ChooseDoctorViewHolder for ButterKnife. The constructor stores the
 * doctor-name label found in the row, and unbind clears it once, throwing on a second call.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorAdapter$ChooseDoctorViewHolder_ViewBinding implements Unbinder {
  private DoctorAdapter.ChooseDoctorViewHolder target;

  public DoctorAdapter$ChooseDoctorViewHolder_ViewBinding(DoctorAdapter.ChooseDoctorViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming mTvDoctorName if the row lacks this id or the view is not a
    // TextView.
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAdapter.ChooseDoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDoctorName = null;
  }
}
