/*
 * Links ChooseUserAdapter.ViewHolder to its row view for ButterKnife. The constructor looks up the
 * name label and stores it in the holder, and unbind clears it again.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class ChooseUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseUserAdapter.ViewHolder target;

  public ChooseUserAdapter$ViewHolder_ViewBinding(ChooseUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view lacks this id or holds
    // something other than a TextView.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseUserAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
  }
}
