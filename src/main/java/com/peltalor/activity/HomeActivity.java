/*
 * Shows a paged list of jobs fetched from a server, with a navigation drawer, a slide-in filter
 * panel and three spinners for state, category and qualification. prepareView reads the user id
 * and auth token from preferences, asks for page 0 with no filter and, in a separate request,
 * loads the filter choices. getJobList appends each successful page to the shared JobListBeen list
 * and stores the server's next page number in page; the adapter holds that same list and asks for
 * the next page while binding rows near its end. Closing the filter panel resets page to 0, clears
 * the list and asks again with the spinner ids whose labels the user tapped. A local broadcast
 * receiver, registered in onResume and removed in onPause, reacts to registration and push
 * messages.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.peltalor.R;
import com.peltalor.model.JobListModel;
import com.peltalor.model.StateListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.NotificationUtils;
import com.peltalor.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The BindView fields are view references filled by ButterKnife from the layout; the methods below
 * use them without null checks.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    // for Home menu user name and Text
    private View mHeaderLin;
    private TextView username;
    private ImageView userImage;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.jobListRecyclerView)
    RecyclerView mJobList;

    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private String regId;

    private String User_id, Auth_Token;
    /**
     * Page number the next request sends: 0 for a fresh list, then whatever getNext_page returned
     * after each successful response. getJobList reads it both to send and to pick the first-page
     * display path.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    /**
     * The ids that the list's first page was asked for. Later pages are asked for with them.
     */
    private String list_state_id = "", list_category_id = "", list_qualification_id = "";
    /**
     * True while the filter panel is hidden; the toolbar filter item and the filter button both
     * flip it on every toggle.
     */
    boolean isBottom = true;
    /**
     * The one list the adapter holds by reference, so clearing or appending here changes what the
     * RecyclerView shows once notifyDataSetChanged runs.
     */
    private ArrayList<JobListModel.DataBean.JobListBean> JobListBeen = new ArrayList<>();

    @BindView(R.id.job_list_filter)
    Button mFilter;

    @BindView(R.id.clear_filter)
    Button mClearFilter;

    //Filter List
    @BindView(R.id.state_List)
    Spinner mStateList;

    @BindView(R.id.state_list_text)
    TextView mStateListText;

    @BindView(R.id.category_list)
    Spinner mCategoryList;

    @BindView(R.id.category_list_text)
    TextView mCategoryListText;

    @BindView(R.id.qualification_list)
    Spinner mQualificationList;

    @BindView(R.id.qualification_list_text)
    TextView mQualificationListText;

    @BindView(R.id.no_job_available)
    TextView mNoJobData;

    @BindView(R.id.rl_footer)
    RelativeLayout rl_footer;

    /**
     * Ids last picked in each spinner; null until that spinner's onItemSelected has fired once.
     */
    String str_stateId, str_category_id, str_qualificationId;
    /**
     * Set when the user taps a label to open its spinner and cleared by Clear filter.
     * ShowFilterList sends a stored id only while its flag is true, so an id picked earlier is
     * ignored after a clear.
     */
    boolean stateFlag = false, categoryFlag = false, qualificationFlag = false;


    @Override
    protected int setLayout() {
        return R.layout.activity_homepage;
    }

    @Override
    protected void initComponents() {
        // The drawer header is header view 0 of the NavigationView; its name and image views are
        // looked up there, not in the activity layout.
        mHeaderLin = mNavigationView.getHeaderView(0);
        username = mHeaderLin.findViewById(R.id.drawer_header_user_name);
        userImage = mHeaderLin.findViewById(R.id.drawer_header_civ);

        username.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        // Vertical list; the adapter itself is attached later, when the first non-empty page
        // arrives.
        mLayoutManager = new LinearLayoutManager(this);
        mJobList.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_menu_white_24dp);
        mToolbar.setTitle(R.string.home_screen_title);
        mToolbar.inflateMenu(R.menu.filter_menu);
        displayFirebaseRegId();

        // Both values default to an empty string when not stored and are sent in every job list
        // request as they are.
        User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");

        // Start from an empty list, then ask for page 0 with no filter; getFilterList runs as its
        // own request, and the two responses may arrive in any order.
        JobListBeen.clear();
        getJobList("", "", "");
        getFilterList();

    }

    @Override
    protected void setActionListener() {
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // The drawer closes for every item, including ones that start another screen.
                mDrawerLayout.closeDrawers();
                Intent intent = null;
                switch (menuItem.getItemId()) {
                    case R.id.nav_home:
                        // Home reloads the unfiltered list: page must be 0 before getJobList so
                        // the call records empty ids as the filter for later pages, and the notify
                        // empties the visible list before the response arrives.
                        page = 0;
                        JobListBeen.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        getJobList("", "", "");
                        break;

                    case R.id.nav_my_website:
                        intent = new Intent(HomeActivity.this, TermsOfServiceActivity.class);
                        intent.putExtra("Link", "http://jobsite.example/");
                        intent.putExtra("Title", "Our Website");
                        startActivity(intent);
                        break;

                    case R.id.nav_walk_in_interview:
                        intent = new Intent(HomeActivity.this, WalkInInterview.class);
                        startActivity(intent);
                        break;

                    case R.id.nav_search_by_state:
                        intent = new Intent(HomeActivity.this, StateWiseJobList.class);
                        startActivity(intent);
                        break;

                    case R.id.nav_share_app:
                        intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_SEND);
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out Government job app for Android");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Download the Government job app to read State wise  job - anywhere, anytime. Visit: -\n" + "https://play.google.com/store/apps/details?id=" + "com.peltalor");
                        intent.setType("text/plain");
                        startActivity(intent);
                        break;

                    case R.id.nav_setting:
                        intent = new Intent(HomeActivity.this, SettingActivity.class);
                        startActivity(intent);
                        break;
                }
                // Returning false leaves the tapped item not shown as selected in the drawer.
                return false;
            }

        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        // The receiver compares the action string with the two filters registered in onResume:
        // registrationComplete subscribes to the "global" topic and rereads the stored
        // registration id, while pushNotification only logs the message extra.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Log.e("push received", "->" + message);

                }
            }
        };

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Toggles the filter panel like ShowFilterList, but closing it from here does not
                // reload the list, so the current results stay.
                if (item.getItemId() == R.id.filter_action) {
                    try {
                        if (isBottom) {
                            SlideToAbove();
                            isBottom = false;


                        } else {
                            // When closing, the padding is set and the slide-down animation
                            // started, and the panel is then made GONE in the same step.
                            rl_footer.setPadding(0, 0, 0, 10);
                            SlideToDown();
                            isBottom = true;
                            rl_footer.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return false;
            }
        });

        mFilter.setOnClickListener(this);
        mStateListText.setOnClickListener(this);
        mCategoryListText.setOnClickListener(this);
        mQualificationListText.setOnClickListener(this);
        mClearFilter.setOnClickListener(this);

    }


    // Text view click
    @Override
    public void onClick(View v) {
        // Dispatches clicks for the filter button, the Clear filter button and the three labels
        // that stand in for the spinners.
        switch (v.getId()) {
            case R.id.job_list_filter:
                ShowFilterList();
                break;

            case R.id.clear_filter:
                // Clear only resets the flags and swaps each spinner back to its label; the list
                // is reloaded unfiltered the next time the filter panel is closed. The stored
                // spinner ids are kept.
                stateFlag = false;
                categoryFlag = false;
                qualificationFlag = false;
                mStateList.setVisibility(View.GONE);
                mStateListText.setVisibility(View.VISIBLE);
                mCategoryList.setVisibility(View.GONE);
                mCategoryListText.setVisibility(View.VISIBLE);
                mQualificationList.setVisibility(View.GONE);
                mQualificationListText.setVisibility(View.VISIBLE);
                break;
            case R.id.state_list_text:
                // Tapping a label marks its id for the next search, opens the spinner's dropdown
                // with performClick and shows the spinner in the label's place. The category and
                // qualification cases do the same for their own spinner.
                stateFlag = true;
                mStateList.performClick();
                mStateList.setVisibility(View.VISIBLE);
                mStateListText.setVisibility(View.GONE);
                break;

            case R.id.category_list_text:
                categoryFlag = true;
                mCategoryList.performClick();
                mCategoryList.setVisibility(View.VISIBLE);
                mCategoryListText.setVisibility(View.GONE);
                break;

            case R.id.qualification_list_text:
                qualificationFlag = true;
                mQualificationList.performClick();
                mQualificationList.setVisibility(View.VISIBLE);
                mQualificationListText.setVisibility(View.GONE);
                break;

        }
    }

    public void SlideToAbove() {
        // Shows the panel and moves it down by 90% of its own height over 500 ms; setFillAfter
        // keeps it at the end position until the listener clears the animation.
        rl_footer.setVisibility(View.VISIBLE);
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.9f);

        slide.setDuration(500);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        rl_footer.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the animation the panel is put back in its layout with a 160 pixel top
                // margin, keeping its current measured width and height, so it stays in place once
                // the animation is cleared.
                rl_footer.clearAnimation();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_footer.getWidth(), rl_footer.getHeight());
                lp.setMargins(0, 160, 0, 0);
                lp.addRule(RelativeLayout.ALIGN_TOP);

                rl_footer.setLayoutParams(lp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void SlideToDown() {
        // Moves the panel up by 90% of its own height over 500 ms, the reverse of SlideToAbove.
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.9f);
        slide.setDuration(500);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        rl_footer.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the margins go back to 0, undoing the 160 pixel top margin set by
                // SlideToAbove.
                rl_footer.clearAnimation();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_footer.getWidth(), rl_footer.getHeight());
                lp.setMargins(0, 0, 0, 0);
                lp.addRule(RelativeLayout.ALIGN_TOP);

                rl_footer.setLayoutParams(lp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // Show Filter list Method
    public void ShowFilterList() {
        // The first call opens the panel; the next one closes it and reloads the list from page 0
        // with the chosen filter.
        try {
            if (isBottom) {
                SlideToAbove();
                isBottom = false;


            } else {
                rl_footer.setPadding(0, 0, 0, 10);
                SlideToDown();
                isBottom = true;
                rl_footer.setVisibility(View.GONE);
                // page and the list are reset before getJobList, so the request counts as a first
                // page and stores these ids as the filter that later pages reuse.
                page = 0;
                JobListBeen.clear();

                // The eight branches cover every combination of the three flags, so exactly one
                // request is sent, with each id replaced by "" when its flag is false. Example:
                // state and qualification flags set, category not, gives getJobList(str_stateId,
                // "", str_qualificationId).
                if (stateFlag && categoryFlag && qualificationFlag) {
                    getJobList(str_stateId, str_category_id, str_qualificationId);
                } else if (stateFlag && !categoryFlag && !qualificationFlag) {
                    getJobList(str_stateId, "", "");
                } else if (!stateFlag && categoryFlag && !qualificationFlag) {
                    getJobList("", str_category_id, "");
                } else if (!stateFlag && !categoryFlag && qualificationFlag) {
                    getJobList("", "", str_qualificationId);
                } else if (stateFlag && categoryFlag && !qualificationFlag) {
                    getJobList(str_stateId, str_category_id, "");
                } else if (!stateFlag && categoryFlag && qualificationFlag) {
                    getJobList("", str_category_id, str_qualificationId);
                } else if (stateFlag && !categoryFlag && qualificationFlag) {
                    getJobList(str_stateId, "", str_qualificationId);
                } else if (!stateFlag && !categoryFlag && !qualificationFlag) {
                    getJobList("", "", "");
                }
                // Notifies right after the list was cleared, so the old rows disappear before the
                // new page arrives.
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Local Notification Manager
    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered under two filters; the single unregisterReceiver call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
        // Notifications are cleared each time the screen comes back to the foreground.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    private void displayFirebaseRegId() {
        // Mode 0 is Context.MODE_PRIVATE; regId is null when no id has been stored yet and is only
        // kept in the field.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        regId = pref.getString("regId", null);
    }


    // JobList Api Call
    private void getJobList(String state_id, String category_id, String qualification_id) {
        requestedPage = page;
        Log.e("Print State idadfdlf", "---->" + state_id + "::::" + page);
        // Only a first-page request records the filter ids; later pages are sent with whatever ids
        // that request stored.
        if (page == 0) {
            list_state_id = state_id;
            list_category_id = category_id;
            list_qualification_id = qualification_id;
        }
        // Every field goes as a text/plain part, with the page number as decimal text and the
        // search text always empty.
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "jobList");
        RequestBody search = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody category = RequestBody.create(MediaType.parse("text/plain"), category_id);
        RequestBody state = RequestBody.create(MediaType.parse("text/plain"), state_id);
        RequestBody qualification = RequestBody.create(MediaType.parse("text/plain"), qualification_id);
        RequestBody page_number = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody auth_token = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);

        // The dialog and this activity are handed to RetrofitCallback; onSuccess dismisses the
        // dialog on the non-empty paths.
        final ProgressDialog dialog = Logger.CustomProgressDialog(this);
        Call<JobListModel> jobList = RestClient.getInstance().getApiInterface().getJobList(action, search, category, state, qualification, page_number, user_id, auth_token);
        jobList.enqueue(new RetrofitCallback<JobListModel>(this, dialog) {
            @Override
            public void onSuccess(JobListModel response) {
                // A success of 1 appends the page; 0 shows the server's message in an alert; any
                // other value changes nothing.
                if (response.getSuccess() == 1) {
                    JobListBeen.addAll(response.getData().getJob_list());
                    Log.e("Print List Size", "--->" + JobListBeen.size());
                    // An empty list after appending means no job at all, for example a first page
                    // that matches nothing under a filter; the list is hidden and the no-job text
                    // and Clear filter button appear.
                    if (JobListBeen.isEmpty()) {
                        mJobList.setVisibility(View.GONE);
                        mClearFilter.setVisibility(View.VISIBLE);
                        mNoJobData.setVisibility(View.VISIBLE);
                    } else {
                        // page still holds the page just requested here, since it is updated only
                        // after this block.
                        if (page == 0) {
                            mJobList.setVisibility(View.VISIBLE);
                            mNoJobData.setVisibility(View.GONE);
                            mClearFilter.setVisibility(View.GONE);
                            // The adapter is created only once over the shared list; later first
                            // pages, such as after a filter change, reuse it and only notify.
                            if (mAdapter == null) {
                                mAdapter = new JobListAdapter(JobListBeen);
                                mJobList.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            } else {
                                // On these paths the dialog is shown and dismissed again straight
                                // after the notify.
                                dialog.show();
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        } else {
                            mJobList.setVisibility(View.VISIBLE);
                            mNoJobData.setVisibility(View.GONE);
                            mClearFilter.setVisibility(View.GONE);
                            dialog.show();
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    }
                    // The next page is stored after the rows are shown. Example: requesting page 0
                    // with next_page 1 in the reply sets page to 1, and binding row 4 (1 * 5 - 1)
                    // then asks for page 1, since requestedPage is still 0.
                    page = response.getData().getNext_page();
                    Log.e("Print Page", "---->::::" + page);
                } else if (response.getSuccess() == 0) {
                    Logger.alertshow(response.getMessage(), HomeActivity.this);
                }
            }
        });
    }

    //Job List Adapter Class
    public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.ViewHolder> {
        /**
         * The constructor keeps the list it is given, which is JobListBeen itself, so rows
         * appended by getJobList show up after a notify without a new adapter.
         */
        private List<JobListModel.DataBean.JobListBean> mDataset;

        public JobListAdapter(List<JobListModel.DataBean.JobListBean> mDataset) {
            this.mDataset = mDataset;

        }

        @Override
        public JobListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One card layout per holder; attachToRoot is false because the RecyclerView adds the
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_item_list, parent, false);
            JobListAdapter.ViewHolder vh = new JobListAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(JobListAdapter.ViewHolder holder, final int position) {
            // Fonts and texts are set on every bind, since holders are reused for other rows.
            holder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
            holder.mStateName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mCategoryName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mQualificationName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mJobTitle.setText(mDataset.get(position).getJob_title());
            holder.mCategoryName.setText(mDataset.get(position).getCategory_name());
            holder.mStateName.setText(mDataset.get(position).getState_name());
            holder.mQualificationName.setText(mDataset.get(position).getQualification_name());
            // A new listener is set on each bind and captures this row's position to open the
            // detail screen with its job id.
            holder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeActivity.this, JobDetailActivity.class);
                    intent.putExtra("job_id", mDataset.get(position).getJob_id());

                    startActivity(intent);
                }
            });
            // Load the next page when nearing the end of the current one
            try {
                if (page != -1) {
                    // The trigger index is page * 5 - 1, so with page = 2 binding row 9 (the tenth
                    // row) asks for page 2, once. page is -1 when the server reports no further
                    // page, and that stops these requests.
                    if (position >= page * 5 - 1 && page != requestedPage) {
                        // The list's stored ids keep later pages on the same filter; getJobList
                        // sets requestedPage at once, so binds that happen before the response do
                        // not ask again.
                        getJobList(list_state_id, list_category_id, list_qualification_id);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no list was given.
            return mDataset != null ? mDataset.size() : 0;
        }

        /**
         * Looks up the row's views once when the holder is created, so binding only sets fonts,
         * texts and the click listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mJobTitle;
            public TextView mStateName;
            public TextView mCategoryName;
            public TextView mQualificationName;
            public CardView mJobListCard;

            public ViewHolder(View itemView) {
                super(itemView);
                this.mJobTitle = itemView.findViewById(R.id.job_list_title);
                this.mStateName = itemView.findViewById(R.id.job_list_state_name);
                this.mCategoryName = itemView.findViewById(R.id.job_list_category_name);
                this.mQualificationName = itemView.findViewById(R.id.joblist_qualification_name);
                this.mJobListCard = itemView.findViewById(R.id.card_view);
            }
        }
    }

    // Method to get Filter List
    private void getFilterList() {
        // Asks for the filter choices with the action "getConfigVar"; the callback is given no
        // dialog.
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "getConfigVar");

        Call<StateListModel> stateListCall = RestClient.getInstance().getApiInterface().StateList(action);
        stateListCall.enqueue(new RetrofitCallback<StateListModel>(this, null) {
            @Override
            public void onSuccess(StateListModel response) {
                if (response.getSuccess() == 1) {
                    // Each name array has the size of its bean list and is filled in the same
                    // order, so spinner position i names the bean at index i.
                    String[] data_state = new String[response.getData().getState_array().size()];
                    String[] data_category = new String[response.getData().getCategory_array().size()];
                    String[] data_qualification = new String[response.getData().getQualification_array().size()];

                    // The listeners below look the chosen ids up in these lists.
                    final List<StateListModel.DataBean.StateArrayBean> StateId = response.getData().getState_array();
                    final List<StateListModel.DataBean.QualificationArrayBean> QualificationId = response.getData().getQualification_array();
                    final List<StateListModel.DataBean.CategoryArrayBean> categoryId = response.getData().getCategory_array();

                    // Each loop copies one display name per bean into its array, keeping the bean
                    // order.
                    int i = 0;
                    for (StateListModel.DataBean.StateArrayBean item : response.getData().getState_array()) {
                        data_state[i] = item.getState_name();
                        i++;
                    }

                    int j = 0;
                    for (StateListModel.DataBean.CategoryArrayBean item : response.getData().getCategory_array()) {
                        data_category[j] = item.getCategory_name();
                        j++;
                    }

                    int k = 0;
                    for (StateListModel.DataBean.QualificationArrayBean item : response.getData().getQualification_array()) {
                        data_qualification[k] = item.getQualification_name();
                        k++;
                    }

                    try {

                        // The state, category and qualification spinners each get an adapter over
                        // their names, using item_row for both the closed view and the dropdown
                        // rows, and each starts at its first entry.
                        ArrayAdapter<String> adapterstate = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_row, data_state);
                        adapterstate.setDropDownViewResource(R.layout.item_row);
                        mStateList.setAdapter(adapterstate);
                        mStateList.setSelection(0);

                        ArrayAdapter<String> adaptercategory = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_row, data_category);
                        adaptercategory.setDropDownViewResource(R.layout.item_row);
                        mCategoryList.setAdapter(adaptercategory);
                        mCategoryList.setSelection(0);

                        ArrayAdapter<String> adapterquali = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_row, data_qualification);
                        adapterquali.setDropDownViewResource(R.layout.item_row);
                        mQualificationList.setAdapter(adapterquali);
                        mQualificationList.setSelection(0);

                        // Each listener turns the chosen position into an id from the response
                        // list and stores it; no request is sent until the filter panel is closed.
                        mStateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                                Log.e("print state id data", "--->" + StateId.get(i).getState_id());
                                str_stateId = StateId.get(i).getState_id();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        mCategoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                                str_category_id = categoryId.get(i).getCategory_id();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        mQualificationList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                                str_qualificationId = QualificationId.get(i).getQualification_id();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (response.getSuccess() == 0) {
                    // A success of 0 shows the server's message; the spinners are then left
                    // without choices.
                    Logger.alertshow(response.getMessage(), HomeActivity.this);
                }

            }
        });


    }

}
