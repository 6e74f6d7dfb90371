/*
 * Wires StateWiseJobList's toolbar, job list and empty-state text from a view tree into its
 * fields, and nulls them again on unbind.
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

import com.peltalor.R;

public class StateWiseJobList_ViewBinding implements Unbinder {
  private StateWiseJobList target;

  @UiThread
  public StateWiseJobList_ViewBinding(StateWiseJobList target) {
    // With no view given, the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateWiseJobList_ViewBinding(StateWiseJobList target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mJobList = Utils.findRequiredViewAsType(source, R.id.jobListRecyclerView, "field 'mJobList'", RecyclerView.class);
    target.mNoJobData = Utils.findRequiredViewAsType(source, R.id.no_job_available, "field 'mNoJobData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateWiseJobList target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mJobList = null;
    target.mNoJobData = null;
  }
}
