/*
 * Finds the toolbar, the web view and the banner ad view by id under a root view (the window's
 * decor view by default) and assigns them to the matching fields of a TermsOfServiceActivity;
 * unbind nulls those three fields and throws if called a second time.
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

public class TermsOfServiceActivity_ViewBinding implements Unbinder {
  private TermsOfServiceActivity target;

  @UiThread
  public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The WebView field is filled from the privacy_policy_activity id, so the terms layout must
    // carry a WebView with that id.
    target.mTerms_of_service = Utils.findRequiredViewAsType(source, R.id.privacy_policy_activity, "field 'mTerms_of_service'", WebView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTerms_of_service = null;
    target.mAdView = null;
  }
}
