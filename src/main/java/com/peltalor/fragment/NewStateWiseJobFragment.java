/*
 * Shows a paged list of jobs for the state saved in preferences, together with a banner ad.
 * onCreateView binds the views, reads the user id, token and state id from Pref, and requests page
 * 0. Each successful response appends its jobs to StateJobListBeen, which the adapter shares, and
 * stores the server's next page in page. Binding a row near the end of that list requests the
 * following page, and requestedPage keeps this to one request per page. onResume compares the
 * saved state name with the one last loaded, and starts over from page 0 when they differ.
 */
package com.peltalor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.activity.JobDetailActivity;
import com.peltalor.activity.TabActivity;
import com.peltalor.model.JobListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.BannerAds;
import com.peltalor.utils.CrashReportHandler;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class NewStateWiseJobFragment extends BaseFragment {

    /**
     * The inflated root, kept so onCreateView can bind it and return it.
     */
    View view;
    @BindView(R.id.state_job_list)
    RecyclerView mStateJob_List;
    @BindView(R.id.no_job_available)
    TextView mTvNoResultData;
    @BindView(R.id.adView)
    AdView mAdView;
    public RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * The page number sent with the next request: 0 before any response, then the next_page value
     * of the last successful response. A value of -1 stops the adapter from requesting more.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    /**
     * The state name the current list was loaded for; onResume compares it with the saved value to
     * decide whether to reload.
     */
    private String strStateName;
    private String User_id, Auth_Token, Str_StateId;
    /**
     * Every job loaded so far, in response order. The adapter holds this same list object, so
     * appending here and calling notifyDataSetChanged is enough to show new rows, and the field
     * must not be replaced by a new list.
     */
    private ArrayList<JobListModel.DataBean.JobListBean> StateJobListBeen = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_state_job, container, false);
        // Binding must come first, because initComponents, prepareView and the success callback
        // all use the bound views.
        ButterKnife.bind(this, view);
        initComponents();
        prepareView();
        setActionListener();
        CrashReportHandler.attach(getActivity());
        return view;
    }

    private void initComponents() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mStateJob_List.setLayoutManager(mLayoutManager);
        strStateName = Pref.getValue(getActivity(), "state_name", "");
        BannerAdds();
    }

    private void prepareView() {
        page = 0;
        StateJobListBeen.clear();
        // The user id and token are read only here; onResume refreshes only the state id and name,
        // so a change to either is picked up only by a new view.
        User_id = Pref.getValue(getActivity().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getActivity().getApplicationContext(), "auth_token", "");
        Str_StateId = Pref.getValue(getActivity().getApplicationContext(), "state_id", "");
        getJobList(Str_StateId);
    }

    @Override
    public void onResume() {
        // Reload the list when the selected state has changed
        if (!strStateName.equals(Pref.getValue(getActivity(), "state_name", ""))) {
            TabActivity.instanceData().SetupStateName();
            // Resetting page and the list before the request makes it ask for page 0, and makes
            // its response take the first-page branch, which reuses the existing adapter.
            page = 0;
            StateJobListBeen.clear();
            Str_StateId = Pref.getValue(getActivity().getApplicationContext(), "state_id", "");
            // Updating the name here means a later resume reloads only if the state changes again.
            strStateName = Pref.getValue(getActivity(), "state_name", "");
            getJobList(Str_StateId);
            // Notifying now empties the visible rows at once, before the new response arrives;
            // mAdapter is still null if no first page has been shown yet.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Resume, pause and destroy are forwarded to the banner so that it follows the fragment's
        // lifecycle.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public void BannerAdds() {
        new BannerAds(mAdView);
    }

    private void getJobList(String StateId) {
        // Recording the page before sending stops rows bound while this call is in flight from
        // requesting the same page again.
        requestedPage = page;

        // Every field goes as a text/plain part, and the unused filters (search, category,
        // qualification) are sent as empty strings.
        final RequestBody Type = RequestBody.create(MediaType.parse("text/plain"), "jobList");
        final RequestBody Search = RequestBody.create(MediaType.parse("text/plain"), "");
        final RequestBody Category_id = RequestBody.create(MediaType.parse("text/plain"), "");
        final RequestBody State_id = RequestBody.create(MediaType.parse("text/plain"), StateId);
        final RequestBody Qualification_id = RequestBody.create(MediaType.parse("text/plain"), "");

        // Page is read at call time, so it holds the value set by the previous response, or 0
        // after a reset.
        RequestBody Page = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        final RequestBody User_Id = RequestBody.create(MediaType.parse("text/plain"), User_id);
        final RequestBody AuthToken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);

        // The dialog is handed to RetrofitCallback and is dismissed on the success branches below.
        final ProgressDialog progressDialog = Logger.CustomProgressDialog(getActivity());

        Call<JobListModel> call = RestClient.
                getInstance().getApiInterface().getJobList(Type, Search, Category_id, State_id, Qualification_id, Page, User_Id, AuthToken);
        call.enqueue(new RetrofitCallback<JobListModel>(getActivity(), progressDialog) {
            @Override
            public void onSuccess(JobListModel jobListModel) {
                // Only success 1 changes the list or the page. Success 0 shows the server's
                // message and leaves page as it was, and any other value does nothing.
                if (jobListModel.getSuccess() == 1) {
                    StateJobListBeen.addAll(jobListModel.getData().getJob_list());
                    Log.e("Print List Size", "--->" + StateJobListBeen.size());

                    // This checks the whole accumulated list rather than just this response, so an
                    // empty later page keeps the rows already shown.
                    if (StateJobListBeen.isEmpty()) {
                        mStateJob_List.setVisibility(View.GONE);
                        mTvNoResultData.setVisibility(View.VISIBLE);
                        mTvNoResultData.setText(R.string.no_job_available);
                    } else {

                        // page is still 0 only on the first response. The adapter is created once
                        // for each new view of the list and holds this same list, so later
                        // responses only need notifyDataSetChanged.
                        if (page == 0) {
                            mStateJob_List.setVisibility(View.VISIBLE);
                            mTvNoResultData.setVisibility(View.GONE);
                            if (mStateJob_List.getAdapter() == null) {
                                mAdapter = new StateJobListAdapter(StateJobListBeen);
                                mStateJob_List.setAdapter(mAdapter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.show();
                                mAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            }
                        } else {
                            mStateJob_List.setVisibility(View.VISIBLE);
                            mTvNoResultData.setVisibility(View.GONE);
                            progressDialog.show();
                            mAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        }
                    }
                    // Set after the UI update, so the page == 0 test above still sees the page
                    // this response answered. Example: a page 0 response with next_page 1 sets
                    // page to 1, and the bind threshold becomes 1 * 5 - 1 = 4.
                    page = jobListModel.getData().getNext_page();
                } else if (jobListModel.getSuccess() == 0) {
                    Logger.alertshow(jobListModel.getMessage(), getActivity());
                }
            }
        });
    }

    public class StateJobListAdapter extends RecyclerView.Adapter<StateJobListAdapter.ViewHolder> {

        /**
         * The fragment's own list rather than a copy, so it grows as pages arrive.
         */
        private List<JobListModel.DataBean.JobListBean> mDataset;

        public StateJobListAdapter(List<JobListModel.DataBean.JobListBean> myDataset) {
            mDataset = myDataset;
        }

        @Override
        public StateJobListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_item_list, parent, false);
            StateJobListAdapter.ViewHolder vh = new StateJobListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(StateJobListAdapter.ViewHolder holder, final int position) {

            holder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getActivity()));
            holder.mStateName.setTypeface(FontType.setGothic_book(getActivity()));
            holder.mCategoryName.setTypeface(FontType.setGothic_book(getActivity()));
            holder.mQualificationName.setTypeface(FontType.setGothic_book(getActivity()));

            holder.mJobTitle.setText(mDataset.get(position).getJob_title());
            holder.mCategoryName.setText(mDataset.get(position).getCategory_name());
            holder.mStateName.setText(mDataset.get(position).getState_name());
            holder.mQualificationName.setText(mDataset.get(position).getQualification_name());

            holder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                    // position is the value captured at bind time; the item at that index is read
                    // only when the card is clicked.
                    intent.putExtra("job_id", mDataset.get(position).getJob_id());
                    startActivity(intent);
                }
            });

            // Request the next page when the end of the loaded items is reached
            try {
                // The threshold assumes 5 items per page. With page = 2, binding position 9 or
                // later asks for page 2, once. The try/catch keeps a failing request from breaking
                // row binding.
                if (page != -1 && position >= page * 5 - 1 && page != requestedPage) {
                    getJobList(Str_StateId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // An empty or null list gives zero rows, so nothing is bound and no further page
            // request is made.
            return mDataset != null ? mDataset.size() : 0;
        }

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

    private void setActionListener() {
    }

}
