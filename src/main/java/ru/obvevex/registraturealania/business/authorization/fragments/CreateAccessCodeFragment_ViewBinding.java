/*
 * Connects CreateAccessCodeFragment to its inflated layout by assigning the keypad GridView looked
 * up by id, and releases that reference on unbind.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class CreateAccessCodeFragment_ViewBinding implements Unbinder {
  private CreateAccessCodeFragment target;

  public CreateAccessCodeFragment_ViewBinding(CreateAccessCodeFragment target, View source) {
    this.target = target;

    // Throws when the layout has no gv_keyboard view or when it is not a GridView; the two
    // CodeLayouts are not bound here.
    target.mGridViewKeyboard = Utils.findRequiredViewAsType(source, R.id.gv_keyboard, "field 'mGridViewKeyboard'", GridView.class);
  }

  @Override
  public void unbind() {
    CreateAccessCodeFragment target = this.target;
    // unbind works once: it forgets the target and nulls the field, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewKeyboard = null;
  }
}
