/*
 * Looks up the name and address text views of a subdivision row by id inside the row's root view
 * and assigns them to the holder, then nulls them on unbind. A missing or wrongly typed view makes
 * the constructor throw, and a second unbind throws IllegalStateException.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class SubDivisionAdapter$SubdivisionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private SubDivisionAdapter.SubdivisionViewHolder target;

  public SubDivisionAdapter$SubdivisionViewHolder_ViewBinding(
      SubDivisionAdapter.SubdivisionViewHolder target, View source) {
    this.target = target;

    target.mTvSubdividerName = Utils.findRequiredViewAsType(source, R.id.tv_subdivider_name, "field 'mTvSubdividerName'", TextView.class);
    target.mTvSubDividerAddress = Utils.findRequiredViewAsType(source, R.id.tv_subdivider_address, "field 'mTvSubDividerAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SubDivisionAdapter.SubdivisionViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubdividerName = null;
    target.mTvSubDividerAddress = null;
  }
}
