/*
 * Assigns the six views of ChooseDateFragment from the inflated layout and clears them again on
 * unbind. ButterKnife.bind in onCreateView reaches this class, and the fragment sets up its
 * adapters and click listeners on these fields only after that call returns.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class ChooseDateFragment_ViewBinding implements Unbinder {
  private ChooseDateFragment target;

  public ChooseDateFragment_ViewBinding(ChooseDateFragment target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws here, so the layout must contain all six
    // views.
    target.mBtnPrevMonth = Utils.findRequiredViewAsType(source, R.id.btn_prev_month, "field 'mBtnPrevMonth'", ImageButton.class);
    target.mBtnNextMonth = Utils.findRequiredViewAsType(source, R.id.btn_next_month, "field 'mBtnNextMonth'", ImageButton.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
    target.mRvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseDateFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so nothing may touch them until the next
    // bind.
    target.mBtnPrevMonth = null;
    target.mBtnNextMonth = null;
    target.mTvMonth = null;
    target.mTvDoctorName = null;
    target.mRvDate = null;
    target.mRvTime = null;
  }
}
