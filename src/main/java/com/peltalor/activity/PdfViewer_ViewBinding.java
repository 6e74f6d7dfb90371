/*
 * Connects PdfViewer's toolbar, WebView and ad view to its fields, using the window's decor view
 * as the search root unless another root is given. unbind nulls all three fields and throws if
 * called a second time.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;

public class PdfViewer_ViewBinding implements Unbinder {
  private PdfViewer target;

  @UiThread
  public PdfViewer_ViewBinding(PdfViewer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfViewer_ViewBinding(PdfViewer target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The WebView is looked up by the id privacy_policy_activity and stored in mTerms_of_service.
    // The layout must contain that id, or binding fails with the field named in the message.
    target.mTerms_of_service = Utils.findRequiredViewAsType(source, R.id.privacy_policy_activity, "field 'mTerms_of_service'", WebView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewer target = this.target;
    // The target is cleared before the fields are nulled, so any later unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTerms_of_service = null;
    target.mAdView = null;
  }
}
