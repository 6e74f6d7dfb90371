/*
 * Lists walk-in interview jobs page by page. Each request asks the job list API for one fixed
 * category and the current page, appends the returned jobs to one shared list and refreshes a
 * RecyclerView adapter built on that same list. Binding a row near the end of the loaded jobs
 * starts the next request; page holds the next page the server named, and requestedPage stops
 * repeat requests for it. Tapping a card opens JobDetailActivity with that job's id, and the
 * banner ad follows the activity's pause, resume and destroy calls.
 */
package com.peltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import retrofit2.Call;

public class WalkInInterview extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.jobListRecyclerView)
    RecyclerView mJobList;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.no_job_available)
    TextView mNoJobData;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    /**
     * Starts at 0 for the first request and afterwards holds the server's next_page value; -1
     * turns off further loading.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    private String Auth_Token, User_id;
    /**
     * The adapter is given this same list object, so jobs appended here show up after a
     * notifyDataSetChanged without passing a new list.
     */
    private ArrayList<JobListModel.DataBean.JobListBean> JobListBeen = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_walk_in_interview;
    }

    @Override
    protected void initComponents() {
        mLayoutManager = new LinearLayoutManager(this);
        mJobList.setLayoutManager(mLayoutManager);
        BannerAds();
    }

    @Override
    protected void prepareView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        mToolbar.setTitle(getString(R.string.wall_in_interview));
        // User id and token are read before the first request, which sends them as body parts;
        // missing preferences give empty strings.
        User_id = Pref.getValue(getApplication().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getApplication().getApplicationContext(), "auth_token", "");
        getWalkInJobList();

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

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses, resumed after it resumes, and destroyed
        // before super.onDestroy.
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

    public void BannerAds() {
        // The BannerAds instance is not stored; only the work its constructor does with mAdView
        // remains.
        new BannerAds(mAdView);
    }

    private void getWalkInJobList() {
        // Recorded before enqueueing, so rows bound while this response is pending see page equal
        // to requestedPage and start nothing; page changes only after a successful response.
        requestedPage = page;

        // Every argument goes as a text/plain body; state, qualification and search key are empty
        // strings, and only page, user id and token vary between calls.
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "jobList");
        RequestBody state_id = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody category_id = RequestBody.create(MediaType.parse("text/plain"), "6"); // Walk-IN Interview category id
        RequestBody qualification_id = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody searchKey = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody page1 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody authtoken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        // A new dialog is made for each request and handed to RetrofitCallback with this activity;
        // the success branches below that update the list dismiss it.
        final ProgressDialog dialog = Logger.CustomProgressDialog(this);


        Call<JobListModel> callJobList = RestClient.getInstance().getApiInterface().getJobList(action, searchKey, category_id, state_id, qualification_id, page1, userid, authtoken);
        callJobList.enqueue(new RetrofitCallback<JobListModel>(this, dialog) {
            @Override
            public void onSuccess(JobListModel jobListModel) {

                // Any success code other than 1 or 0 falls through with no change, leaving page as
                // it was.
                if (jobListModel.getSuccess() == 1) {


                    JobListBeen.addAll(jobListModel.getData().getJob_list());
                    Log.e("jobListBeen", "->" + JobListBeen.size());

                    // The check runs after addAll, so the no-jobs text shows only when nothing has
                    // been collected yet, not when a later page comes back empty.
                    if (JobListBeen.isEmpty()) {
                        mJobList.setVisibility(View.GONE);
                        mNoJobData.setVisibility(View.VISIBLE);
                    } else {

                        // page is updated only after this if/else, so here it still names the page
                        // just received; 0 means the first response.
                        if (page == 0) {
                            mJobList.setVisibility(View.VISIBLE);
                            mNoJobData.setVisibility(View.GONE);

                            // The adapter is made once; later responses only notify it, since it
                            // already holds JobListBeen.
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
                            mJobList.setVisibility(View.VISIBLE);
                            mNoJobData.setVisibility(View.GONE);
                            dialog.show();
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    }
                    // Setting page here ends the block on repeat requests, because it now differs
                    // from requestedPage; if the server answers -1, the bind check stops asking
                    // for more.
                    page = jobListModel.getData().getNext_page();

                } else if (jobListModel.getSuccess() == 0) {
                    // A failure reply shows the server message, and page stays equal to
                    // requestedPage, so binding rows will not request that page again.
                    Logger.alertshow(jobListModel.getMessage(), WalkInInterview.this);

                }
            }
        });

    }

    public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.ViewHolder> {

        private List<JobListModel.DataBean.JobListBean> mDataset;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mJobTitle;
            public TextView mStateName;
            public TextView mCategoryName;
            public TextView mQualificationName;
            public CardView mJobListCard;

            public ViewHolder(View view) {
                super(view);
                mJobTitle = view.findViewById(R.id.job_list_title);
                mStateName = view.findViewById(R.id.job_list_state_name);
                mCategoryName = view.findViewById(R.id.job_list_category_name);
                mQualificationName = view.findViewById(R.id.joblist_qualification_name);
                mJobListCard = view.findViewById(R.id.card_view);
            }
        }


        // Provide a suitable constructor (depends on the kind of dataset)
        public JobListAdapter(List<JobListModel.DataBean.JobListBean> myDataset) {
            mDataset = myDataset;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public JobListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.job_list_item_list, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(JobListAdapter.ViewHolder holder, final int position) {
            holder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
            holder.mStateName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mCategoryName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            holder.mQualificationName.setTypeface(FontType.setGothic_book(getApplicationContext()));
            // - get element from your dataset at this position
            // - replace the contents of the view with that element

            holder.mJobTitle.setText(mDataset.get(position).getJob_title());
            holder.mCategoryName.setText(mDataset.get(position).getCategory_name());
            holder.mStateName.setText(mDataset.get(position).getState_name());
            holder.mQualificationName.setText(mDataset.get(position).getQualification_name());
            // The listener captures the position passed to this bind, and each rebind replaces it,
            // so a tap opens the job currently shown in the card.
            holder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(WalkInInterview.this, JobDetailActivity.class);
                    // JobDetailActivity receives the job id under the "job_id" extra.
                    intent.putExtra("job_id", mDataset.get(position).getJob_id());
                    startActivity(intent);
                }
            });
            // The paging trigger assumes 5 items per page. For example, with page = 2 the
            // threshold is 2 * 5 - 1 = 9, so binding row 9 (the last of ten) requests the next
            // page, once.
            try {
                // A next page of -1 from the server turns off loading, however far the list is
                // scrolled.
                if (page != -1) {
                    // page != requestedPage is the guard against repeats: it is false while the
                    // request for page is pending and after one that did not succeed.
                    if (position >= (page * 5 - 1) && page != requestedPage) {
                        getWalkInJobList();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // A null dataset counts as zero rows; the list passed in here is the activity's
            // JobListBeen, which is initialised where it is declared.
            if (mDataset != null) {
                return mDataset.size();
            }
            return 0;
        }
    }
}
