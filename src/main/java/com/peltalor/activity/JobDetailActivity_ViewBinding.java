/*
 * Connects the job-detail screen's views to fields of JobDetailActivity, and later disconnects
 * them. The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor. That constructor finds each view by id, casts it to the field's type
 * and stores it in the activity. The stored target is the only state. It is set at construction
 * and cleared by unbind, so each binding can be unbound once.
 */
package com.peltalor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards means the bindings have already been
   * cleared.
   */
  private JobDetailActivity target;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // The decor view is the root of the whole window, so both the toolbar and the content views
    // can be found under it. The layout must already be set on the activity, or every required
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    // The target is stored before the lookups, and a missing view in the lookups throws. The
    // activity's fields are assigned one at a time, so any lookup that ran before a failure has
    // already been written.
    this.target = target;

    // Each required lookup searches under source for the id and casts the view to the given class.
    // The quoted text names the field in the exception thrown when the view is absent or of
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.job_description, "field 'mDescription'", TextView.class);
    target.mPostName = Utils.findRequiredViewAsType(source, R.id.job_post_name, "field 'mPostName'", TextView.class);
    target.mPayScale = Utils.findRequiredViewAsType(source, R.id.job_PayScale, "field 'mPayScale'", TextView.class);
    target.mJobHiringProcess = Utils.findRequiredViewAsType(source, R.id.job_hiring_process, "field 'mJobHiringProcess'", TextView.class);
    target.mAgeFrom = Utils.findRequiredViewAsType(source, R.id.job_age_from, "field 'mAgeFrom'", TextView.class);
    target.mAgeTo = Utils.findRequiredViewAsType(source, R.id.job_age_To, "field 'mAgeTo'", TextView.class);
    target.mPostNameText = Utils.findRequiredViewAsType(source, R.id.job_post_name_text, "field 'mPostNameText'", TextView.class);
    target.mPayScaleText = Utils.findRequiredViewAsType(source, R.id.job_PayScale_text, "field 'mPayScaleText'", TextView.class);
    target.mJobHiringProcessText = Utils.findRequiredViewAsType(source, R.id.job_hiring_process_text, "field 'mJobHiringProcessText'", TextView.class);
    target.mAgeFromText = Utils.findRequiredViewAsType(source, R.id.job_age_from_text, "field 'mAgeFromText'", TextView.class);
    target.mAgeToText = Utils.findRequiredViewAsType(source, R.id.job_age_To_text, "field 'mAgeToText'", TextView.class);
    // Nine link buttons and three file buttons are bound one per line. Adding another needs a
    // field in the activity, an id in the layout, a line here and a matching null-out in unbind.
    target.mLinkTitle1 = Utils.findRequiredViewAsType(source, R.id.linkTitle1, "field 'mLinkTitle1'", Button.class);
    target.mLinkTitle2 = Utils.findRequiredViewAsType(source, R.id.linkTitle2, "field 'mLinkTitle2'", Button.class);
    target.mLinkTitle3 = Utils.findRequiredViewAsType(source, R.id.linkTitle3, "field 'mLinkTitle3'", Button.class);
    target.mLinkTitle4 = Utils.findRequiredViewAsType(source, R.id.linkTitle4, "field 'mLinkTitle4'", Button.class);
    target.mLinkTitle5 = Utils.findRequiredViewAsType(source, R.id.linkTitle5, "field 'mLinkTitle5'", Button.class);
    target.mLinkTitle6 = Utils.findRequiredViewAsType(source, R.id.linkTitle6, "field 'mLinkTitle6'", Button.class);
    target.mLinkTitle7 = Utils.findRequiredViewAsType(source, R.id.linkTitle7, "field 'mLinkTitle7'", Button.class);
    target.mLinkTitle8 = Utils.findRequiredViewAsType(source, R.id.linkTitle8, "field 'mLinkTitle8'", Button.class);
    target.mLinkTitle9 = Utils.findRequiredViewAsType(source, R.id.linkTitle9, "field 'mLinkTitle9'", Button.class);
    target.mJobFile1 = Utils.findRequiredViewAsType(source, R.id.job_file1, "field 'mJobFile1'", Button.class);
    target.mJobFile2 = Utils.findRequiredViewAsType(source, R.id.job_file2, "field 'mJobFile2'", Button.class);
    target.mJobFile3 = Utils.findRequiredViewAsType(source, R.id.job_file3, "field 'mJobFile3'", Button.class);
    // These containers are bound along with the text views inside them, so the activity can handle
    // a whole row at once.
    target.mPostNameLayout = Utils.findRequiredViewAsType(source, R.id.post_name_layout, "field 'mPostNameLayout'", LinearLayout.class);
    target.mPayScaleLayout = Utils.findRequiredViewAsType(source, R.id.pay_scale_layout, "field 'mPayScaleLayout'", LinearLayout.class);
    target.mJobHiringLayout = Utils.findRequiredViewAsType(source, R.id.job_hiring_layout, "field 'mJobHiringLayout'", LinearLayout.class);
    target.mAgeFromLayout = Utils.findRequiredViewAsType(source, R.id.age_from_layout, "field 'mAgeFromLayout'", LinearLayout.class);
    target.mAgeToLayout = Utils.findRequiredViewAsType(source, R.id.age_to_layout, "field 'mAgeToLayout'", LinearLayout.class);
    // All three ad views are required, so the layout must contain each id.
    target.mAdView_one = Utils.findRequiredViewAsType(source, R.id.adView_one, "field 'mAdView_one'", AdView.class);
    target.mAdView_two = Utils.findRequiredViewAsType(source, R.id.adView_two, "field 'mAdView_two'", AdView.class);
    target.mAdView_three = Utils.findRequiredViewAsType(source, R.id.adView_three, "field 'mAdView_three'", AdView.class);
    // Both the details container and the no-details text view are required. Each must exist in the
    // layout even when only one of them is shown.
    target.mLLJobDetails = Utils.findRequiredViewAsType(source, R.id.ll_job_details, "field 'mLLJobDetails'", LinearLayout.class);
    target.mTvNoJobDetails = Utils.findRequiredViewAsType(source, R.id.tv_no_job_details, "field 'mTvNoJobDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second unbind fails here, because the first one cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Code that reads any of
    // these fields after unbind gets null.
    target.mToolbar = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mPostName = null;
    target.mPayScale = null;
    target.mJobHiringProcess = null;
    target.mAgeFrom = null;
    target.mAgeTo = null;
    target.mPostNameText = null;
    target.mPayScaleText = null;
    target.mJobHiringProcessText = null;
    target.mAgeFromText = null;
    target.mAgeToText = null;
    target.mLinkTitle1 = null;
    target.mLinkTitle2 = null;
    target.mLinkTitle3 = null;
    target.mLinkTitle4 = null;
    target.mLinkTitle5 = null;
    target.mLinkTitle6 = null;
    target.mLinkTitle7 = null;
    target.mLinkTitle8 = null;
    target.mLinkTitle9 = null;
    target.mJobFile1 = null;
    target.mJobFile2 = null;
    target.mJobFile3 = null;
    target.mPostNameLayout = null;
    target.mPayScaleLayout = null;
    target.mJobHiringLayout = null;
    target.mAgeFromLayout = null;
    target.mAgeToLayout = null;
    target.mAdView_one = null;
    target.mAdView_two = null;
    target.mAdView_three = null;
    target.mLLJobDetails = null;
    target.mTvNoJobDetails = null;
  }
}
