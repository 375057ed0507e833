/*
 * Looks up the list view and progress bar of a UsersFragment in an inflated view, assigns them to
 * its fields, and clears them on unbind.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class UsersFragment_ViewBinding implements Unbinder {
  private UsersFragment target;

  public UsersFragment_ViewBinding(UsersFragment target, View source) {
    this.target = target;

    target.mListViewUsers = Utils.findRequiredViewAsType(source, R.id.lv_users, "field 'mListViewUsers'", ListView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UsersFragment target = this.target;
    // The target is nulled before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewUsers = null;
    target.pb = null;
  }
}
