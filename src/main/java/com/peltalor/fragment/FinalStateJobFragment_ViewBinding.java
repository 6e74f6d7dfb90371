/*
 * Connects the fragment's two bound fields to views found in the inflated layout, and clears them
 * again on unbind.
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

public class FinalStateJobFragment_ViewBinding implements Unbinder {
    private FinalStateJobFragment target;

    @UiThread
    public FinalStateJobFragment_ViewBinding(FinalStateJobFragment target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has another type, naming the field in the
        // message.
        target.mStateJob_List = Utils.findRequiredViewAsType(source, R.id.state_job_list, "field 'mStateJob_List'", RecyclerView.class);
        target.mTvNoResultData = Utils.findRequiredViewAsType(source, R.id.no_job_available, "field 'mTvNoResultData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinalStateJobFragment target = this.target;
        // A second unbind throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateJob_List = null;
        target.mTvNoResultData = null;
    }
}
