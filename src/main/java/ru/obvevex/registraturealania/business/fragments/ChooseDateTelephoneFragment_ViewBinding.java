/*
 * Connects ChooseDateTelephoneFragment's four view fields to their views by id, after the base
 * binding runs. unbind nulls those fields and then lets the base class clear its own.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class ChooseDateTelephoneFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ChooseDateTelephoneFragment target;

  public ChooseDateTelephoneFragment_ViewBinding(ChooseDateTelephoneFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here rather than leaving
    // a null field.
    target.mBtnNextMonth = Utils.findRequiredViewAsType(source, R.id.btn_next_month, "field 'mBtnNextMonth'", ImageButton.class);
    target.mBtnPrevMonth = Utils.findRequiredViewAsType(source, R.id.btn_prev_month, "field 'mBtnPrevMonth'", ImageButton.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseDateTelephoneFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNextMonth = null;
    target.mBtnPrevMonth = null;
    target.mTvDate = null;
    target.mTvTitle = null;

    // Own fields are cleared before the base class clears its own.
    super.unbind();
  }
}
