/*
 * Wires the activity's web view, toolbar and progress bar fields to views looked up by id in a
 * root view, which defaults to the window's decor view. unbind nulls those fields and may be
 * called only once. A required view that is missing or of the wrong type fails at bind time
 * instead of later.
 */
package ru.obvevex.registraturealania.business.authorization.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class ECIABrowserActivity_ViewBinding implements Unbinder {
  private ECIABrowserActivity target;

  public ECIABrowserActivity_ViewBinding(ECIABrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECIABrowserActivity_ViewBinding(ECIABrowserActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.web_view_pb, "field 'mProgressBar'");
  }

  @Override
  public void unbind() {
    ECIABrowserActivity target = this.target;
    // A second call fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binder is still held.
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
