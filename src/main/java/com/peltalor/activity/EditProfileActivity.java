/*
 * Shows the signed-in user's profile read-only, lets the user switch into editing, and sends the
 * changed values to the server. Setup first loads a config list of states and categories, and only
 * a successful answer to that triggers the profile request, so the profile's state id can be
 * matched against a filled state list. The state is picked from a bottom sheet built over that
 * same list, and the photo comes from the camera or the gallery. Saving sends a set of plain-text
 * request bodies built from the fields and from stored preferences, then writes the returned
 * values back to preferences and closes the screen.
 */
package com.peltalor.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.peltalor.R;
import com.peltalor.model.SignInModel;
import com.peltalor.model.StateListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The item-selection callbacks from AdapterView.OnItemSelectedListener have empty bodies, so they
 * react to nothing.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.activity_edit_save_button)
    Button mSave;

    @BindView(R.id.editprofile_input_first_name)
    EditText mFirstName;

    @BindView(R.id.editprofile_input_email)
    EditText mEmail;

    @BindView(R.id.editprofile_input_mobile_no)
    EditText mMobileNo;


    @BindView(R.id.edit_profile_iv_profile_icon)
    ImageView mUserImage;

    @BindView(R.id.MultiAutoCompleteTextView1)
    MultiAutoCompleteTextView mCategory;

    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Uri of the photo: set to the capture target before the camera starts, and replaced by the
     * picked content Uri on a gallery result.
     */
    private Uri file;
    /**
     * Local path of the chosen image; for the camera it is also kept in preferences under "camera"
     * so the result handler can read it back.
     */
    private String FILEPATH = "";
    private String FILENAME = "";
    /**
     * Read from preferences in prepareView and sent with every profile request.
     */
    private String User_id, Auth_Token;
    /**
     * Id of the chosen state; filled from the profile response or a bottom-sheet tap and sent on
     * save, empty until one of those happens.
     */
    String Str_State_Id = "";
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Behavior of the layout's own bottom_sheet view; it is collapsed before the state dialog
     * opens and again after a state is picked.
     */
    BottomSheetBehavior behavior;

    /**
     * Filled once from the config response; it maps state ids to names and is the same list object
     * the bottom-sheet adapter reads.
     */
    private ArrayList<StateListModel.DataBean.StateArrayBean> StateListBeen = new ArrayList<>();
    /**
     * Filled once from the same response. It turns the category names typed on the screen into ids.
     */
    private ArrayList<StateListModel.DataBean.CategoryArrayBean> CategoryListBeen = new ArrayList<>();

    /**
     * Replaced by a new adapter each time the state sheet opens.
     */
    RecyclerView.Adapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_editprofile;
    }

    @Override
    protected void initComponents() {

        mSave.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        mFirstName.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mEmail.setTypeface(FontType.setGothic_book(getApplicationContext()));
        mMobileNo.setTypeface(FontType.setGothic_book(getApplicationContext()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts the load chain: config lists first, then the profile from inside that callback.
        StateList();
    }

    @Override
    protected void prepareView() {

        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        mToolbar.setTitle(R.string.profile);
        mToolbar.inflateMenu(R.menu.editprofilemenu);
        // The edit action starts visible; tapping it hides it for the rest of this screen's life.
        mToolbar.getMenu().findItem(R.id.edit_action).setVisible(true);

        User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");
        // Every screen opens read-only until the edit action is tapped.
        EnableDisableProfile(false);

    }

    @Override
    protected void setActionListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mUserImage.setOnClickListener(this);
        mSave.setOnClickListener(this);
        tvState.setOnClickListener(this);

        // The callbacks are empty; the behavior is kept only to set its state from the sheet code.
        behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.edit_action) {
                    mToolbar.getMenu().findItem(R.id.edit_action).setVisible(false);
                    EnableDisableProfile(true);
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    /**
     * Toggles every input, the photo and the state picker together, and shows the save button only
     * while editing. It is called with false at startup and true from the edit action; a
     * successful save closes the screen instead of switching back.
     */
    public void EnableDisableProfile(Boolean mEnabled) {

        mUserImage.setEnabled(mEnabled);
        mFirstName.setEnabled(mEnabled);
        mMobileNo.setEnabled(mEnabled);
        mEmail.setEnabled(mEnabled);
        mCategory.setEnabled(mEnabled);
        tvState.setEnabled(mEnabled);

        if (mEnabled) {
            mToolbar.setTitle(R.string.edit_profile);
            mSave.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setTitle(R.string.profile);
            mSave.setVisibility(View.GONE);
        }


    }



    /**
     * One listener serves the photo, the save button and the state label, told apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.edit_profile_iv_profile_icon:
                getOpenDialog();
                break;

            case R.id.activity_edit_save_button:
                EditProfile();
                break;

            case R.id.tv_state:
                showBottomSheetDialog();

                break;
        }
    }

    public void getOpenDialog() {
        // Only the camera permission is checked; when it is missing, camera and storage access are
        // requested and no dialog opens, so the photo dialog appears on a later tap once the
        // camera is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            final CharSequence[] items = {"Take Photo", "Choose from Library",
                    "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Add Photo!");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Items are matched by their label text, so these strings must stay equal to
                    // the ones in the items array.
                    if (items[item].equals("Take Photo")) {
                        // The target path and name go into preferences before launching, because
                        // preferences outlive the activity's fields while the camera app is in
                        // front.
                        Pref.setValue(EditProfileActivity.this, "camera_action", "callcamera");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        file = Uri.fromFile(getOutputMediaFile());
                        FILEPATH = file.getPath();
                        Pref.setValue(EditProfileActivity.this, "camera", FILEPATH);
                        FILENAME = file.getLastPathSegment();
                        Pref.setValue(EditProfileActivity.this, "imagename", FILENAME);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                        startActivityForResult(intent, 100);
                    } else if (items[item].equals("Choose from Library")) {
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        FILENAME = timeStamp + ".jpg";
                        Pref.setValue(EditProfileActivity.this, "camera", FILEPATH);
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 100 means camera and 101 means gallery; onActivityResult
                        // branches on these two values.
                        startActivityForResult(intent, 101);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });

            builder.show();
        }
    }


    /**
     * Builds the path IMG_<yyyyMMdd_HHmmss>.jpg under the public Pictures folder in a
     * "GovernmentJob" subfolder, creating that folder when absent. It returns null if the folder
     * cannot be made; the file itself is not created here, as the camera app writes it.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"GovernmentJob");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {

                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave the current image and path untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The path comes from preferences, not the field, matching what was stored before
                // the camera started.
                FILEPATH = Pref.getValue(getApplication().getApplicationContext(), "camera", "");
                Bitmap thumb = BitmapFactory.decodeFile(FILEPATH);
                mUserImage.setImageBitmap(thumb);
            } else if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
                // The content Uri is turned into a file path through MediaStore's DATA column of
                // the first row the query returns.
                file = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(file, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                FILEPATH = cursor.getString(columnIndex);
                cursor.close();
                mUserImage.setImageBitmap(BitmapFactory.decodeFile(FILEPATH));
            }
        }

    }

    /**
     * Posts method "viewProfile" with the user id and token. On success 1 it draws a letter
     * avatar, fills the text fields, resolves the state name and stores the notification flags
     * that EditProfile later sends back; on 0 it shows the server message, and other values are
     * ignored.
     */
    private void ViewProfile() {
        RequestBody mMethod = RequestBody.create(MediaType.parse("text/plain"), "viewProfile");
        RequestBody mUserId = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody mAuthToken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);

        ProgressDialog customProgressDialog = Logger.CustomProgressDialog(EditProfileActivity.this);

        Call<SignInModel> mProfileCall = RestClient.getInstance().getApiInterface().ViewProfile(mMethod, mUserId, mAuthToken);
        mProfileCall.enqueue(new RetrofitCallback<SignInModel>(EditProfileActivity.this, customProgressDialog) {
            @Override
            public void onSuccess(SignInModel response) {

                if (response.getSuccess() == 1) {

                    ColorGenerator generator = ColorGenerator.MATERIAL;
// generate random color
                    int color = generator.getRandomColor();

                    String mFullName = response.getData().getFull_name();

                    TextDrawable.IShapeBuilder builder = TextDrawable.builder();


                    // round avatar showing the first letter of the name
                    TextDrawable mDrawable = builder.buildRound(mFullName.isEmpty() ? "" : String.valueOf(mFullName.charAt(0)), color);

                    mUserImage.setImageDrawable(mDrawable);

                    mFirstName.setText(response.getData().getFull_name());
                    mEmail.setText(response.getData().getEmail());
                    mMobileNo.setText(response.getData().getMobile_no());

                    // Linear scan over the loaded states; if several entries share the id, the
                    // last one's values stay in preferences.
                    for (int i = 0; i<StateListBeen.size();i++){
                        if (StateListBeen.get(i).getState_id().equals(response.getData().getState_id()))
                        {
                            Str_State_Id = StateListBeen.get(i).getState_id();
                            Pref.setValue(EditProfileActivity.this, "state_id", StateListBeen.get(i).getState_id());
                            Pref.setValue(EditProfileActivity.this,"state_name",StateListBeen.get(i).getState_name());
                        }
                    }
                    // The label reads the stored name, so when no state matches, it shows the name
                    // saved by an earlier run, or nothing if none was ever saved.
                    tvState.setText(Pref.getValue(getApplicationContext().getApplicationContext(), "state_name", ""));

                    Pref.setValue(EditProfileActivity.this, "app_notification", response.getData().getApp_notification());
                    Pref.setValue(EditProfileActivity.this, "email_notification", response.getData().getEmail_notification());



                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), EditProfileActivity.this);
                }
            }
        });

    }

    /**
     * Posts method "getConfigVar" and, on success 1, first calls ViewProfile, then copies the
     * state and category arrays into the activity's lists. ViewProfile's state matching relies on
     * its response being handled after this callback has filled StateListBeen.
     */
    private void StateList() {
        RequestBody mMethod = RequestBody.create(MediaType.parse("text/plain"), "getConfigVar");

        ProgressDialog customProgressDialog = Logger.CustomProgressDialog(EditProfileActivity.this);
        Call<StateListModel> stateListModelCall = RestClient.getInstance().getApiInterface().StateList(mMethod);
        stateListModelCall.enqueue(new RetrofitCallback<StateListModel>(this, customProgressDialog) {
            @Override
            public void onSuccess(StateListModel response) {

                if (response.getSuccess() == 1) {
                    ViewProfile();
                    String[] StateItem = new String[response.getData().getState_array().size()];
                    String[] CategoryItem = new String[response.getData().getCategory_array().size()];

                    // The counter fills CategoryItem in iteration order, so position n holds the
                    // name of CategoryListBeen entry n.
                    int i = 0;

                    // addAll appends, so a second successful call would hold every entry twice;
                    // initComponents calls this once.
                    StateListBeen.addAll(response.getData().getState_array());
                    CategoryListBeen.addAll(response.getData().getCategory_array());
                    Iterator<StateListModel.DataBean.CategoryArrayBean> Category_iterator = response.getData().getCategory_array().iterator();
                    while (Category_iterator.hasNext()) {
                        CategoryItem[i] = Category_iterator.next().getCategory_name();
                        i++;
                    }

                    try {

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, CategoryItem);
                        mCategory.setAdapter(adapter);
                        // Suggestions appear after three typed characters, and the comma tokenizer
                        // lets several names sit in one field, matching the split on "," in
                        // EditProfile.
                        mCategory.setThreshold(3);
                        mCategory.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), EditProfileActivity.this);
                }
            }
        });
    }

    /**
     * Name, email and mobile are trimmed before sending; state comes from Str_State_Id, and
     * qualification and both notification flags come from preferences as last stored.
     */
    private void EditProfile() {
        RequestBody mMethod = RequestBody.create(MediaType.parse("text/plain"), "editProfile");
        RequestBody mName = RequestBody.create(MediaType.parse("text/plain"), mFirstName.getText().toString().trim());
        RequestBody mEmailAddr = RequestBody.create(MediaType.parse("text/plain"), mEmail.getText().toString().trim());
        RequestBody mMobile = RequestBody.create(MediaType.parse("text/plain"), mMobileNo.getText().toString().trim());
        RequestBody mStateId = RequestBody.create(MediaType.parse("text/plain"), Str_State_Id);
        // The ids of the categories typed in the field; the stored ones while it is left empty.
        String categoryIds = "";
        // Example: "Banking, Railway, Misc" splits into three names, each trimmed and compared
        // without case; if Banking has id 3 and Railway id 7 the result is "3,7" and Misc is
        // dropped. An empty field splits into one empty name that matches nothing, so the stored
        // ids are sent; a name typed twice adds its id twice.
        for (String name : mCategory.getText().toString().split(",")) {
            for (StateListModel.DataBean.CategoryArrayBean category : CategoryListBeen) {
                if (category.getCategory_name().equalsIgnoreCase(name.trim())) {
                    categoryIds += (categoryIds.isEmpty() ? "" : ",") + category.getCategory_id();
                }
            }
        }
        RequestBody mCategoryId = RequestBody.create(MediaType.parse("text/plain"), categoryIds.isEmpty()
                ? Pref.getValue(getApplication().getApplicationContext(), "category_id", "") : categoryIds);
        RequestBody mQuaId = RequestBody.create(MediaType.parse("text/plain"), Pref.getValue(getApplication().getApplicationContext(), "qualification_id", ""));
        RequestBody mUserId = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody mAuthToken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        RequestBody mEmail_Noti = RequestBody.create(MediaType.parse("text/plain"), Pref.getValue(getApplication().getApplicationContext(), "email_notification", ""));
        RequestBody mApp_Noti = RequestBody.create(MediaType.parse("text/plain"), Pref.getValue(getApplication().getApplicationContext(), "app_notification", ""));

        ProgressDialog customProgressDialog = Logger.CustomProgressDialog(EditProfileActivity.this);
        // The eleven bodies are passed in the order the API method lists its parameters.
        Call<SignInModel> SignInCall = RestClient.getInstance().getApiInterface().EditProfile(mMethod, mName, mEmailAddr, mMobile, mStateId, mCategoryId, mQuaId, mUserId,
                mAuthToken, mEmail_Noti, mApp_Noti);
        SignInCall.enqueue(new RetrofitCallback<SignInModel>(this, customProgressDialog) {
            @Override
            public void onSuccess(SignInModel response) {
                if (response.getSuccess() == 1) {
                    saveEditProfileData(response);
                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), EditProfileActivity.this);
                }

            }
        });
    }

    /**
     * Overwrites the stored login data with the server's answer, including a returned auth token
     * that later requests read from preferences. State name and label are updated only when the
     * returned id matches a loaded state; otherwise the older state_name stays. The screen then
     * closes.
     */
    private void saveEditProfileData(SignInModel response) {
        Pref.setValue(this, "userid", response.getData().getUser_id());
        Pref.setValue(this, "full_name", response.getData().getFull_name());
        Pref.setValue(this, "email", response.getData().getEmail());
        Pref.setValue(this, "auth_token", response.getData().getAuth_token());
        Pref.setValue(this, "state_id", response.getData().getState_id());
        Pref.setValue(this, "category_id", response.getData().getCategory_ids());
        Pref.setValue(this, "qualification_id", response.getData().getQualification_ids());
        Pref.setValue(this, "app_notification", response.getData().getApp_notification());
        Pref.setValue(this, "email_notification", response.getData().getEmail_notification());

        for (int i = 0; i<StateListBeen.size();i++){
            if (StateListBeen.get(i).getState_id().equals(response.getData().getState_id()))
            {
                tvState.setText(StateListBeen.get(i).getState_name());
                Pref.setValue(this,"state_name",StateListBeen.get(i).getState_name() );
            }
        }



        finish();

    }



    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void showBottomSheetDialog() {
        // The layout's own sheet is collapsed so it does not sit open under the dialog.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // A new dialog and adapter are built on every tap; before the config list has loaded, the
        // sheet shows no rows.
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

        // Clear the dialog reference once it is dismissed
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Lists states by name; it reads the list it was given rather than a copy, and a row tap
     * writes the label and Str_State_Id, then collapses and dismisses the sheet.
     */
    public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.ViewHolder> {
        private List<StateListModel.DataBean.StateArrayBean> mDataset;

        // Provide a reference to the views for each data item
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mStateTitle;

            public ViewHolder(View v) {
                super(v);
                mStateTitle = v.findViewById(R.id.textView);


            }
        }

        public StateListAdapter(List<StateListModel.DataBean.StateArrayBean> myDataset) {
            mDataset = myDataset;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public StateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.state_item_list, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.mStateTitle.setTypeface(FontType.setGothic_book(EditProfileActivity.this));
            holder.mStateTitle.setText(mDataset.get(position).getState_name());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvState.setText(mDataset.get(position).getState_name());
                    Str_State_Id = mDataset.get(position).getState_id();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mBottomSheetDialog.dismiss();
                }
            });
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (mDataset != null)
                return mDataset.size();
            else
                return 0;
        }


    }
}
