/*
 * Looks up the fragment's three bound views by id in the inflated layout and assigns them to its
 * fields. unbind nulls those fields and drops the target.
 */
package com.peltalor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class AllIndiaJobFragment_ViewBinding implements Unbinder {
  private AllIndiaJobFragment target;

  @UiThread
  public AllIndiaJobFragment_ViewBinding(AllIndiaJobFragment target, View source) {
    this.target = target;

    // Each lookup names its field so that a missing or wrongly typed view can be reported by
    // field.
    target.mStateJobList = Utils.findRequiredViewAsType(source, R.id.state_job_list, "field 'mStateJobList'", RecyclerView.class);
    target.mNoJobData = Utils.findRequiredViewAsType(source, R.id.no_job_available, "field 'mNoJobData'", TextView.class);
    target.mBtnClearFilter = Utils.findRequiredViewAsType(source, R.id.clear_filter, "field 'mBtnClearFilter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllIndiaJobFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateJobList = null;
    target.mNoJobData = null;
    target.mBtnClearFilter = null;
  }
}
