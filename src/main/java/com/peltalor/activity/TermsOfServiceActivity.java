/*
 * Shows a web page inside the app, taking the address from the launching intent's "Link" extra and
 * the toolbar title from its "Title" extra. The page loads into a WebView with JavaScript and
 * pinch zoom on but the zoom buttons hidden. A nested WebViewClient keeps every followed link in
 * the same view, shows a progress dialog while a page loads and replaces failed pages with a blank
 * one. Back first walks the WebView history, and the banner ad is paused, resumed and destroyed
 * alongside the activity.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.utils.BannerAds;
import com.peltalor.utils.Logger;

public class TermsOfServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.privacy_policy_activity)
    WebView mTerms_of_service;
    @BindView(R.id.adView)
    AdView mAdView;
    Intent intent;
    String mLink;
    String mTitle;
    ProgressDialog dialog;


    @Override
    protected int setLayout() {
        return R.layout.activity_terms_of_service;
    }

    @Override
    protected void initComponents() {
        // The dialog is created here because MyBrowser shows and dismisses this same instance for
        // every page load.
        dialog = Logger.CustomProgressDialog(this);
        intent = getIntent();
        mLink = intent.getStringExtra("Link");
        mTitle = intent.getStringExtra("Title");
        BannerAds();
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        // mTitle and mLink are only set in initComponents; until that has run, both are null.
        mToolbar.setTitle(mTitle);
        mTerms_of_service.setWebViewClient(new MyBrowser());
        mTerms_of_service.getSettings().setLoadsImagesAutomatically(true);
        mTerms_of_service.getSettings().setJavaScriptEnabled(true);
        mTerms_of_service.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mTerms_of_service.getSettings().setSupportZoom(true);
        mTerms_of_service.getSettings().setBuiltInZoomControls(true);
        mTerms_of_service.getSettings().setDisplayZoomControls(false);
        mTerms_of_service.loadUrl(mLink);
    }

    @Override
    protected void setActionListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            // Returning true after loading the link here keeps navigation in this WebView instead
            // of handing it to another app.
            view.loadUrl(link);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The isFinishing checks keep the dialog from being shown or dismissed once the
            // activity is closing.
            if (!isFinishing()) {
                dialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loading about:blank replaces the error page, and the toast uses the application
            // context so it is not tied to this activity.
            view.loadUrl("about:blank");
            Toast.makeText(getApplicationContext(), "call error", Toast.LENGTH_LONG).show();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses, and on resume it is resumed only after
        // super.onResume.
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

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public void BannerAds() {
        new BannerAds(mAdView);
    }
    @Override
    public void onBackPressed() {
        // Back steps through pages visited in the WebView first; only with no history left does it
        // close the activity.
        if (mTerms_of_service.canGoBack()) {
            mTerms_of_service.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

}
