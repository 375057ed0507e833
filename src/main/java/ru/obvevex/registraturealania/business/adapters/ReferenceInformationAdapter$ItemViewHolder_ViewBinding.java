/*
 * Binds the name, address, phone and additional-info text views of a reference information row
 * holder to its layout. On unbind it drops them so the holder keeps no views, and a second unbind
 * throws.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class ReferenceInformationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ReferenceInformationAdapter.ItemViewHolder target;

  public ReferenceInformationAdapter$ItemViewHolder_ViewBinding(
      ReferenceInformationAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // All four ids must exist in the layout the holder is inflated from, since every lookup is
    // required; the adapter may hide some of these views, but they must still be present.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tv_additional_info, "field 'mTvAdditionalInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferenceInformationAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mTvAdditionalInfo = null;
  }
}
