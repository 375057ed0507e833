/*
 * Butter Knife binding for ChooseTimeTelephoneFragment. After the base binding has run, the
 * constructor finds the next and previous buttons and the date and title text views in the
 * inflated layout and assigns them to the fragment's fields. unbind sets those fields to null and
 * then lets the base class clear its own.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class ChooseTimeTelephoneFragment_ViewBinding
    extends BaseRecyclerViewFragment_ViewBinding {

  private ChooseTimeTelephoneFragment target;

  public ChooseTimeTelephoneFragment_ViewBinding(ChooseTimeTelephoneFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type, and names the
    // field in its message.
    target.mBtnNextMonth = Utils.findRequiredViewAsType(source, R.id.btn_next_month,
        "field 'mBtnNextMonth'", ImageButton.class);
    target.mBtnPrevMonth = Utils.findRequiredViewAsType(source, R.id.btn_prev_month,
        "field 'mBtnPrevMonth'", ImageButton.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date,
        "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseTimeTelephoneFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNextMonth = null;
    target.mBtnPrevMonth = null;
    target.mTvDate = null;
    target.mTvTitle = null;

    super.unbind();
  }
}
