/*
 * Connects EnterAccessCodeFragment to its inflated layout: the constructor assigns the keypad grid
 * and the two text views by id, and unbind clears them.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class EnterAccessCodeFragment_ViewBinding implements Unbinder {
  private EnterAccessCodeFragment target;

  public EnterAccessCodeFragment_ViewBinding(EnterAccessCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has the wrong type, so the layout must
    // contain all three; the fragment finds the CodeLayout itself.
    target.mGridViewKeyboard = Utils.findRequiredViewAsType(source, R.id.gv_keyboard, "field 'mGridViewKeyboard'", GridView.class);
    target.tvAttempts = Utils.findRequiredViewAsType(source, R.id.tv_attempts, "field 'tvAttempts'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterAccessCodeFragment target = this.target;
    // Only the first unbind succeeds: it forgets the target before nulling the three fields, and
    // any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewKeyboard = null;
    target.tvAttempts = null;
    target.tvChangePassword = null;
  }
}
