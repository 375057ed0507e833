/*
 * Binds the name, address and phone TextViews of a ChooseLpuViewHolder from its row view and nulls
 * all three on unbind. The binding keeps its target until that single unbind.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorScheduleLpuAdapter$ChooseLpuViewHolder_ViewBinding implements Unbinder {
  private DoctorScheduleLpuAdapter.ChooseLpuViewHolder target;

  public DoctorScheduleLpuAdapter$ChooseLpuViewHolder_ViewBinding(
      DoctorScheduleLpuAdapter.ChooseLpuViewHolder target, View source) {
    this.target = target;

    // Each of the three lookups fails if its id is missing from source or is not a TextView.
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    target.mTvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'mTvHospitalAddress'", TextView.class);
    target.mHospitalPhone = Utils.findRequiredViewAsType(source, R.id.tv_hospital_phone, "field 'mHospitalPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorScheduleLpuAdapter.ChooseLpuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mTvHospitalName = null;
    target.mTvHospitalAddress = null;
    target.mHospitalPhone = null;
  }
}
