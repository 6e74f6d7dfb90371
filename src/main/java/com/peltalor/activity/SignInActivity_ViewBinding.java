/*
 * Binds SignInActivity's email and password inputs, its sign-in button and two text links by
 * resource id through ButterKnife, and nulls them on unbind. A second unbind throws, because the
 * first one clears the target reference.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another view type, naming the field in the
    // error.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.signin_input_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.signin_input_password, "field 'mPassword'", EditText.class);
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_btn_sign_in, "field 'mSignIn'", Button.class);
    target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.sign_activity_forgot_password, "field 'mForgotPassword'", TextView.class);
    target.mTvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mSignIn = null;
    target.mForgotPassword = null;
    target.mTvSignUp = null;
  }
}
