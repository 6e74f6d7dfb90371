/*
 * Shows the settings menu: rows open profile, password and legal screens, logout clears Pref and
 * returns to sign-in, and two toggles switch app and email notifications on the server.
 * initComponents sets the toggles from app_notification and email_notification in Pref. Each
 * toggle tap sends both flags, taking the untouched one from Pref, and Pref changes only from a
 * successful reply, so it holds the last pair the server confirmed. The banner ad view is paused,
 * resumed and destroyed along with the activity.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.model.NotificationEnableModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.BannerAds;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.setting_activity_rl_profile)
    RelativeLayout mRlProfile;

    @BindView(R.id.setting_activity_rl_changePassword)
    RelativeLayout mRlChangePassword;

    @BindView(R.id.setting_activity_rl_notification)
    RelativeLayout mRlNotification;

    @BindView(R.id.setting_activity_rl_legal)
    RelativeLayout mRlPrivacyPolicy;

    @BindView(R.id.setting_activity_rl_logout)
    RelativeLayout mRlLogout;

    @BindView(R.id.toggle_btn_notification)
    ToggleButton mNotification;

    @BindView(R.id.tv_profile)
    TextView mTvProfile;

    @BindView(R.id.tv_change_password)
    TextView mTvChangePassword;

    @BindView(R.id.tv_notification)
    TextView mTvNotification;

    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;

    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    @BindView(R.id.toggle_btn_email_notification)
    ToggleButton mToggleEmailNotification;

    @BindView(R.id.toggle_btn_app_notification)
    ToggleButton mToggleAppNotification;

    @BindView(R.id.adView)
    AdView mAdView;



    @BindView(R.id.tv_email_notification)
    TextView mTvEmailNotification;

    @BindView(R.id.tv_app_notification)
    TextView mTvAppNotification;

    /**
     * Flag strings as stored in Pref, where 1 means on.
     */
    String strEmailNotification="";
    String strAppNotification="";
    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }


    private String regId;
    /**
     * Read from Pref in initComponents and sent with every notification request; empty when
     * nothing is stored.
     */
    private String Auth_Token;
    private String User_id;

    @Override
    protected void initComponents() {
        strAppNotification= Pref.getValue(getApplication().getApplicationContext(), "app_notification", "");
        strEmailNotification= Pref.getValue(getApplication().getApplicationContext(), "email_notification", "");
        User_id= Pref.getValue(getApplication().getApplicationContext(), "userid", "");
        Auth_Token= Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");

        mTvProfile.setTypeface(FontType.setGothic_book( this));
        mTvChangePassword.setTypeface(FontType.setGothic_book( this));
        mTvNotification.setTypeface(FontType.setGothic_book( this));
        mTvPrivacyPolicy.setTypeface(FontType.setGothic_book( this));
        mTvLogout.setTypeface(FontType.setGothic_book( this));
        mTvAppNotification.setTypeface(FontType.setGothic_book( this));
        mTvEmailNotification.setTypeface(FontType.setGothic_book( this));

        // Only the string 1 turns a toggle on; empty, 0 or any other value leaves it off.
        if(strAppNotification.equalsIgnoreCase("1")){
            mToggleAppNotification.setChecked(true);
        }else{
            mToggleAppNotification.setChecked(false);
        }
        if(strEmailNotification.equalsIgnoreCase("1")){
            mToggleEmailNotification.setChecked(true);
        }else{
            mToggleEmailNotification.setChecked(false);
        }
        
        BannerAds();
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        mToolbar.setTitle(R.string.setting_title);
    }

    @Override
    protected void setActionListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRlProfile.setOnClickListener(this);
        mRlChangePassword.setOnClickListener(this);
        mRlNotification.setOnClickListener(this);
        mRlPrivacyPolicy.setOnClickListener(this);
        mRlLogout.setOnClickListener(this);
        mToggleEmailNotification.setOnClickListener(this);
        mToggleAppNotification.setOnClickListener(this);
    }


    @Override
    public void onPause() {
        // The ad is paused before super.onPause and, below, resumed after super.onResume.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Hands the bound ad view to BannerAds; the created object is not kept.
     */
    public void BannerAds() {
        new BannerAds(mAdView);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.setting_activity_rl_profile:
                intent = new Intent(this, EditProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_activity_rl_changePassword:
                intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_activity_rl_legal:
                intent = new Intent(this, TermsOfServiceActivity.class);
                intent.putExtra("Link", getString(R.string.privacy_policy_link));
                intent.putExtra("Title", getString(R.string.privacy_policy));
                startActivity(intent);
                break;
            case R.id.setting_activity_rl_logout:
                // Stored preferences are cleared before sign-in opens, and finishAffinity then
                // closes every activity in this task.
                Pref.deleteAll(getApplicationContext());
                Intent login = new Intent(this, SignInActivity.class);
                startActivity(login);
                finishAffinity();
                break;

            // Tapping the row does nothing; only the toggle buttons send changes.
            case R.id.setting_activity_rl_notification:
                break;


            case R.id.toggle_btn_app_notification:
                // The toggle has already flipped when onClick runs, so isChecked is the new state.
                // The email flag is re-read from Pref to send its last confirmed value: turning
                // app on with email stored as 0 sends app 1, email 0.
                strEmailNotification= Pref.getValue(getApplication().getApplicationContext(), "email_notification", "");
                if(mToggleAppNotification.isChecked()){
                    setNotification("1", strEmailNotification);
                }else{
                    setNotification("0", strEmailNotification);
                }
                break;

            case R.id.toggle_btn_email_notification:
                // Same pattern as above: the app flag comes from Pref and only the email flag
                // takes the toggle's new state.
                strAppNotification= Pref.getValue(getApplication().getApplicationContext(), "app_notification", "");
                if(mToggleEmailNotification.isChecked()){
                    setNotification(strAppNotification, "1");
                }else{
                    setNotification(strAppNotification, "0");
                }
                break;

        }

    }


    /**
     * Posts both flags in one enableNotification request; the API call takes the email part before
     * the app part, the reverse of this method's parameters. On success 1 the server's returned
     * flags replace those in Pref; on 0 the message is shown and Pref is left as it was.
     */
    private void setNotification(String appNotification, String emailNotification) {
        RequestBody action = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "enableNotification");
        RequestBody userId = RequestBody.create(okhttp3.MediaType.parse("text/plain"), User_id);
        RequestBody authToken = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Auth_Token);
        RequestBody appNotificationBody = RequestBody.create(okhttp3.MediaType.parse("text/plain"), appNotification);
        RequestBody emailNotificationBody = RequestBody.create(okhttp3.MediaType.parse("text/plain"), emailNotification);

        ProgressDialog dialog = Logger.CustomProgressDialog(this);
        RestClient.getInstance().getApiInterface().EnableNotification(action, userId, authToken, emailNotificationBody, appNotificationBody).enqueue(new RetrofitCallback<NotificationEnableModel>(this, dialog) {
            @Override
            public void onSuccess(NotificationEnableModel response) {

                if (response.getSuccess() == 1) {
                    Pref.setValue(SettingActivity.this, "app_notification", response.getData().getApp_notification());
                    Pref.setValue(SettingActivity.this, "email_notification", response.getData().getEmail_notification());


                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), SettingActivity.this);
                }
            }
        });
    }

}
