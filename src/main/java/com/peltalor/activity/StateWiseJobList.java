/*
 * Shows the jobs for one state, which the user picks from a list sent by the server. prepareView
 * reads the stored user id and token and requests the state list. The reply fills a single-choice
 * dialog. Confirming a choice clears the shared job list and requests the first page for that
 * state. Each job reply appends to that list, which the adapter reads directly, and sets page to
 * the server's next page. Binding a row near the end of the loaded items sends the next request,
 * so scrolling drives paging. Cancel, or OK with nothing picked, closes the activity.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.model.JobListModel;
import com.peltalor.model.StateListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.BannerAds;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StateWiseJobList extends BaseActivity {
    @BindView(R.id.jobListRecyclerView)
    RecyclerView mJobList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.no_job_available)
    TextView mNoJobData;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Next page number to send. It starts at 0 and is replaced by next_page after each successful
     * reply. onBindViewHolder stops asking for more once it is -1.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    private AdView mAdView;
    /**
     * Read from preferences in prepareView, defaulting to empty. Each job request sends them as
     * plain-text parts.
     */
    private String User_id, Auth_Token;
    /**
     * Backing list of loaded jobs. The adapter keeps this same list, so appends and clears here
     * show up after notifyDataSetChanged.
     */
    private ArrayList<JobListModel.DataBean.JobListBean> JobListBeen = new ArrayList<>();
    /**
     * Filled by the state dialog. selectedstateId is sent again with every later page request, and
     * str_title feeds the toolbar title.
     */
    String selectedstateId = "", str_title = "";

    @Override
    protected void initComponents() {
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mJobList.setLayoutManager(mLayoutManager);
        // The ad view is looked up directly rather than bound. It must be assigned before
        // BannerAdds uses it.
        mAdView = findViewById(R.id.adView);
        BannerAdds();
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        // str_title is still empty at this point, so the title reads " Jobs" until a state is
        // confirmed.
        mToolbar.setTitle(str_title + " Jobs");
        User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");
        // No job request is made here. Jobs load only after a state is confirmed in the dialog
        // that this request opens.
        getStateList();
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

    private void getStateList() {
        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "getConfigVar");
        RestClient.getInstance().getApiInterface().StateList(method)
                .enqueue(new RetrofitCallback<StateListModel>(StateWiseJobList.this, null) {

            @Override
            public void onSuccess(final StateListModel stateListModel) {

                if (stateListModel.getSuccess() == 1) {
                    int i = 0;
                    // Names are copied in server order, so the dialog's which index lines up with
                    // the same position in getState_array.
                    final String[] mState = new String[stateListModel.getData().getState_array().size()];

                    for (StateListModel.DataBean.StateArrayBean statelist : stateListModel.getData().getState_array()) {
                        mState[i] = statelist.getState_name();
                        i++;
                    }

                    try {
                        // Resetting both before the dialog opens means that OK without a tap sees
                        // an empty id.
                        selectedstateId = "";
                        str_title = "";
                        final AlertDialog.Builder builder = new AlertDialog.Builder(StateWiseJobList.this);
                        builder.setTitle("Select State");
                        builder.setIcon(R.mipmap.logo);
                        // Nothing is preselected (-1), so the id stays empty until the user taps
                        // an entry.
                        builder.setSingleChoiceItems(mState, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Walks the state array to copy the id and name of the tapped
                                // entry into the fields that the OK button reads.
                                for (StateListModel.DataBean.StateArrayBean f: stateListModel.getData().getState_array()
                                ) {
                                    if (mState[which] == f.getState_name()) {
                                        str_title = f.getState_name();
                                        selectedstateId = f.getState_id();
                                    }
                                }

                            }
                        });
                        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty id means nothing was tapped, so OK acts like Cancel.
                                if (selectedstateId.isEmpty() && selectedstateId.equals("")) {
                                    finish();
                                } else {
                                    mToolbar.setTitle(str_title + " Jobs");
                                    // Clears earlier results so the first reply for this state
                                    // starts from an empty list.
                                    JobListBeen.clear();
                                    getJobList(selectedstateId);
                                    dialog.dismiss();

                                }
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        builder.create().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (stateListModel.getSuccess() == 0) {
                    // A success of 0 shows the server message. Any other value does nothing.
                    Logger.alertshow(stateListModel.getMessage(), StateWiseJobList.this);
                }
            }

        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_state_wise_job;
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses, resumed after it resumes, and destroyed
        // before teardown. mAdView is null-checked because it is only assigned in initComponents.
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
        // Only the constructor is called; the instance is not kept.
        new BannerAds(mAdView);
    }

    private void getJobList(String stateid) {
        // page changes only when the reply arrives. Recording it here lets onBindViewHolder skip
        // further requests for the same page while this one is in flight.
        requestedPage = page;
        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "jobList");
        // Title, category and qualification are sent empty. Only state, page, user id and token
        // carry values.
        RequestBody job_title = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody category_id = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody state_id = RequestBody.create(MediaType.parse("text/plain"), stateid);
        RequestBody qualification_id = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody cur_page = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody authToken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        // The dialog is handed to RetrofitCallback, and the success branches dismiss it once the
        // list is updated.
        final ProgressDialog dialog = Logger.CustomProgressDialog(StateWiseJobList.this);
        RestClient.getInstance().getApiInterface().getJobList(method, job_title, category_id, state_id, qualification_id, cur_page, userId, authToken)
                .enqueue(new RetrofitCallback<JobListModel>(StateWiseJobList.this, dialog) {

            @Override
            public void onSuccess(JobListModel jobListModel) {
                if (jobListModel.getSuccess() == 1) {

                    JobListBeen.addAll(jobListModel.getData().getJob_list());
                    Log.e("Print List Size", "--->" + JobListBeen.size());
                    // If the list is still empty after the append, nothing has loaded, so the
                    // empty-state text replaces the list.
                    if (JobListBeen.isEmpty()) {
                        mJobList.setVisibility(View.GONE);
                        mNoJobData.setVisibility(View.VISIBLE);
                    } else if (page == 0) {
                        mJobList.setVisibility(View.VISIBLE);
                        mNoJobData.setVisibility(View.GONE);
                        if (mAdapter == null) {
                            mAdapter = new JobListAdapter(JobListBeen);
                            mJobList.setAdapter(mAdapter);
                            dialog.dismiss();
                        } else {
                            dialog.show();
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    } else {
                        // Later pages were already appended to the shared list, so a refresh is
                        // enough.
                        mJobList.setVisibility(View.VISIBLE);
                        mNoJobData.setVisibility(View.GONE);
                        dialog.show();
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    // Setting page last lets the next bind see a value different from
                    // requestedPage, which allows one more request. A next_page of -1 ends paging.
                    page = jobListModel.getData().getNext_page();
                } else if (jobListModel.getSuccess() == 0) {
                    // On failure page still equals requestedPage, so scrolling does not retry this
                    // page.
                    Logger.alertshow(jobListModel.getMessage(), StateWiseJobList.this);
                }

            }

        });
    }

    /**
     * Rows are read straight from the given list. StateWiseJobList passes JobListBeen, so items
     * appended there appear after notifyDataSetChanged.
     */
    public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.ViewHolder> {
        private List<JobListModel.DataBean.JobListBean> mDataset;

        public JobListAdapter(List<JobListModel.DataBean.JobListBean> mDataset) {
            this.mDataset = mDataset;
        }

        @Override
        public JobListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.job_list_item_list, parent, false);

            return new JobListAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final JobListAdapter.ViewHolder holder, final int position) {

            holder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
            holder.mStateName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mCategoryName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mQualificationName.setTypeface(FontType.setGothic_book(getApplicationContext()));


            holder.mJobTitle.setText(mDataset.get(position).getJob_title());
            holder.mCategoryName.setText(mDataset.get(position).getCategory_name());
            holder.mStateName.setText(mDataset.get(position).getState_name());
            holder.mQualificationName.setText(mDataset.get(position).getQualification_name());

            // A new listener is set on every bind. It captures this bind's position to pick the
            // job id sent to JobDetailActivity.
            holder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StateWiseJobList.this, JobDetailActivity.class);
                    intent.putExtra("job_id", mDataset.get(position).getJob_id());
                    startActivity(intent);
                }
            });

            // load the next page when the end of the loaded items is reached; page -1 means no more pages
            try {
                if (page != -1) {
                    // With page 2, binding position 9 or later requests the next page, once.
                    if (position >= page * 5 - 1 && page != requestedPage) {
                        getJobList(selectedstateId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mDataset != null ? mDataset.size() : 0;
        }

        /**
         * Finds the row views once per inflated item, so each bind only sets fonts, text and the
         * listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mJobTitle, mStateName, mCategoryName, mQualificationName;
            public CardView mJobListCard;

            public ViewHolder(View v) {
                super(v);
                mJobTitle = v.findViewById(R.id.job_list_title);
                mStateName = v.findViewById(R.id.job_list_state_name);
                mCategoryName = v.findViewById(R.id.job_list_category_name);
                mQualificationName = v.findViewById(R.id.joblist_qualification_name);
                mJobListCard = v.findViewById(R.id.card_view);

            }
        }
    }
}
