/*
 * Butter Knife binder that finds the toolbar, the email field and the submit button of a
 * ForgotPassword screen and stores them in its fields, then sets those fields back to null when
 * unbinding.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class ForgotPassword_ViewBinding implements Unbinder {
    private ForgotPassword target;

    @UiThread
    public ForgotPassword_ViewBinding(ForgotPassword target) {
        // This constructor searches the whole window's decor view, so the activity's content view
        // must already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPassword_ViewBinding(ForgotPassword target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type; the quoted field name is used in the
        // error message when one is missing.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.forgot_password_input_email, "field 'mEmail'", EditText.class);
        target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_btn_sign_in, "field 'mForgotPassword'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPassword target = this.target;
        // The stored target also marks whether the binding is active, so a second unbind finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null stops the activity from keeping references to the views.
        target.mToolbar = null;
        target.mEmail = null;
        target.mForgotPassword = null;
    }
}
