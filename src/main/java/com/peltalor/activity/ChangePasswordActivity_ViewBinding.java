/*
 * Connects ChangePasswordActivity's view fields to the views in its layout and clears them again.
 * Each constructor looks up every required view by id under the given root and stores it on the
 * target. unbind drops the target reference first and then nulls the fields, so the binding can be
 * undone only once.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Without an explicit root, the search runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the description string names the field in the error raised when
    // the id is missing or the view has a different type.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.change_Password_input_old_password, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.changePassword_input_password, "field 'mNewPassword'", EditText.class);
    target.mChangePassword = Utils.findRequiredViewAsType(source, R.id.changePassword_button, "field 'mChangePassword'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mChangePassword = null;
    target.mToolbar = null;
  }
}
