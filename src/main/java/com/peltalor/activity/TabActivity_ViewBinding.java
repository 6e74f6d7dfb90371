/*
 * Looks up the tab screen's navigation drawer, toolbar, bottom navigation, pager, filter button,
 * the three filter spinners with their labels and the footer layout by resource id, and stores
 * each in the matching field of a TabActivity. Binding happens once in the constructor, against
 * either a given root view or the activity window's decor view. unbind later sets every one of
 * those fields back to null and can be called only once.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    // The one-argument form searches the whole window, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(TabActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Utils report an error
    // that quotes the field description string, so each description names the TabActivity field
    // being filled.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.job_list_filter, "field 'mFilter'", Button.class);
    target.mStateList = Utils.findRequiredViewAsType(source, R.id.state_List, "field 'mStateList'", Spinner.class);
    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mCategoryList'", Spinner.class);
    target.mQualificationList = Utils.findRequiredViewAsType(source, R.id.qualification_list, "field 'mQualificationList'", Spinner.class);
    target.mStateListText = Utils.findRequiredViewAsType(source, R.id.state_list_text, "field 'mStateListText'", TextView.class);
    target.mCategoryListText = Utils.findRequiredViewAsType(source, R.id.category_list_text, "field 'mCategoryListText'", TextView.class);
    target.mQualificationListText = Utils.findRequiredViewAsType(source, R.id.qualification_list_text, "field 'mQualificationListText'", TextView.class);
    target.rl_footer = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rl_footer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding stops holding the activity
    // even though the local copy is still used below.
    this.target = null;

    target.mNavigationView = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.bottomNavigationView = null;
    target.viewPager = null;
    target.mFilter = null;
    target.mStateList = null;
    target.mCategoryList = null;
    target.mQualificationList = null;
    target.mStateListText = null;
    target.mCategoryListText = null;
    target.mQualificationListText = null;
    target.rl_footer = null;
  }
}
