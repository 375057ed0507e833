/*
 * Fills the name and hint text views of an LPU group row into its holder and clears them again on
 * unbind. Lookup throws when an id is missing or the view is not a TextView. unbind nulls the
 * target first, so calling it twice throws IllegalStateException.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class LpuGroupAdapter$LpuGroupViewHolder_ViewBinding implements Unbinder {
  private LpuGroupAdapter.LpuGroupViewHolder target;

  public LpuGroupAdapter$LpuGroupViewHolder_ViewBinding(LpuGroupAdapter.LpuGroupViewHolder target,
      View source) {
    this.target = target;

    target.mTvLpuGroupName = Utils.findRequiredViewAsType(source, R.id.tv_lpu_group_name, "field 'mTvLpuGroupName'", TextView.class);
    target.mTvLpuGroupHint = Utils.findRequiredViewAsType(source, R.id.tv_lpu_group_hint, "field 'mTvLpuGroupHint'", TextView.class);
  }

  @Override
  public void unbind() {
    LpuGroupAdapter.LpuGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLpuGroupName = null;
    target.mTvLpuGroupHint = null;
  }
}
