/*
 * Runs the sign-in screen: it checks the typed email and password, then posts them with a stored
 * device token to the sign-in API. On success it saves the returned user profile to preferences
 * and opens TabActivity. While the screen is prepared it also fetches a list of states, kept in a
 * field so the returned state_id can be matched to a state_name once login succeeds. Both calls
 * are enqueued through Retrofit and answer asynchronously, so the state list may or may not have
 * arrived when login answers. Two text links open password recovery and registration.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.peltalor.R;
import com.peltalor.model.SignInModel;
import com.peltalor.model.StateListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;
import com.peltalor.utils.Utils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class SignInActivity extends BaseActivity implements View.OnClickListener {

    private ProgressDialog dialog;
    @BindView(R.id.signin_input_email)
    EditText mEmail;
    @BindView(R.id.signin_input_password)
    EditText mPassword;
    @BindView(R.id.activity_sign_in_btn_sign_in)
    Button mSignIn;
    @BindView(R.id.sign_activity_forgot_password)
    TextView mForgotPassword;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignUp;
    @Override
    protected int setLayout() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initComponents() {
        mEmail.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mPassword.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mSignIn.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mTvSignUp.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mForgotPassword.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        // Reads the stored auth token with an empty default. Only whether it is empty gets logged,
        // not its value.
        Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");
        Logger.e("authToken:" + (Auth_Token.isEmpty() ? "absent" : "present"));

    }
    @Override
    protected void prepareView() {
        // The device token comes from the token_preference file, which is separate from the Pref
        // store. It is empty when nothing was saved there, and is then sent empty with the login.
        SharedPreferences prefs = getSharedPreferences("token_preference", Context.MODE_PRIVATE);
        AndroidToken = prefs.getString("token", "");
        Log.e("RegisterId", "->" + AndroidToken);
        // Starts loading the state list now, so it is usually ready before the user submits the
        // form.
        StateList();

    }
    @Override
    protected void setActionListener() {
        mSignIn.setOnClickListener(this);
        mForgotPassword.setOnClickListener(this);
        mTvSignUp.setOnClickListener(this);

    }
    /**
     * AndroidToken is filled in prepareView and sent with the login. Auth_Token is only read and
     * logged.
     */
    private String AndroidToken = "", Auth_Token = "";

    /**
     * Results from the forgot-password (100) and register (101) screens started in onClick arrive
     * here and are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_sign_in_btn_sign_in:
                attemptLogin();
                break;
            case R.id.sign_activity_forgot_password:
                startActivityForResult(new Intent(this, ForgotPassword.class), 100);
                break;
            // The tv_sign_in view is bound to mTvSignUp and opens registration.
            case R.id.tv_sign_in:
                startActivityForResult(new Intent(this, RegisterActivity.class), 101);

                break;
        }
    }
    /**
     * Checks run in order: email not blank, then email format, then password not blank. Only the
     * first failing check shows its message. Both fields are trimmed before checking, so spaces
     * alone count as blank.
     */
    private void attemptLogin() {
        if (!mEmail.getText().toString().trim().isEmpty()) {
            if (Utils.isEmailValid(mEmail.getText().toString().trim())) {
                if (!mPassword.getText().toString().trim().isEmpty()) {
                    attemptToLogin();
                } else {
                    Logger.SuccessDialog(SignInActivity.this, getString(R.string.password_blank));
                }
            } else {
                Logger.SuccessDialog(SignInActivity.this, getString(R.string.email_valid));
            }
        } else {
            Logger.SuccessDialog(SignInActivity.this, getString(R.string.emailAddress_blank));
        }
    }
    private void attemptToLogin() {
        // Every field goes as a text/plain part. The task part is "login" here and "getConfigVar"
        // for the state list, over the same API interface.
        RequestBody task = RequestBody.create(MediaType.parse("text/plain"), "login");
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), mEmail.getText().toString().trim());
        // The password is trimmed like the email, so leading or trailing spaces are dropped before
        // sending.
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"), mPassword.getText().toString().trim());
        RequestBody registatioin_id = RequestBody.create(MediaType.parse("text/plain"), AndroidToken);
        // The progress dialog is handed to RetrofitCallback together with the activity.
        ProgressDialog progressDialog = Logger.CustomProgressDialog(this);
        Call<SignInModel> SignInModelCall = RestClient.getInstance().getApiInterface().attemptToSignIN(task, email, password, registatioin_id);
        SignInModelCall.enqueue(new RetrofitCallback<SignInModel>(this, progressDialog) {
            @Override
            public void onSuccess(final SignInModel response) {
                // A success value of 1 stores the session and moves on, and 0 shows the server's
                // message. Any other value does nothing.
                if (response.getSuccess() == 1) {
                    saveLoginData(response);
                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), SignInActivity.this);
                }
            }
        });
    }
    /**
     * Stores the user fields under fixed keys. SplashActivity later treats a non-empty userid as
     * signed in and skips this screen.
     */
    private void saveLoginData(SignInModel response) {
        Pref.setValue(SignInActivity.this, "userid", response.getData().getUser_id());
        Pref.setValue(SignInActivity.this, "full_name", response.getData().getFull_name());
        Pref.setValue(SignInActivity.this, "email", response.getData().getEmail());
        Pref.setValue(SignInActivity.this, "auth_token", response.getData().getAuth_token());
        Pref.setValue(SignInActivity.this, "state_id", response.getData().getState_id());
        Pref.setValue(SignInActivity.this, "category_id", response.getData().getCategory_ids());
        Pref.setValue(SignInActivity.this, "qualification_id", response.getData().getQualification_ids());
        Pref.setValue(SignInActivity.this, "app_notification", response.getData().getApp_notification());
        Pref.setValue(SignInActivity.this, "email_notification", response.getData().getEmail_notification());

        // Finds the name for the returned state_id in the list loaded by StateList. If that list
        // has not arrived yet, it is empty and no state_name is written. The loop does not stop
        // early, so with duplicate ids the last match wins.
        for (int i = 0; i < StateListBeen.size(); i++) {
            if (StateListBeen.get(i).getState_id().equals(response.getData().getState_id())) {
                Pref.setValue(SignInActivity.this, "state_name", StateListBeen.get(i).getState_name());
            }
        }
        Intent edit = new Intent(SignInActivity.this, TabActivity.class);
        startActivity(edit);
        // finish removes this screen, so Back from TabActivity does not return to sign-in.
        finish();
    }
    /**
     * Filled by StateList's callback and read by saveLoginData.
     */
    private ArrayList<StateListModel.DataBean.StateArrayBean> StateListBeen = new ArrayList<>();

    private void StateList() {
        RequestBody task = RequestBody.create(MediaType.parse("text/plain"), "getConfigVar");
        Call<StateListModel> StateListCall = RestClient.getInstance().getApiInterface().StateList(task);
        // Passes null where attemptToLogin passes a progress dialog.
        StateListCall.enqueue(new RetrofitCallback<StateListModel>(this, null) {
            @Override
            public void onSuccess(final StateListModel response) {
                if (response.getSuccess() == 1) {
                    // addAll appends, so each successful response adds to whatever is already in
                    // the list.
                    StateListBeen.addAll(response.getData().getState_array());
                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), SignInActivity.this);
                }
            }
        });
    }
}
