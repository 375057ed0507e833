/*
 * Binds each view field of a recipes discount card holder to its view in the item layout and
 * clears those fields again on unbind, following ButterKnife's Unbinder contract. The constructor
 * resolves all twelve fields once, from the item's root view, so every field is set before the
 * holder is first bound. Unbind may run only once, and afterwards the holder keeps no view
 * references.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class RecipesAdapter$RecipesDiscountViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private RecipesAdapter.RecipesDiscountViewHolder target;

  public RecipesAdapter$RecipesDiscountViewHolder_ViewBinding(
      RecipesAdapter.RecipesDiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view class; a missing id or a wrong view
    // type fails at once with the quoted field name in the message, not later as a null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLpu = Utils.findRequiredViewAsType(source, R.id.tv_lpu, "field 'mTvLpu'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvExpperiod = Utils.findRequiredViewAsType(source, R.id.tv_expperiod, "field 'mTvExpperiod'", TextView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctor'", TextView.class);
    target.mTvMedicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'mTvMedicine'", TextView.class);
    target.mTvMedForm = Utils.findRequiredViewAsType(source, R.id.tv_medform, "field 'mTvMedForm'", TextView.class);
    target.mTvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'mTvDose'", TextView.class);
    target.mTvDtd = Utils.findRequiredViewAsType(source, R.id.tv_dtd, "field 'mTvDtd'", TextView.class);
    target.mTvPackCount = Utils.findRequiredViewAsType(source, R.id.tv_pack_count, "field 'mTvPackCount'", TextView.class);
    target.mTvUseMethod = Utils.findRequiredViewAsType(source, R.id.tv_use_method, "field 'mTvUseMethod'", TextView.class);
    target.mBtnVisit = Utils.findRequiredViewAsType(source, R.id.btn_visit, "field 'mBtnVisit'", Button.class);
  }

  @Override
  public void unbind() {
    RecipesAdapter.RecipesDiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvLpu = null;
    target.mTvNumber = null;
    target.mTvExpperiod = null;
    target.mTvDoctor = null;
    target.mTvMedicine = null;
    target.mTvMedForm = null;
    target.mTvDose = null;
    target.mTvDtd = null;
    target.mTvPackCount = null;
    target.mTvUseMethod = null;
    target.mBtnVisit = null;
  }
}
