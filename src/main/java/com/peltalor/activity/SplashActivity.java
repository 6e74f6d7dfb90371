/*
 * Shows a full-screen splash and, after a delay, routes to sign-in or to the tabbed home screen,
 * depending on whether a user id is stored. onResume starts the delay only when the network is
 * reachable, and otherwise shows an alert that lets the user retry the check. onPause cancels a
 * route that has not run yet, so leaving early stops navigation and coming back restarts the full
 * delay.
 */
package com.peltalor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.peltalor.R;
import com.peltalor.utils.NetworkReachability;
import com.peltalor.utils.Pref;
import com.peltalor.utils.Utils;

public class SplashActivity extends BaseActivity {

    Context mContext;
    /**
     * Delay in milliseconds before routing, so 2000 is two seconds.
     */
    int SPLASH_TIME = 2000;
    private ImageView splace_image;

    @Override
    protected int setLayout() {
        // Window features must be requested before the content view is set, so the full-screen
        // setup happens here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.
                LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.
                        FLAG_FULLSCREEN);
        return R.layout.activity_splash;

    }

    @Override
    protected void initComponents() {
        splace_image = findViewById(R.id.splash_image);
        mContext = getApplicationContext();
    }

    @Override
    protected void prepareView() {

    }

    @Override
    protected void setActionListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkReachability.isNetworkAvailable()) {
            mSplashHandler = new Handler();
            // A new Handler is created each time this branch runs, and the runnable is posted to
            // it.
            mSplashHandler.postDelayed(mSplashRunnable, SPLASH_TIME);
        } else {
            Utils.showAlert(this, getString(R.string.nointernet), new Utils.GetBuilderClick() {
                @Override
                public void onPositiveButtonClick() {
                    // Retry calls onResume directly, which checks the network again and either
                    // posts the delay or shows this alert again. The negative button leaves the
                    // user on the splash.
                    onResume();
                }

                @Override
                public void onNegativeButtonClick() {

                }
            });
        }
    }
    boolean isFinish = false;
    Handler mSplashHandler;
    String User_id;
    public Runnable mSplashRunnable = new Runnable() {
        @Override
        public void run() {
            // Set before routing, so the onPause that follows finish does not try to cancel a
            // runnable that has already run.
            isFinish = true;
            User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
            Log.e("userId","->"+User_id);

            // SignInActivity writes userid after a successful login, so an empty value means there
            // is no saved session.
            if (User_id.equals("")) {
                startActivity(new Intent(SplashActivity.this, SignInActivity.class));
                finish();
            }   else {
                startActivity(new Intent(SplashActivity.this, TabActivity.class));
                finish();
            }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();

        // Only a runnable still pending is removed. mSplashHandler stays null if onResume only
        // ever took the no-network branch.
        if (!isFinish) {
            if (mSplashRunnable != null) {
                if (mSplashHandler != null) {
                    mSplashHandler.removeCallbacks(mSplashRunnable);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
