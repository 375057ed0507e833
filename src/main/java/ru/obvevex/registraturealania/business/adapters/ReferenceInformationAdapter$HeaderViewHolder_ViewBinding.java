/*
 * Connects the single text field of a reference list header holder to the tv_header view of its
 * layout and clears it on unbind, which throws if called twice.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class ReferenceInformationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ReferenceInformationAdapter.HeaderViewHolder target;

  public ReferenceInformationAdapter$HeaderViewHolder_ViewBinding(
      ReferenceInformationAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws straight away if the inflated header layout has no tv_header TextView.
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferenceInformationAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeader = null;
  }
}
