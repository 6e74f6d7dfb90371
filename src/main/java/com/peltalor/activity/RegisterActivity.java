/*
 * Runs the sign-up screen: it requests the list of states from the server, lets the user pick one
 * from a bottom sheet, checks the form field by field and posts a multipart registration request.
 * Setup is split across the overridden BaseActivity hooks setLayout, initComponents, prepareView
 * and setActionListener. The state list and the chosen state id are shared by the network
 * callback, the sheet adapter and the save step. On a successful reply the returned profile is
 * written to Pref, and TabActivity replaces every activity in the task.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.util.List;

import okhttp3.RequestBody;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.register_privacy_policy_checkbox)
    CheckBox mPrivacyPolicy;

    @BindView(R.id.register_button)
    Button mRegister;


    @BindView(R.id.register_input_first_name)
    EditText mFirstName;

    @BindView(R.id.register_input_last_name)
    EditText mLastName;

    @BindView(R.id.register_input_email)
    EditText mEmail;

    @BindView(R.id.register_input_password)
    EditText mPassword;

    @BindView(R.id.register_input_countryCode)
    EditText mCountryCode;

    @BindView(R.id.register_input_mobile_no)
    EditText mMobileNo;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;


    /**
     * Controls the bottom_sheet view inside this layout; it is collapsed whenever the state picker
     * opens or a state is chosen.
     */
    BottomSheetBehavior behavior;
    /**
     * Current state picker, replaced on every tap of tvState and set to null when dismissed, so it
     * is non-null only while a picker is open.
     */
    private BottomSheetDialog mBottomSheetDialog;
    RecyclerView.Adapter mAdapter;
    /**
     * Push token read in prepareView and sent as the fcm part; it stays empty when no token was
     * saved.
     */
    private String AndroidToken = "";
    private ProgressDialog dialog;
    /**
     * Filled by StateList's callback, so a picker opened before that request succeeds shows no
     * rows; saveLoginData also searches it to turn the returned state id into a name.
     */
    private ArrayList<StateListModel.DataBean.StateArrayBean> StateListBeen = new ArrayList<>();
    /**
     * Set together with tvState's text by a row tap; Validation checks the label, not this id, so
     * the two must change together.
     */
    private String Str_State_Id = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initComponents() {
        mRegister.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mFirstName.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mLastName.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mEmail.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mPassword.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mCountryCode.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mMobileNo.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mTvSignIn.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        // The country code is fixed at +91 and locked; attemptToRegister prefixes it to the mobile
        // number.
        mCountryCode.setText("+91");
        mCountryCode.setEnabled(false);
    }

    @Override
    protected void prepareView() {
        mToolbar.setTitle(R.string.register_screen_message);

        // Reads key token from a private preferences file; a missing key yields an empty string.
        SharedPreferences token_id = getSharedPreferences("token_preference", Context.MODE_PRIVATE);
        AndroidToken = token_id.getString("token", "");
        Log.e("RegisterId", "->" + AndroidToken);

        // Starts the state request; results are appended with addAll rather than replacing the
        // list.
        StateList();
    }

    @Override
    protected void setActionListener() {
        mRegister.setOnClickListener(this);
        final SpannableString s = new SpannableString(getString(R.string.privacy_policy_text));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, TermsOfServiceActivity.class);
                intent.putExtra("Link", getString(R.string.terms_of_service_link));
                intent.putExtra("Title", getString(R.string.terms_of_service));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the theme's link colour but removes the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Only characters 28 to 43 of privacy_policy_text are clickable, since the end index 44 is
        // exclusive; the string must be at least 44 characters long or setSpan throws.
        s.setSpan(clickableSpan, 28,
                44,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrivacyPolicy.setText(s);
        mPrivacyPolicy.setClickable(true);
        // LinkMovementMethod is what passes taps on the span to ClickableSpan.onClick; without it
        // the link part would not react.
        mPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvState.setOnClickListener(this);
        mTvSignIn.setOnClickListener(this);


        // activity_register must contain a view with id bottom_sheet that carries a
        // BottomSheetBehavior, otherwise BottomSheetBehavior.from throws.
        behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_button:
                Validation();
                break;
            case R.id.tv_sign_in:
                // The sign-in link closes this screen and returns to whatever opened it.
                finish();
                break;
            case R.id.tv_state:
                showBottomSheetDialog();
                break;

        }
    }

    /**
     * Runs nine checks in a fixed order and shows only the first failing message in a dialog;
     * attemptToRegister runs only when all pass. Text fields are trimmed, but the mobile number is
     * not, so its required length of exactly 10 counts every character typed.
     */
    private void Validation() {
        if (!mFirstName.getText().toString().trim().isEmpty()) {
            if (!mLastName.getText().toString().trim().isEmpty()) {
                if (!mEmail.getText().toString().trim().isEmpty()) {
                    if (Utils.isEmailValid(mEmail.getText().toString().trim())) {
                        if (!mPassword.getText().toString().trim().isEmpty()) {
                            if (!mMobileNo.getText().toString().isEmpty()) {
                                if (mMobileNo.getText().toString().length() == 10) {
                                    // A label still showing the state_name_string placeholder
                                    // means no state was picked.
                                    if (!tvState.getText().toString().equals(getString(R.string.state_name_string))) {
                                        if (mPrivacyPolicy.isChecked()) {
                                            attemptToRegister();
                                        } else {
                                            Logger.SuccessDialog(this,
                                                    getString(R.string.terms_condition_register));
                                        }
                                    } else {
                                        Logger.SuccessDialog(this,
                                                getString(R.string.state_selection));
                                    }
                                } else {
                                    Logger.SuccessDialog(this,
                                            getString(R.string.Invalid_Number_message));
                                }
                            } else {
                                Logger.SuccessDialog(this,
                                        getString(R.string.mobile_no_blank));
                            }
                        } else {
                            Logger.SuccessDialog(this,
                                    getString(R.string.password_blank));
                        }
                    } else {
                        Logger.SuccessDialog(this,
                                getString(R.string.email_valid));
                    }
                } else {
                    Logger.SuccessDialog(this,
                            getString(R.string.emailAddress_blank));
                }
            } else {
                Logger.SuccessDialog(this,
                        getString(R.string.lastName_blank));
            }
        } else {
            Logger.SuccessDialog(this,
                    getString(R.string.firstName_blank));
        }
    }

    /**
     * Sends each form value as a text/plain part. Worked example: first name Ann and last name Lee
     * become the full name Ann Lee, and mobile 0123456789 becomes +910123456789 after the fixed
     * country code.
     */
    private void attemptToRegister() {

        RequestBody action = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "registration");
        RequestBody fullName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), mFirstName.getText().toString().trim() + " " + mLastName.getText().toString().trim());
        RequestBody emailAddress = RequestBody.create(okhttp3.MediaType.parse("text/plain"), mEmail.getText().toString().trim());
        RequestBody mobileNo = RequestBody.create(okhttp3.MediaType.parse("text/plain"), mCountryCode.getText().toString().trim() + mMobileNo.getText().toString().trim());
        RequestBody password = RequestBody.create(okhttp3.MediaType.parse("text/plain"), mPassword.getText().toString().trim());
        RequestBody fcm = RequestBody.create(okhttp3.MediaType.parse("text/plain"), AndroidToken);
        RequestBody state_id = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Str_State_Id);

        // This local dialog shadows the field of the same name; it is the one given to
        // RetrofitCallback.
        ProgressDialog dialog = Logger.CustomProgressDialog(this);
        RestClient.getInstance().getApiInterface().attemptToRegister(action, fullName, emailAddress, mobileNo, password, fcm,state_id).enqueue(new RetrofitCallback<SignInModel>(this, dialog) {
            @Override
            public void onSuccess(SignInModel response) {

                // success 1 stores the session and leaves the screen, 0 shows the server message,
                // and any other value does nothing.
                if (response.getSuccess() == 1) {
                    saveLoginData(response);
                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), RegisterActivity.this);
                }
            }
        });
    }

    /**
     * Copies the returned user record into Pref, then opens TabActivity and calls finishAffinity
     * so Back cannot return to registration.
     */
    private void saveLoginData(SignInModel response) {
        Pref.setValue(RegisterActivity.this, "userid", response.getData().getUser_id());
        Pref.setValue(RegisterActivity.this, "full_name", response.getData().getFull_name());
        Pref.setValue(RegisterActivity.this, "email", response.getData().getEmail());
        Pref.setValue(RegisterActivity.this, "mobile_no", response.getData().getMobile_no());
        Pref.setValue(RegisterActivity.this, "auth_token", response.getData().getAuth_token());
        Pref.setValue(RegisterActivity.this, "state_id", response.getData().getState_id());
        Pref.setValue(RegisterActivity.this, "category_id", response.getData().getCategory_ids());
        Pref.setValue(RegisterActivity.this, "qualification_id", response.getData().getQualification_ids());
        // state_name first gets the picked label, then the loop below overwrites it with the name
        // from StateListBeen whose id equals the returned state_id; if none matches the label
        // stays, and if several match the last wins.
        Pref.setValue(RegisterActivity.this, "state_name", tvState.getText().toString());
        Pref.setValue(RegisterActivity.this, "app_notification", response.getData().getApp_notification());
        Pref.setValue(RegisterActivity.this, "email_notification", response.getData().getEmail_notification());

        for (int i = 0; i < StateListBeen.size(); i++) {
            if (StateListBeen.get(i).getState_id().equals(response.getData().getState_id())) {
                Pref.setValue(RegisterActivity.this, "state_name", StateListBeen.get(i).getState_name());
            }
        }

        Intent intent = new Intent(RegisterActivity.this, TabActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * A new dialog and adapter are built on every call, so the sheet shows whatever StateListBeen
     * holds at that moment without a data-change notification.
     */
    private void showBottomSheetDialog() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        mBottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.sheet, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new StateListAdapter(StateListBeen);
        recyclerView.setAdapter(mAdapter);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cleared so the field only refers to a picker that is still open.
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Lists states by name over the activity's own list, held by reference; a row tap fills the
     * label and Str_State_Id, then closes the picker.
     */
    public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.ViewHolder> {
        private List<StateListModel.DataBean.StateArrayBean> mDataset;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mStateTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                mStateTitle = itemView.findViewById(R.id.textView);
            }
        }

        public StateListAdapter(List<StateListModel.DataBean.StateArrayBean> myDataset) {
            mDataset = myDataset;
        }

        @Override
        public StateListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            //this method is to inflate the layout and return the view holder
            //this is the layout which we have created separately for the recyclerview list item
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.state_item_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            viewHolder.mStateTitle.setTypeface(FontType.setGothic_book( RegisterActivity.this));
            viewHolder.mStateTitle.setText(mDataset.get(position).getState_name());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Label and id are written together so Validation's placeholder check matches
                    // the id that attemptToRegister sends.
                    tvState.setText(mDataset.get(position).getState_name());
                    Str_State_Id = mDataset.get(position).getState_id();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    // The row is inside the open picker, so mBottomSheetDialog is set when this
                    // runs.
                    mBottomSheetDialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            //if the list is null that return 0 items else will return the items size
            return (mDataset != null) ? mDataset.size() : 0;
        }
    }

    /**
     * Posts action getConfigVar; on success 1 the returned state_array is appended to
     * StateListBeen, and on 0 the server message is shown.
     */
    private void StateList() {
        RequestBody action = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "getConfigVar");

        ProgressDialog dialog = Logger.CustomProgressDialog(this);
        RestClient.getInstance().getApiInterface().StateList(action).enqueue(new RetrofitCallback<StateListModel>(this, dialog) {
            @Override
            public void onSuccess(StateListModel response) {

                if (response.getSuccess() == 1) {

                    StateListBeen.addAll(response.getData().getState_array());

                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), RegisterActivity.this);
                }
            }
        });
    }
}
