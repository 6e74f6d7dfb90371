/*
 * Fills two ResultFragment fields with views found by id under the given root view, and unbind
 * later sets both back to null.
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

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    // A missing view, or one of a different type, fails here, and the quoted field name appears in
    // the error message.
    target.mResult_List = Utils.findRequiredViewAsType(source, R.id.rv_result_list, "field 'mResult_List'", RecyclerView.class);
    target.mTvNoResultData = Utils.findRequiredViewAsType(source, R.id.no_result_available, "field 'mTvNoResultData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResult_List = null;
    target.mTvNoResultData = null;
  }
}
