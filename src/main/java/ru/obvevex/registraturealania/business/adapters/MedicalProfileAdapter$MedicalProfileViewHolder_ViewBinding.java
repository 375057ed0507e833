/*
 * Binds the single profile-name text view of a medical profile row into its holder and nulls it on
 * unbind. A missing id or a view that is not a TextView makes the lookup throw. A second unbind
 * throws IllegalStateException because the target is already cleared.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class MedicalProfileAdapter$MedicalProfileViewHolder_ViewBinding implements Unbinder {
  private MedicalProfileAdapter.MedicalProfileViewHolder target;

  public MedicalProfileAdapter$MedicalProfileViewHolder_ViewBinding(MedicalProfileAdapter.MedicalProfileViewHolder target,
      View source) {
    this.target = target;

    target.mTvMedicalProfileName = Utils.findRequiredViewAsType(source, R.id.tv_medical_profile_name, "field 'mTvMedicalProfileName'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalProfileAdapter.MedicalProfileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMedicalProfileName = null;
  }
}
