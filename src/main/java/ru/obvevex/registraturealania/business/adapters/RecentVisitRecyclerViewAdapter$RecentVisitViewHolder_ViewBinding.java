/*
 * Connects the nine views of a recent-visit row (six text views, a button and two LinearLayouts)
 * to the matching fields of its holder, and clears them on unbind. All lookups run in the
 * constructor against the row root and throw if an id is missing or has the wrong view type.
 * unbind clears the stored target before the fields, so only the first call succeeds and later
 * ones throw IllegalStateException.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class RecentVisitRecyclerViewAdapter$RecentVisitViewHolder_ViewBinding implements Unbinder {
  private RecentVisitRecyclerViewAdapter.RecentVisitViewHolder target;

  public RecentVisitRecyclerViewAdapter$RecentVisitViewHolder_ViewBinding(RecentVisitRecyclerViewAdapter.RecentVisitViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'mTvAgency'", TextView.class);
    target.mTvSubDivision = Utils.findRequiredViewAsType(source, R.id.tv_subdivision, "field 'mTvSubDivision'", TextView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
    // The cost field is bound to the id tv_price, so the field name and view id differ here.
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvCost'", TextView.class);
    target.mDetailsButton = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'mDetailsButton'", Button.class);
    // The adapter shows or hides these two containers, not the text views inside them, depending
    // on whether doctor and cost data are present.
    target.mLLDoctors = Utils.findRequiredViewAsType(source, R.id.ll_doctors, "field 'mLLDoctors'", LinearLayout.class);
    target.mLLPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLLPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentVisitRecyclerViewAdapter.RecentVisitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder no longer references the released row's views.
    target.mTvTitle = null;
    target.mTvAgency = null;
    target.mTvSubDivision = null;
    target.mTvService = null;
    target.mTvDoctor = null;
    target.mTvCost = null;
    target.mDetailsButton = null;
    target.mLLDoctors = null;
    target.mLLPrice = null;
  }
}
