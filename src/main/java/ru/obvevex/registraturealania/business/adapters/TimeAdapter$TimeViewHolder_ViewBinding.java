/*
 * Assigns the time text and arrow button of a time-slot row by looking them up by id in the row's
 * root view, and nulls them on unbind. Lookups throw if the layout lacks either view or its type
 * differs; unbind may run just once.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class TimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private TimeAdapter.TimeViewHolder target;

  public TimeAdapter$TimeViewHolder_ViewBinding(TimeAdapter.TimeViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnArrow = Utils.findRequiredViewAsType(source, R.id.btn_arrow, "field 'mBtnArrow'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TimeAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind call hits the check above.
    this.target = null;

    target.mTvTime = null;
    target.mBtnArrow = null;
  }
}
