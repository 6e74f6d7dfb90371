/*
 * Shows one job's full details fetched from the server, and lets the user open the job's related
 * web links and documents. The job id arrives as an intent extra. handleIntent and prepareView
 * both read the stored user id and auth token from Pref and then call getJobDetail. That method
 * sends four text/plain parts through RestClient and fills the bound views in its callback. Each
 * text row, link button or file button is shown only when its values are non-empty. Three banner
 * ad views are loaded on setup and are paused, resumed and destroyed along with the activity.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.model.JobDetailModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.BannerAds;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JobDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.adView_one)
    AdView mAdView_one;
    @BindView(R.id.adView_two)
    AdView mAdView_two;
    @BindView(R.id.adView_three)
    AdView mAdView_three;
    @BindView(R.id.ll_job_details)
    LinearLayout mLLJobDetails;
    @BindView(R.id.tv_no_job_details)
    TextView mTvNoJobDetails;
    /**
     * Credentials are read from Pref under "userid" and "auth_token", with an empty string when
     * absent. They are re-read right before each of the two fetch calls and sent as request parts.
     */
    private String User_id, Auth_Token;
    @BindView(R.id.job_title)
    TextView mTitle;
    @BindView(R.id.job_description)
    TextView mDescription;

    @BindView(R.id.job_post_name)
    TextView mPostName;
    @BindView(R.id.post_name_layout)
    LinearLayout mPostNameLayout;
    @BindView(R.id.job_PayScale)
    TextView mPayScale;
    @BindView(R.id.pay_scale_layout)
    LinearLayout mPayScaleLayout;
    @BindView(R.id.job_hiring_process)
    TextView mJobHiringProcess;
    @BindView(R.id.job_hiring_layout)
    LinearLayout mJobHiringLayout;
    @BindView(R.id.job_age_from)
    TextView mAgeFrom;
    @BindView(R.id.age_from_layout)
    LinearLayout mAgeFromLayout;
    @BindView(R.id.job_age_To)
    TextView mAgeTo;
    @BindView(R.id.age_to_layout)
    LinearLayout mAgeToLayout;

    @BindView(R.id.job_post_name_text)
    TextView mPostNameText;

    @BindView(R.id.job_PayScale_text)
    TextView mPayScaleText;
    @BindView(R.id.job_hiring_process_text)
    TextView mJobHiringProcessText;
    @BindView(R.id.job_age_from_text)
    TextView mAgeFromText;
    @BindView(R.id.job_age_To_text)
    TextView mAgeToText;

    @BindView(R.id.linkTitle1)
    Button mLinkTitle1;
    @BindView(R.id.linkTitle2)
    Button mLinkTitle2;
    @BindView(R.id.linkTitle3)
    Button mLinkTitle3;
    @BindView(R.id.linkTitle4)
    Button mLinkTitle4;
    @BindView(R.id.linkTitle5)
    Button mLinkTitle5;
    @BindView(R.id.linkTitle6)
    Button mLinkTitle6;
    @BindView(R.id.linkTitle7)
    Button mLinkTitle7;
    @BindView(R.id.linkTitle8)
    Button mLinkTitle8;
    @BindView(R.id.linkTitle9)
    Button mLinkTitle9;
    @BindView(R.id.job_file1)
    Button mJobFile1;
    @BindView(R.id.job_file2)
    Button mJobFile2;
    @BindView(R.id.job_file3)
    Button mJobFile3;

    /**
     * Launching intent, captured in initComponents; onNewIntent does not overwrite it, because
     * handleIntent works only on its own parameter.
     */
    Intent intent;
    /**
     * Id of the job to load, taken from the "job_id" extra. handleIntent replaces it whenever a
     * later intent carries that extra, and getJobDetail sends it as the jobId part.
     */
    String job_id;
    TextView mJobEndDate, mJobEndDateText;
    LinearLayout mEndDateLayout;

    @Override
    protected int setLayout() {
        return R.layout.activity_job_detail;
    }

    @Override
    protected void initComponents() {
        // The id is read here directly and again inside handleIntent. Only handleIntent loads
        // credentials and starts a fetch, and it does so only when the extra is present.
        intent = getIntent();
        job_id = intent.getStringExtra("job_id");
        handleIntent(intent);

        // The title uses the face from setCoconRegularFont, while the description and the value
        // texts below it use setGothic_book; each call builds its typeface from the application
        // context.
        mTitle.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mDescription.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mPostName.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mPayScale.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mJobHiringProcess.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mAgeFrom.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mAgeTo.setTypeface(FontType.setGothic_book(getApplicationContext()));

        // Section labels, the nine link buttons and the three file buttons all share the
        // setCoconRegularFont face, so the captions look alike and stand apart from the values.
        mPostNameText.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mPayScaleText.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mJobHiringProcessText.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mAgeFromText.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mAgeToText.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));

        mLinkTitle1.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle2.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle3.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle4.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle5.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle6.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle7.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle8.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mLinkTitle9.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));

        mJobFile1.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mJobFile2.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mJobFile3.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
    }

    @Override
    protected void prepareView() {
        // Ads are set up first, so their loading starts alongside the detail request rather than
        // after it.
        BannerAdds();
        // Back arrow in the toolbar; its click is wired in setActionListener to finish the
        // activity. The title comes from a string resource, not from the job data.
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        mToolbar.setTitle(R.string.job_detail_title);

        // Credentials must be loaded before getJobDetail, because that method builds its request
        // parts from these fields at call time.
        User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");

        // Fetch is asynchronous; the views keep their layout defaults until the callback fills or
        // hides them.
        getJobDetail();

    }

    /**
     * Called when an existing instance receives a new intent. getIntent() keeps returning the old
     * intent because setIntent is not called, so the new one is handled only through
     * handleIntent's parameter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    /**
     * Reloads details for an intent that carries "job_id". Without that extra nothing is fetched
     * and the previous job stays on screen.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("job_id")) {
            job_id = intent.getStringExtra("job_id");
            User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
            Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");
            getJobDetail();
        }
    }

    @Override
    protected void setActionListener() {
        // Back navigation just finishes this activity, which returns to the previous screen in the
        // task.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds four text/plain request bodies: the action "JobDetail", the user id, the token and
     * the job id. It then enqueues them, so the UI changes only from the callback. Field values
     * are captured when this method runs, so later changes to them do not affect a request already
     * sent.
     */
    private void getJobDetail() {
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "JobDetail");
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody auth_token = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        RequestBody jobId = RequestBody.create(MediaType.parse("text/plain"), job_id);

        // The dialog is handed to RetrofitCallback together with this activity; this method itself
        // neither shows nor dismisses it.
        ProgressDialog progressDialog = Logger.CustomProgressDialog(JobDetailActivity.this);
        RestClient.getInstance().getApiInterface().getJobDetails(action, user_id, auth_token, jobId)
                .enqueue(new RetrofitCallback<JobDetailModel>(JobDetailActivity.this, progressDialog) {
            @Override
            public void onSuccess(JobDetailModel jobDetailModel) {
                // A success value of 1 means data may be present. Any other value goes to the else
                // branch, which shows the no-details message.
                if (jobDetailModel.getSuccess() == 1) {
                    // A null detail list is treated like a failure: the message is shown and the
                    // details container is hidden.
                    if (jobDetailModel.getData().getJob_detail() == null) {
                        mTvNoJobDetails.setVisibility(View.VISIBLE);
                        mLLJobDetails.setVisibility(View.GONE);
                    } else {
                        // A non-null list shows the container even when the list is empty. With
                        // zero entries no view below is touched, so they keep their layout
                        // defaults.
                        mTvNoJobDetails.setVisibility(View.GONE);
                        mLLJobDetails.setVisibility(View.VISIBLE);
                        // Every entry writes into the same views, so with several entries the last
                        // one wins. For entries A then B, the title, texts and click targets all
                        // end up as B's, unless B hides a row that A filled.
                        for (JobDetailModel.DataBean.JobDetailBean jobDetailBean : jobDetailModel.getData().getJob_detail()) {

                            // A field is hidden only when it equals "". The getter's result must
                            // be non-null, because equals is called on it; whitespace-only text
                            // still counts as present and is shown.
                            if (jobDetailBean.getJob_title().equals("") && jobDetailBean.getJob_title().isEmpty()) {
                                mTitle.setVisibility(View.GONE);
                            } else {
                                mTitle.setVisibility(View.VISIBLE);
                                mTitle.setText(jobDetailBean.getJob_title());
                            }

                            if (jobDetailBean.getJob_desc().equals("") && jobDetailBean.getJob_desc().isEmpty()) {
                                mDescription.setVisibility(View.GONE);
                            } else {
                                mDescription.setVisibility(View.VISIBLE);
                                // Description is parsed as HTML and given LinkMovementMethod so
                                // its anchors respond to taps. The other HTML fields below get no
                                // movement method, so links in them render but do nothing when
                                // tapped.
                                mDescription.setText(Html.fromHtml(jobDetailBean.getJob_desc()));
                                mDescription.setMovementMethod(LinkMovementMethod.getInstance());
                            }

                            // Here the whole label-and-value layout is hidden, not only the value,
                            // so the caption disappears together with an empty value.
                            if (jobDetailBean.getPost_name().equals("") && jobDetailBean.getPost_name().isEmpty()) {
                                mPostNameLayout.setVisibility(View.GONE);
                            } else {
                                mPostNameLayout.setVisibility(View.VISIBLE);
                                mPostName.setText(Html.fromHtml(jobDetailBean.getPost_name()));
                            }
                            if (jobDetailBean.getPay_scale().equals("") && jobDetailBean.getPay_scale().isEmpty()) {
                                mPayScaleLayout.setVisibility(View.GONE);
                            } else {
                                mPayScaleLayout.setVisibility(View.VISIBLE);
                                mPayScale.setText(Html.fromHtml(jobDetailBean.getPay_scale()));
                            }
                            if (jobDetailBean.getHiring_process().equals("") && jobDetailBean.getHiring_process().isEmpty()) {
                                mJobHiringLayout.setVisibility(View.GONE);
                            } else {
                                mJobHiringLayout.setVisibility(View.VISIBLE);
                                mJobHiringProcess.setText(Html.fromHtml(jobDetailBean.getHiring_process()));
                            }

                            // Age bounds are shown as received, through Html.fromHtml; no numeric
                            // parsing or range check happens here, so "18" and "18 years" display
                            // as given.
                            if (jobDetailBean.getAge_from().equals("") && jobDetailBean.getAge_from().isEmpty()) {
                                mAgeFromLayout.setVisibility(View.GONE);
                            } else {
                                mAgeFromLayout.setVisibility(View.VISIBLE);
                                mAgeFrom.setText(Html.fromHtml(jobDetailBean.getAge_from()));
                            }
                            if (jobDetailBean.getAge_to().equals("") && jobDetailBean.getAge_to().isEmpty()) {
                                mAgeToLayout.setVisibility(View.GONE);
                            } else {
                                mAgeToLayout.setVisibility(View.VISIBLE);
                                mAgeTo.setText(Html.fromHtml(jobDetailBean.getAge_to()));
                            }

                            // A link button appears only when both its title and its URL are
                            // non-empty. For example, the title "Apply Online" with an empty link
                            // hides button 1. Buttons 2 to 9 follow the same rule with their
                            // numbered getters.
                            if (!jobDetailBean.getLink_title_1().equals("") && !jobDetailBean.getJob_link_1().equals("")) {
                                mLinkTitle1.setVisibility(View.VISIBLE);
                                // Logs the pair at error level under the tag jobTitle1 each time
                                // button 1 is filled; buttons 2 to 9 log nothing.
                                Log.e("jobTitle1", "->" + jobDetailBean.getLink_title_1() + "joblink1" + jobDetailBean.getJob_link_1());
                                mLinkTitle1.setText(jobDetailBean.getLink_title_1());
                                // The listener captures this loop's bean, and setOnClickListener
                                // replaces any earlier listener. A tap therefore opens the link of
                                // the last entry that made this button visible.
                                mLinkTitle1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_1(), jobDetailBean.getLink_title_1());
                                    }
                                });
                            } else {
                                mLinkTitle1.setVisibility(View.GONE);
                            }
                            // Same pattern as button 1: visible only with both a title and a link,
                            // and otherwise GONE, so no button from an earlier load stays visible
                            // when its data is now empty.
                            if (!jobDetailBean.getLink_title_2().equals("") && !jobDetailBean.getJob_link_2().equals("")) {
                                mLinkTitle2.setVisibility(View.VISIBLE);
                                mLinkTitle2.setText(jobDetailBean.getLink_title_2());
                                mLinkTitle2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_2(), jobDetailBean.getLink_title_2());
                                    }
                                });
                            } else {
                                mLinkTitle2.setVisibility(View.GONE);
                            }
                            if (!jobDetailBean.getLink_title_3().equals("") && !jobDetailBean.getJob_link_3().equals("")) {
                                mLinkTitle3.setVisibility(View.VISIBLE);
                                mLinkTitle3.setText(jobDetailBean.getLink_title_3());
                                mLinkTitle3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_3(), jobDetailBean.getLink_title_3());
                                    }
                                });
                            } else {
                                mLinkTitle3.setVisibility(View.GONE);
                            }
                            if (!jobDetailBean.getLink_title_4().equals("") && !jobDetailBean.getJob_link_4().equals("")) {
                                mLinkTitle4.setVisibility(View.VISIBLE);
                                mLinkTitle4.setText(jobDetailBean.getLink_title_4());
                                mLinkTitle4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_4(), jobDetailBean.getLink_title_4());
                                    }
                                });
                            } else {
                                mLinkTitle4.setVisibility(View.GONE);
                            }

                            if (!jobDetailBean.getLink_title_5().equals("") && !jobDetailBean.getJob_link_5().equals("")) {
                                mLinkTitle5.setVisibility(View.VISIBLE);
                                mLinkTitle5.setText(jobDetailBean.getLink_title_5());
                                mLinkTitle5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_5(), jobDetailBean.getLink_title_5());
                                    }
                                });
                            } else {
                                mLinkTitle5.setVisibility(View.GONE);
                            }

                            if (!jobDetailBean.getLink_title_6().equals("") && !jobDetailBean.getJob_link_6().equals("")) {
                                mLinkTitle6.setVisibility(View.VISIBLE);
                                mLinkTitle6.setText(jobDetailBean.getLink_title_6());
                                mLinkTitle6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_6(), jobDetailBean.getLink_title_6());
                                    }
                                });
                            } else {
                                mLinkTitle6.setVisibility(View.GONE);
                            }

                            if (!jobDetailBean.getLink_title_7().equals("") && !jobDetailBean.getJob_link_7().equals("")) {
                                mLinkTitle7.setVisibility(View.VISIBLE);
                                mLinkTitle7.setText(jobDetailBean.getLink_title_7());
                                mLinkTitle7.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_7(), jobDetailBean.getLink_title_7());
                                    }
                                });
                            } else {
                                mLinkTitle7.setVisibility(View.GONE);
                            }
                            if (!jobDetailBean.getLink_title_8().equals("") && !jobDetailBean.getJob_link_8().equals("")) {
                                mLinkTitle8.setVisibility(View.VISIBLE);
                                mLinkTitle8.setText(jobDetailBean.getLink_title_8());
                                mLinkTitle8.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_8(), jobDetailBean.getLink_title_8());
                                    }
                                });
                            } else {
                                mLinkTitle8.setVisibility(View.GONE);
                            }
                            if (!jobDetailBean.getLink_title_9().equals("") && !jobDetailBean.getJob_link_9().equals("")) {
                                mLinkTitle9.setVisibility(View.VISIBLE);
                                mLinkTitle9.setText(jobDetailBean.getLink_title_9());
                                mLinkTitle9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectLink(jobDetailBean.getJob_link_9(), jobDetailBean.getLink_title_9());
                                    }
                                });
                            } else {
                                mLinkTitle9.setVisibility(View.GONE);
                            }
                            // File buttons need both a display name and a link. The first button
                            // uses getJob_file_name and getJob_file_link, and the second and third
                            // use the _1 and _2 getters.
                            if (!jobDetailBean.getJob_file_name().equals("") && !jobDetailBean.getJob_file_link().equals("")) {
                                mJobFile1.setVisibility(View.VISIBLE);
                                mJobFile1.setText(jobDetailBean.getJob_file_name());
                                Log.e("jobFile1", "->" + jobDetailBean.getJob_file_name());
                                mJobFile1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Files go through RedirectPdfLink rather than
                                        // RedirectLink, so a link ending in .pdf opens in the PDF
                                        // viewer and any other link opens in the web screen.
                                        RedirectPdfLink(jobDetailBean.getJob_file_link(), jobDetailBean.getJob_file_name());
                                    }
                                });
                            } else {
                                mJobFile1.setVisibility(View.GONE);
                            }
                            // This link test uses isEmpty(), which for a non-null string gives the
                            // same answer as equals("") used for the first file.
                            if (!jobDetailBean.getJob_file_name_1().equals("") && !jobDetailBean.getJob_file_link_1().isEmpty()) {
                                mJobFile2.setVisibility(View.VISIBLE);
                                mJobFile2.setText(jobDetailBean.getJob_file_name_1());
                                Log.e("jobFile2", "->" + jobDetailBean.getJob_file_name_1());
                                mJobFile2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectPdfLink(jobDetailBean.getJob_file_link_1(), jobDetailBean.getJob_file_name_1());
                                    }
                                });
                            } else {
                                mJobFile2.setVisibility(View.GONE);
                            }
                            if (!jobDetailBean.getJob_file_name_2().equals("") && !jobDetailBean.getJob_file_link_2().isEmpty()) {
                                mJobFile3.setVisibility(View.VISIBLE);
                                mJobFile3.setText(jobDetailBean.getJob_file_name_2());
                                Log.e("jobFile3", "->" + jobDetailBean.getJob_file_name_2());
                                mJobFile3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RedirectPdfLink(jobDetailBean.getJob_file_link_2(), jobDetailBean.getJob_file_name_2());
                                    }
                                });
                            } else {
                                mJobFile3.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    // For example, a success of 0 shows the no-details text and hides the
                    // container, whatever the data holds.
                    mTvNoJobDetails.setVisibility(View.VISIBLE);
                    mLLJobDetails.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Opens TermsOfServiceActivity with the URL under the "Link" extra and the label under
     * "Title". It also serves as the fallback for file links that are not PDFs.
     */
    public void RedirectLink(String link, String title) {

        Intent intent = new Intent(JobDetailActivity.this, TermsOfServiceActivity.class);
        intent.putExtra("Link", link);
        intent.putExtra("Title", title);
        startActivity(intent);
    }


    public void RedirectPdfLink(String link, String title) {

        // Case-sensitive suffix check on the whole string: "form.pdf" goes to PdfViewer, while
        // "form.PDF" or "form.pdf?x=1" fall through to RedirectLink. The link must be non-null,
        // because endsWith is called on it.
        if (link.endsWith(".pdf")) {
            Intent intent = new Intent(JobDetailActivity.this, PdfViewer.class);
            intent.putExtra("Link", link);
            intent.putExtra("Title", title);
            startActivity(intent);
        } else {
            // Non-PDF files reuse the web screen with the same "Link" and "Title" extras.
            RedirectLink(link, title);
        }
    }

    /**
     * this method show the Banner Adds of
     * (Admob API) services
     */
    public void BannerAdds() {
        // Each BannerAds object is created and then discarded, so any loading work for its view
        // has to happen in its constructor; there is one object per ad slot.
        new BannerAds(mAdView_one);
        new BannerAds(mAdView_two);
        new BannerAds(mAdView_three);
    }


    @Override
    public void onPause() {
        // Only the first ad view is null-checked; the three are bound from the same layout, so
        // that check stands for all of them. Ads are paused before super.onPause.
        if (mAdView_one != null) {
            mAdView_one.pause();
            mAdView_two.pause();
            mAdView_three.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads resume after super.onResume, the reverse of the order in onPause.
        if (mAdView_one != null) {
            mAdView_one.resume();
            mAdView_two.resume();
            mAdView_three.resume();
        }
    }


    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy, under the same single null check used
        // in onPause and onResume.
        if (mAdView_one != null) {
            mAdView_one.destroy();
            mAdView_two.destroy();
            mAdView_three.destroy();
        }
        super.onDestroy();
    }


}
