/*
 * Screen that collects an email address and asks the server to start password recovery. Overridden
 * hooks supply the layout, the fonts, the toolbar setup and the listeners. Tapping the submit
 * button runs validation. Only a non-blank, well-formed address leads to a request, which carries
 * a fixed action name and the trimmed email. The success code in the response picks which message
 * dialog is shown, and the toolbar back arrow closes the screen with RESULT_OK.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.peltalor.R;
import com.peltalor.model.SuccessModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ForgotPassword extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.forgot_password_input_email)
    EditText mEmail;
    @BindView(R.id.activity_forgot_password_btn_sign_in)
    Button mForgotPassword;

    @Override
    protected int setLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initComponents() {
        mEmail.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mForgotPassword.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        mToolbar.setTitle(R.string.forgotpassword_title);
    }

    @Override
    protected void setActionListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras; it is returned only so the caller receives
                // RESULT_OK when the user leaves with the back arrow.
                Intent mIn = new Intent(ForgotPassword.this, SignInActivity.class);
                setResult(RESULT_OK, mIn);
                finish();
            }
        });

        mForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the submit button is registered with this listener, and the id check keeps any
        // other view from starting a request.
        if (id == R.id.activity_forgot_password_btn_sign_in) {
            attemptToValidation();
        }
    }

    private void attemptToValidation() {
        // Because the text is trimmed, input made only of spaces counts as blank. For example, "
        // " shows the blank-email message instead of the format message.
        if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            Logger.SuccessDialog(this, getString(R.string.emailAddress_blank));
        } else if (!Utils.isEmailValid(mEmail.getText().toString().trim())) {
            Logger.SuccessDialog(this, getString(R.string.email_valid));
        } else {
            attemptToForgotPassword();
        }
    }

    private void attemptToForgotPassword() {
        // The request has two plain-text parts: a fixed operation name and the trimmed email,
        // which was already checked by the validation step.
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "forgotPassword");
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), mEmail.getText().toString().trim());


        // The dialog is created before the call and handed, with this activity, to the callback
        // base class.
        final ProgressDialog mProgressDialog = Logger.CustomProgressDialog(ForgotPassword.this);
        final Call<SuccessModel> forgot = RestClient.getInstance().getApiInterface().attemptToForgotPassword(action,email);
        forgot.enqueue(new RetrofitCallback<SuccessModel>(ForgotPassword.this,mProgressDialog) {
            @Override
            public void onSuccess(SuccessModel success) {
                Log.e("Print data", "-->" + new Gson().toJson(success));
                // A code other than 1 or 0 matches neither branch, so nothing is shown for it.
                if (success.getSuccess() == 1)
                    Logger.SuccessDialog_alert(success.getMessage(), ForgotPassword.this);
                else if (success.getSuccess() == 0) {
                    Logger.alertshow(success.getMessage(), ForgotPassword.this);
                }
            }
        });
    }
}
