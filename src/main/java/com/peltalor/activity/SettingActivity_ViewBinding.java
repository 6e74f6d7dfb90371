/*
 * Binds the settings screen's views into SettingActivity's fields with ButterKnife, and clears
 * them again on unbind. The two-argument constructor looks up each view by resource id under a
 * root view and stores it in the matching activity field. unbind nulls those same fields, so the
 * activity no longer holds its views. The target activity is the binder's only state, and unbind
 * works once per binder: a second call finds the target already cleared and throws.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field name goes into that error message. The lookups need the layout
    // to be in place already.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    target.mTvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'mTvChangePassword'", TextView.class);
    target.mTvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'mTvNotification'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    target.mRlProfile = Utils.findRequiredViewAsType(source, R.id.setting_activity_rl_profile, "field 'mRlProfile'", RelativeLayout.class);
    target.mRlChangePassword = Utils.findRequiredViewAsType(source, R.id.setting_activity_rl_changePassword, "field 'mRlChangePassword'", RelativeLayout.class);
    target.mRlNotification = Utils.findRequiredViewAsType(source, R.id.setting_activity_rl_notification, "field 'mRlNotification'", RelativeLayout.class);
    // The privacy-policy row field is read from the setting_activity_rl_legal id.
    target.mRlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.setting_activity_rl_legal, "field 'mRlPrivacyPolicy'", RelativeLayout.class);
    target.mRlLogout = Utils.findRequiredViewAsType(source, R.id.setting_activity_rl_logout, "field 'mRlLogout'", RelativeLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // mNotification and the two notification toggles below are separate ToggleButtons, each with
    // its own id.
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.toggle_btn_notification, "field 'mNotification'", ToggleButton.class);
    target.mTvAppNotification = Utils.findRequiredViewAsType(source, R.id.tv_app_notification, "field 'mTvAppNotification'", TextView.class);
    target.mTvEmailNotification = Utils.findRequiredViewAsType(source, R.id.tv_email_notification, "field 'mTvEmailNotification'", TextView.class);
    target.mToggleAppNotification = Utils.findRequiredViewAsType(source, R.id.toggle_btn_app_notification, "field 'mToggleAppNotification'", ToggleButton.class);
    target.mToggleEmailNotification = Utils.findRequiredViewAsType(source, R.id.toggle_btn_email_notification, "field 'mToggleEmailNotification'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the exception above.
    this.target = null;

    // Nulling each field lets the views be collected apart from the activity and stops stale views
    // being used after unbinding.
    target.mToolbar = null;
    target.mTvProfile = null;
    target.mTvChangePassword = null;
    target.mTvNotification = null;
    target.mTvPrivacyPolicy = null;
    target.mTvLogout = null;
    target.mRlProfile = null;
    target.mRlChangePassword = null;
    target.mRlNotification = null;
    target.mRlPrivacyPolicy = null;
    target.mRlLogout = null;
    target.mAdView = null;
    target.mNotification = null;
    target.mTvAppNotification = null;
    target.mTvEmailNotification = null;
    target.mToggleAppNotification = null;
    target.mToggleEmailNotification = null;
  }
}
