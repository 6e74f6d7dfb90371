/*
 * Looks up each view the activity marks for binding in the given root view and assigns it to the
 * matching field, and unbind clears those fields again.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.activity_edit_save_button, "field 'mSave'", Button.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.editprofile_input_first_name, "field 'mFirstName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.editprofile_input_email, "field 'mEmail'", EditText.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.editprofile_input_mobile_no, "field 'mMobileNo'", EditText.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.edit_profile_iv_profile_icon, "field 'mUserImage'", ImageView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.MultiAutoCompleteTextView1, "field 'mCategory'", MultiAutoCompleteTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSave = null;
    target.mFirstName = null;
    target.mEmail = null;
    target.mMobileNo = null;
    target.mUserImage = null;
    target.mCategory = null;
    target.tvState = null;
  }
}
