/*
 * Generated ButterKnife binding, used by ButterKnife.bind in AdmitCardFragment to look up the
 * RecyclerView and the empty-result TextView by id and store them in the fragment's fields. unbind
 * clears those fields again.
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

public class AdmitCardFragment_ViewBinding implements Unbinder {
  private AdmitCardFragment target;

  @UiThread
  public AdmitCardFragment_ViewBinding(AdmitCardFragment target, View source) {
    this.target = target;

    target.mAdmitCard_List = Utils.findRequiredViewAsType(source, R.id.rv_admit_card_list, "field 'mAdmitCard_List'", RecyclerView.class);
    target.mTvNoResultData = Utils.findRequiredViewAsType(source, R.id.no_result_available, "field 'mTvNoResultData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmitCardFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdmitCard_List = null;
    target.mTvNoResultData = null;
  }
}
