/*
 * Fills the three views of DateAdapter.DateViewHolder from a date row for ButterKnife: the colour
 * dot, the date text and the weekday text. unbind drops all three references and works only once.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.widget.Dot;

public class DateAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private DateAdapter.DateViewHolder target;

  public DateAdapter$DateViewHolder_ViewBinding(DateAdapter.DateViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field if the id is missing or the view has
    // another type. The dot must be the app's Dot widget.
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", Dot.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'mTvDayOfWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    DateAdapter.DateViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDot = null;
    target.mTvDate = null;
    target.mTvDayOfWeek = null;
  }
}
