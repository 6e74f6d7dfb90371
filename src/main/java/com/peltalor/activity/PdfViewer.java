/*
 * Shows a document whose address arrives as the "Link" extra, embedded through the Google Docs
 * viewer inside a WebView, with the "Title" extra on the toolbar. initComponents reads the extras,
 * sets up the banner ad and shows a progress dialog. prepareView configures the WebView and loads
 * the viewer URL. setActionListener attaches the back arrow and a client that shows and hides the
 * dialog as pages load. The activity's lifecycle callbacks pause, resume and destroy the ad view.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.utils.BannerAds;
import com.peltalor.utils.Logger;

public class PdfViewer extends BaseActivity {
    /**
     * Keeps the launching intent and the two extras read from it. mLink feeds the viewer URL and
     * mTitle feeds the toolbar.
     */
    Intent intent;
    String mLink, mTitle;
    @BindView(R.id.privacy_policy_activity)
    WebView mTerms_of_service;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * A single dialog is shared by several methods. It is shown first in initComponents and again
     * in onPageStarted, and it is dismissed in onPageFinished.
     */
    ProgressDialog dialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_terms_of_service;
    }

    @Override
    protected void initComponents() {

        intent=getIntent();
        mLink=intent.getStringExtra("Link");
        mTitle=intent.getStringExtra("Title");
        BannerAdds();
        // The dialog is shown at once, so it covers the time before the first page starts loading.
        dialog = Logger.CustomProgressDialog(PdfViewer.this);
        dialog.show();
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        mToolbar.setTitle(mTitle);

            // Links clicked inside the page are meant to stay in this view through MyBrowser. The
            // settings enable JavaScript, zoom without on-screen controls, and automatic image
            // loading.
            mTerms_of_service.setWebViewClient(new MyBrowser());
            mTerms_of_service.getSettings().setLoadsImagesAutomatically(true);
            mTerms_of_service.getSettings().setJavaScriptEnabled(true);
            mTerms_of_service.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mTerms_of_service.getSettings().setSupportZoom(true);
            mTerms_of_service.getSettings().setBuiltInZoomControls(true);
            mTerms_of_service.getSettings().setDisplayZoomControls(false);
           mTerms_of_service.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The link is encoded, so an '&' or '#' inside it stays part of the document address.
        String link="https://docs.google.com/gview?embedded=true&url="+ Uri.encode(mLink);
        // Logs the full viewer URL at error level under the tag "Print Url".
        Log.e("Print Url", "--->"+ link);
            mTerms_of_service.loadUrl(link);




    }

    @Override
    protected void setActionListener() {
        // The toolbar arrow closes the screen at once. The system back button, by contrast, first
        // steps back through the web history.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // A WebView keeps a single client. Whichever of this call and the one in prepareView runs
        // later decides which client handles page loads.
        mTerms_of_service.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown only while the activity is not finishing, because showing a
                // dialog for a closing activity can throw.
                if(!isFinishing())
                    dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is dismissed after every finished page, including the blank page
                // loaded after an error.
                dialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page is replaced with a blank page, which starts a new load and so
                // shows and then dismisses the dialog again.
                view.loadUrl("about:blank");
                Toast.makeText(getApplicationContext(), "call error", Toast.LENGTH_LONG).show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });




    }

    //To handle the loading of the URL in the sameWebView itself
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before each navigation, the same client and settings are applied again. Loading the
            // URL here and returning true keeps the new page inside this view instead of passing
            // it to another app.
            mTerms_of_service.setWebViewClient(new MyBrowser());
            mTerms_of_service.getSettings().setLoadsImagesAutomatically(true);
            mTerms_of_service.getSettings().setJavaScriptEnabled(true);
            mTerms_of_service.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mTerms_of_service.getSettings().setSupportZoom(true);
            mTerms_of_service.getSettings().setBuiltInZoomControls(true);
            mTerms_of_service.getSettings().setDisplayZoomControls(false);
           mTerms_of_service.getSettings().setPluginState(WebSettings.PluginState.ON);

            view.loadUrl(url);
            return true;
        }
    }

   

    //-------------------------------------------------------Google ADD
    @Override
    public void onPause() {
        // The ad is paused before the superclass call, resumed after it in onResume, and destroyed
        // before it in onDestroy.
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

    public void BannerAdds() {
        // The ad view is handed to a new BannerAds object, and that object is not kept.
        new BannerAds(mAdView);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the screen only when no
        // earlier page remains.
        if (mTerms_of_service.canGoBack()) {
            mTerms_of_service.goBack();
        } else
        {
            super.onBackPressed();
        }
    }
}
