/*
 * Fills both TextViews of a DoctorScheduleViewHolder from the row view, one for the day label and
 * one for the time ranges, and nulls them on unbind. The binding holds its target until unbind,
 * which may run only once.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DoctorScheduleAdapter$DoctorScheduleViewHolder_ViewBinding implements Unbinder {
  private DoctorScheduleAdapter.DoctorScheduleViewHolder target;

  public DoctorScheduleAdapter$DoctorScheduleViewHolder_ViewBinding(
      DoctorScheduleAdapter.DoctorScheduleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or is not a TextView, so a layout without
    // either id cannot be bound.
    target.mDayOfWeekTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'mDayOfWeekTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorScheduleAdapter.DoctorScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mDayOfWeekTextView = null;
    target.mTimeTextView = null;
  }
}
