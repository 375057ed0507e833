/*
 * Fills the view fields of a sick-note row holder by looking each one up by id inside the row's
 * root view, and empties them again on unbind. The constructor does every lookup at once, so a
 * holder is fully wired as soon as this object exists. The quoted field names are only used in the
 * error that ButterKnife throws when an id is absent from the layout or the view has the wrong
 * type. unbind may run just once per instance.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class SickNoteAdapter$SickNoteViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks this binding as cleared.
   */
  private SickNoteAdapter.SickNoteViewHolder target;

  public SickNoteAdapter$SickNoteViewHolder_ViewBinding(SickNoteAdapter.SickNoteViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain tv_title as a TextView, otherwise this lookup throws and the
    // holder is never built.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLpu = Utils.findRequiredViewAsType(source, R.id.tv_lpu, "field 'mTvLpu'", TextView.class);
    target.mTvLnType = Utils.findRequiredViewAsType(source, R.id.tv_ln_type, "field 'mTvLnType'", TextView.class);
    target.mTvDateBegin = Utils.findRequiredViewAsType(source, R.id.tv_date_begin, "field 'mTvDateBegin'", TextView.class);
    target.mTvDoctorFIO = Utils.findRequiredViewAsType(source, R.id.tv_doctor_fio, "field 'mTvDoctorFIO'", TextView.class);
    target.mTvDateFreeFrom = Utils.findRequiredViewAsType(source, R.id.tv_date_free_from, "field 'mTvDateFreeFrom'", TextView.class);
    target.mTvDateFreeTo = Utils.findRequiredViewAsType(source, R.id.tv_date_free_to, "field 'mTvDateFreeTo'", TextView.class);
    target.mDetailsButton = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'mDetailsButton'", Button.class);
  }

  @Override
  public void unbind() {
    SickNoteAdapter.SickNoteViewHolder target = this.target;
    // A second unbind call lands here and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled.
    this.target = null;

    target.mTvTitle = null;
    target.mTvLpu = null;
    target.mTvLnType = null;
    target.mTvDateBegin = null;
    target.mTvDoctorFIO = null;
    target.mTvDateFreeFrom = null;
    target.mTvDateFreeTo = null;
    target.mDetailsButton = null;
  }
}
