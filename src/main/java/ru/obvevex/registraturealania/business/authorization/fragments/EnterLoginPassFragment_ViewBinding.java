/*
 * Connects EnterLoginPassFragment to its inflated layout by assigning the two input fields and the
 * two buttons by id, and clears them on unbind.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class EnterLoginPassFragment_ViewBinding implements Unbinder {
  private EnterLoginPassFragment target;

  public EnterLoginPassFragment_ViewBinding(EnterLoginPassFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, so the layout must
    // provide all four views before onCreateView attaches the click listeners.
    target.etLoginAlt = Utils.findRequiredViewAsType(source, R.id.loginAlt, "field 'etLoginAlt'", EditText.class);
    target.etPassAlt = Utils.findRequiredViewAsType(source, R.id.passAlt, "field 'etPassAlt'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnAltLogin = Utils.findRequiredViewAsType(source, R.id.btn_enteraltlogin, "field 'mBtnAltLogin'", Button.class);
  }

  @Override
  public void unbind() {
    EnterLoginPassFragment target = this.target;
    // unbind drops the target first and then nulls the four fields; calling it a second time
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAlt = null;
    target.etPassAlt = null;
    target.mBtnCancel = null;
    target.mBtnAltLogin = null;
  }
}
