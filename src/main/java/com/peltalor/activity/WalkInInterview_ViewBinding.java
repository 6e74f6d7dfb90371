/*
 * Finds the toolbar, job list RecyclerView, empty-list text and banner ad view by id under a root
 * view and stores them in a WalkInInterview's fields. The one-argument constructor uses the
 * window's decor view as that root. unbind drops the activity reference, nulls the four fields and
 * throws IllegalStateException when called again.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;

public class WalkInInterview_ViewBinding implements Unbinder {
  private WalkInInterview target;

  @UiThread
  public WalkInInterview_ViewBinding(WalkInInterview target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkInInterview_ViewBinding(WalkInInterview target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each required lookup fails with an error naming the quoted field when the id is absent or
    // the view has a different class.
    target.mJobList = Utils.findRequiredViewAsType(source, R.id.jobListRecyclerView, "field 'mJobList'", RecyclerView.class);
    target.mNoJobData = Utils.findRequiredViewAsType(source, R.id.no_job_available, "field 'mNoJobData'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkInInterview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mJobList = null;
    target.mNoJobData = null;
    target.mAdView = null;
  }
}
