/*
 * Shows a landing screen with sign-in and register buttons. It opens the matching screen and
 * closes itself once that screen reports success. The BaseActivity hooks supply the layout, set
 * the button font and attach this class as the click listener for both buttons.
 */
package com.peltalor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.peltalor.R;
import com.peltalor.utils.FontType;

/**
 * Landing Activity of the Register and Login button
 */
public class LandingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.landing_login_btn)
    Button mLogin;
    @BindView(R.id.landing_register_btn)
    Button mRegister;

    @Override
    protected int setLayout() {
        return R.layout.activity_landing;
    }

    @Override
    protected void initComponents() {
        // Both buttons get the same Cocon regular typeface from FontType.
        mLogin.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mRegister.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
    }

    @Override
    protected void prepareView() {

    }

    @Override
    protected void setActionListener() {
        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.landing_login_btn:
                intent = new Intent(LandingActivity.this, SignInActivity.class);
                // Both branches use request code 102. onActivityResult therefore cannot tell which
                // screen returned and treats a success from either the same way.
                startActivityForResult(intent, 102);
                break;
            case R.id.landing_register_btn:
                intent = new Intent(LandingActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancel or any other result leaves the landing screen open, so the user can pick again.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            this.finish();
        }
    }
}
