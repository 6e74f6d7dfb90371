/*
 * Connects the landing screen's sign-in and register buttons to fields of LandingActivity, using
 * the window's decor view as the search root. unbind nulls both fields and may run only once.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this throw. The quoted field name appears in
    // the message.
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.landing_login_btn, "field 'mLogin'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.landing_register_btn, "field 'mRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    // Once the target has been cleared, a repeated unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogin = null;
    target.mRegister = null;
  }
}
