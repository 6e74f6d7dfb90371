/*
 * Lets a signed-in user change their password. BaseActivity's onCreate calls setLayout,
 * initComponents, prepareView and setActionListener in turn, and a click on the button then runs
 * local checks before posting a multipart request. The stored user id and auth token are read once
 * in prepareView and reach the request method through fields, so a change request depends on
 * prepareView having run first. The server's success flag decides which dialog is shown.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.peltalor.R;
import com.peltalor.model.ChangePasswordModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;
import com.peltalor.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.change_Password_input_old_password)
    EditText mOldPassword;

    @BindView(R.id.changePassword_input_password)
    EditText mNewPassword;

    @BindView(R.id.changePassword_button)
    Button mChangePassword;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Filled by prepareView from Pref under the keys userid and auth_token, and sent as they are
     * with every change request.
     */
    private String User_id, Auth_Token;

    @Override
    protected int setLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initComponents() {
        // Both inputs use the Gothic book face and the button uses the Cocon regular face.
        mOldPassword.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mNewPassword.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mChangePassword.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
    }

    @Override
    protected void prepareView() {
        // Toolbar back arrow and title
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);

        mToolbar.setTitle(R.string.change_password_screen_title);


        // Read once when the screen is created rather than on each request, so a value stored
        // later is not picked up until prepareView runs again.
        User_id = Pref.getValue(ChangePasswordActivity.this.getApplication().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(ChangePasswordActivity.this.getApplication().getApplicationContext(), "auth_token", "");
    }

    @Override
    protected void setActionListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only closes the screen and sends nothing.
                finish();
            }
        });

        mChangePassword.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the change button is routed here; any other id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.changePassword_button:
                attemptChangePassword();
                break;
        }
    }


    private void attemptChangePassword() {
        String old_password = mOldPassword.getText().toString().trim();
        String new_password = mNewPassword.getText().toString().trim();

        // The blank check comes first and works on trimmed text, so input of only spaces counts as
        // empty and reports password_blank rather than the invalid-password message.
        if (TextUtils.isEmpty(old_password) || TextUtils.isEmpty(new_password)) {
            Logger.SuccessDialog(ChangePasswordActivity.this, getString(R.string.password_blank));
        } else {
            // Both passwords must pass Utils.isPasswordValid; if either one fails, no request is
            // made.
            if (Utils.isPasswordValid(old_password) && Utils.isPasswordValid(new_password)) {
                attemptToChangePassword();
            } else {
                Logger.SuccessDialog(ChangePasswordActivity.this, getString(R.string.error_invalid_password));
            }
        }
    }


    private void attemptToChangePassword() {

        // Every field goes as its own text/plain part, and the first part carries the literal
        // action name changePassword.
        RequestBody actionBody = RequestBody.create(MediaType.parse("text/plain"), "changePassword");
        RequestBody UserIdBody = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody AuthTBody = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        // The passwords are read and trimmed again here, so they match what attemptChangePassword
        // just validated, because both steps run within the same click.
        RequestBody oldPasswordBody = RequestBody.create(MediaType.parse("text/plain"), mOldPassword.getText().toString().trim());
        RequestBody newPasswordBody = RequestBody.create(MediaType.parse("text/plain"), mNewPassword.getText().toString().trim());
        // The dialog is handed to RetrofitCallback together with this activity.
        ProgressDialog mProgressDialog = Logger.CustomProgressDialog(ChangePasswordActivity.this);

        RestClient.getInstance().getApiInterface().attemptToChangePassword(actionBody, UserIdBody, AuthTBody, oldPasswordBody, newPasswordBody)
                .enqueue(new RetrofitCallback<ChangePasswordModel>(ChangePasswordActivity.this, mProgressDialog) {
                    @Override
                    public void onSuccess(ChangePasswordModel body) {
                        // A flag of 1 shows the message through SuccessDialog_alert and a flag of
                        // 0 through alertshow; any other value shows nothing.
                        if (body.getSuccess() == 1) {
                            Logger.SuccessDialog_alert(body.getMessage(), ChangePasswordActivity.this);
                        } else if (body.getSuccess() == 0) {
                            Logger.alertshow(body.getMessage(), ChangePasswordActivity.this);
                        }
                    }
                });
    }
}
