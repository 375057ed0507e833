/*
 * Wires a hospital row's three text views into its view holder and releases them again. The
 * constructor looks each view up by id under the row's root view and stores it in the holder's
 * fields. unbind clears the stored target before the fields, so a second call finds null and
 * throws IllegalStateException.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class HospitalAdapter$HospitalViewHolder_ViewBinding implements Unbinder {
  private HospitalAdapter.HospitalViewHolder target;

  public HospitalAdapter$HospitalViewHolder_ViewBinding(HospitalAdapter.HospitalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not a TextView, so the
    // layout ids and this class must stay in step.
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    target.mTvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'mTvHospitalAddress'", TextView.class);
    target.mTvHospitalPhone = Utils.findRequiredViewAsType(source, R.id.tv_hospital_phone, "field 'mTvHospitalPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalAdapter.HospitalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHospitalName = null;
    target.mTvHospitalAddress = null;
    target.mTvHospitalPhone = null;
  }
}
