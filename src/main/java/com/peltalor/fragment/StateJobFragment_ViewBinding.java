/*
 * Looks up a list view and a text view by id under the given root and stores them in two
 * StateJobFragment fields; unbind later nulls both.
 */
package com.peltalor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class StateJobFragment_ViewBinding implements Unbinder {
  private StateJobFragment target;

  @UiThread
  public StateJobFragment_ViewBinding(StateJobFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id, or with a view of another type,
    // fails during construction.
    target.mStateJobList = Utils.findRequiredViewAsType(source, R.id.state_job_list, "field 'mStateJobList'", RecyclerView.class);
    target.mNoJobData = Utils.findRequiredViewAsType(source, R.id.no_job_available, "field 'mNoJobData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateJobFragment target = this.target;
    // The first unbind clears the target, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateJobList = null;
    target.mNoJobData = null;
  }
}
