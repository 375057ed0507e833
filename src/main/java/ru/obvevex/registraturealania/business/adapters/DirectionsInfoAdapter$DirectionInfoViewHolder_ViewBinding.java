/*
 * Connects DirectionsInfoAdapter.DirectionInfoViewHolder to a direction row for ButterKnife. The
 * constructor looks up the title, agency and service labels and the details and appointment
 * buttons, and stores them in the holder. unbind clears all five references and throws if it is
 * called again.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class DirectionsInfoAdapter$DirectionInfoViewHolder_ViewBinding implements Unbinder {
  private DirectionsInfoAdapter.DirectionInfoViewHolder target;

  public DirectionsInfoAdapter$DirectionInfoViewHolder_ViewBinding(
      DirectionsInfoAdapter.DirectionInfoViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing id or wrong view type stops binding with an
    // error that names that field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAgencyTextView = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'mAgencyTextView'", TextView.class);
    target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mServiceTextView'", TextView.class);
    target.mDetailsButton = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'mDetailsButton'", Button.class);
    target.mAppointmentButton = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'mAppointmentButton'", Button.class);
  }

  @Override
  public void unbind() {
    DirectionsInfoAdapter.DirectionInfoViewHolder target = this.target;
    // Guards against a second unbind after target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mAgencyTextView = null;
    target.mServiceTextView = null;
    target.mDetailsButton = null;
    target.mAppointmentButton = null;
  }
}
