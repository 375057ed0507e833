/*
 * Fills the seven view fields of a regular recipe card holder from its item layout and releases
 * them on unbind, in the same way as the discount card's binding but without the number,
 * Expperiod, MedForm, Dtd and pack count views.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class RecipesAdapter$RecipesViewHolder_ViewBinding implements Unbinder {
  private RecipesAdapter.RecipesViewHolder target;

  public RecipesAdapter$RecipesViewHolder_ViewBinding(RecipesAdapter.RecipesViewHolder target,
      View source) {
    this.target = target;

    // These ids must match the @BindView ids on RecipesViewHolder and exist in item_recipes; a
    // lookup that finds nothing throws while the holder is being constructed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLpu = Utils.findRequiredViewAsType(source, R.id.tv_lpu, "field 'mTvLpu'", TextView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctor'", TextView.class);
    target.mTvMedicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'mTvMedicine'", TextView.class);
    target.mTvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'mTvDose'", TextView.class);
    target.mTvUseMethod = Utils.findRequiredViewAsType(source, R.id.tv_use_method, "field 'mTvUseMethod'", TextView.class);
    target.mBtnVisit = Utils.findRequiredViewAsType(source, R.id.btn_visit, "field 'mBtnVisit'", Button.class);
  }

  @Override
  public void unbind() {
    RecipesAdapter.RecipesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind single-use: a second call throws rather than silently
    // doing nothing.
    this.target = null;

    target.mTvTitle = null;
    target.mTvLpu = null;
    target.mTvDoctor = null;
    target.mTvMedicine = null;
    target.mTvDose = null;
    target.mTvUseMethod = null;
    target.mBtnVisit = null;
  }
}
