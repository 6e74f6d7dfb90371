/*
 * Fills RegisterActivity's bound view fields by id from a root view and clears them again in
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Utils here is ButterKnife's helper, not the app's; each lookup throws an exception naming
    // the field when the id is absent or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.register_privacy_policy_checkbox, "field 'mPrivacyPolicy'", CheckBox.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'mRegister'", Button.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.register_input_first_name, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.register_input_last_name, "field 'mLastName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.register_input_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.register_input_password, "field 'mPassword'", EditText.class);
    target.mCountryCode = Utils.findRequiredViewAsType(source, R.id.register_input_countryCode, "field 'mCountryCode'", EditText.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.register_input_mobile_no, "field 'mMobileNo'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws; the fields are then nulled
    // so the activity stops holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPrivacyPolicy = null;
    target.mRegister = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mCountryCode = null;
    target.mMobileNo = null;
    target.tvState = null;
    target.mTvSignIn = null;
  }
}
