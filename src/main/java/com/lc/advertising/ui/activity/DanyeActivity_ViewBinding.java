/*
 * Binds DanyeActivity's title bar and WebView by id, failing at once if either is missing or of
 * another type; unbind() nulls both and throws if the binding was already cleared.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lc.advertising.R;

public class DanyeActivity_ViewBinding implements Unbinder {
  private DanyeActivity target;

  public DanyeActivity_ViewBinding(DanyeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DanyeActivity_ViewBinding(DanyeActivity target, View source) {
    this.target = target;

    // No listeners are attached, so unbind() only has the two fields to release.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    DanyeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
