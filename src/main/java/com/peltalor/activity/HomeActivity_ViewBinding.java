/*
 * Connects a HomeActivity to the views in its layout and later releases them. Constructing the
 * binding looks up fourteen views by resource id, checks each against its expected widget type,
 * and stores it in the matching HomeActivity field. Calling unbind clears those same fields and
 * detaches the binding from the activity. A binding can be unbound once only.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalor.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the lookups only succeed once that layout has been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If a view is
    // absent, Butterknife throws and names the field using the description string, so constructing
    // the binding fails outright rather than leaving a field null.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mJobList = Utils.findRequiredViewAsType(source, R.id.jobListRecyclerView, "field 'mJobList'", RecyclerView.class);
    target.rl_footer = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rl_footer'", RelativeLayout.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.job_list_filter, "field 'mFilter'", Button.class);
    target.mStateList = Utils.findRequiredViewAsType(source, R.id.state_List, "field 'mStateList'", Spinner.class);
    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mCategoryList'", Spinner.class);
    target.mQualificationList = Utils.findRequiredViewAsType(source, R.id.qualification_list, "field 'mQualificationList'", Spinner.class);
    target.mNoJobData = Utils.findRequiredViewAsType(source, R.id.no_job_available, "field 'mNoJobData'", TextView.class);
    target.mClearFilter = Utils.findRequiredViewAsType(source, R.id.clear_filter, "field 'mClearFilter'", Button.class);
    target.mStateListText = Utils.findRequiredViewAsType(source, R.id.state_list_text, "field 'mStateListText'", TextView.class);
    target.mCategoryListText = Utils.findRequiredViewAsType(source, R.id.category_list_text, "field 'mCategoryListText'", TextView.class);
    target.mQualificationListText = Utils.findRequiredViewAsType(source, R.id.qualification_list_text, "field 'mQualificationListText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and clears the target before nulling the fields. A second unbind then
    // reaches the null check and throws.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code still reading these activity fields gets null.
    target.mNavigationView = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mJobList = null;
    target.rl_footer = null;
    target.mFilter = null;
    target.mStateList = null;
    target.mCategoryList = null;
    target.mQualificationList = null;
    target.mNoJobData = null;
    target.mClearFilter = null;
    target.mStateListText = null;
    target.mCategoryListText = null;
    target.mQualificationListText = null;
  }
}
