/*
 * Shows a paged list of jobs for the state saved in preferences, with banner ads placed in the
 * same list as the jobs. Setup reads the user id, token and state id from Pref, requests page 0
 * and inserts a banner. Each successful response then appends job items to
 * mFinalRecyclerViewItems, which the nested adapter reads directly. Binding a job row near the
 * loaded end requests the next page, and page and requestedPage together allow one request per
 * page. Lifecycle callbacks pause, resume and destroy each AdView in the list, and onResume
 * reloads from page 0 when the saved state name has changed.
 */
package com.peltalor.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.peltalor.R;
import com.peltalor.activity.JobDetailActivity;
import com.peltalor.activity.TabActivity;
import com.peltalor.model.JobListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.CrashReportHandler;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The list and paging fields below are shared by the fragment's callbacks and the inner adapter,
 * which reads and updates them directly.
 */
public class FinalStateJobFragment extends BaseFragment {

    @BindView(R.id.state_job_list) RecyclerView mStateJob_List;
    public RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    View view;
    private String strStateName;
    private String Str_StateId;
    private String User_id;
    private String Auth_Token;

    @BindView(R.id.no_job_available) TextView mTvNoResultData;

    /**
     * Page to request next. It starts at 0 and is replaced by the server's next_page after each
     * successful response; a value of -1 stops bind-triggered requests.
     */
    private int page = 0 ;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    /**
     * Jobs per page assumed by the scroll threshold in onBindViewHolder. It is not sent to the
     * server.
     */
    int pagingSize = 5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_state_job, container, false);
        // Binding must come before initComponents, because that method uses mStateJob_List.
        ButterKnife.bind(this,view);
        initComponents();
        // prepareView reads the saved ids and starts the first request, so it runs after the
        // layout manager is set.
        prepareView();
        setActionListener();
        CrashReportHandler.attach(getActivity());
        return view;
    }

    private void initComponents() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mStateJob_List.setLayoutManager(mLayoutManager);
        // Kept so onResume can tell whether the saved state has changed since the last load.
        strStateName = Pref.getValue(getActivity(),"state_name","");
        mStateJob_List.setHasFixedSize(true);
    }

    private void prepareView() {
        page= 0;
        // Cleared so the page-0 response and the new banner start a fresh list.
        mFinalRecyclerViewItems.clear();
        User_id = Pref.getValue(getActivity().getApplicationContext(),"userid","");
        Auth_Token = Pref.getValue(getActivity().getApplicationContext(),"auth_token","");
        Str_StateId = Pref.getValue(getActivity().getApplicationContext(),"state_id","");
        // getJobList returns once the call is enqueued, so addBannerAds below sees the list as it
        // is now, empty after the clear.
        getJobList(Str_StateId);
        addBannerAds();
        loadBannerAds();
    }

    private void setActionListener() {

    }

    @Override
    public void onResume() {
        // Reloads from page 0 when the saved state name differs from the one last loaded.
        // User_id and Auth_Token keep the values read in prepareView.
        if (!strStateName.equals(Pref.getValue(getActivity(),"state_name",""))) {
            TabActivity.instanceData().SetupStateName();
            page= 0;
            mFinalRecyclerViewItems.clear();
            Str_StateId = Pref.getValue(getActivity().getApplicationContext(),"state_id","");
            strStateName = Pref.getValue(getActivity(),"state_name","");
            getJobList(Str_StateId);
            addBannerAds();
            loadBannerAds();
            // The adapter stays null until the first non-empty page-0 response creates it.
            // Notifying here shows the cleared list, which holds only the new banner, until the
            // response arrives.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        // Runs on every resume, not only after a reload, so banners paused in onPause start again.
        for (Object mRecyclerViewItem: mFinalRecyclerViewItems) {
            if (mRecyclerViewItem instanceof AdView){
                AdView adView = (AdView) mRecyclerViewItem;
                adView.resume();
            }
        }
        super.onResume();

    }

    /**
     * Pauses each banner in the list, matching the resume loop.
     */
    @Override public void onPause() {
        for (Object mRecyclerViewItem: mFinalRecyclerViewItems) {
            if (mRecyclerViewItem instanceof AdView) {
                AdView adView = (AdView) mRecyclerViewItem;
                adView.pause();
            }
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Destroy all the ad views.
        for (Object mRecyclerViewItem: mFinalRecyclerViewItems) {
            if (mRecyclerViewItem instanceof AdView) {
                AdView adView = (AdView) mRecyclerViewItem;
                adView.destroy();
            }
        }

        super.onDestroy();
    }

    /**
     * On an empty list this adds one banner at index 0: i=0 inserts, the size becomes 1, and i=10
     * ends the loop. Because each insert grows the list, a list of 12 jobs gets banners at 0 and
     * 10, and then i=20 exceeds the size of 14.
     */
    private void addBannerAds() {
        // Loop through the items and add a banner ad in every ITEMS_PER_AD spaces.
        for (int i = 0; i <= mFinalRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.LARGE_BANNER );
            adView.setAdUnitId(getString(R.string.banner_home_footer));
            mFinalRecyclerViewItems.add(i, adView);
        }
    }

    private void loadBannerAds() {
        // Load the first banner ad in the items list (subsequent ads will be loaded automatically
        // in sequence).
        loadBannerAd(0);
    }

    /**
     * Only one ad request is active at a time, since the next load starts from this banner's
     * listener. The chain ends when the index passes the list end, or when the item there is not
     * an AdView: that case throws, is caught below, and starts no further load.
     */
    private void loadBannerAd(final int index) {

        if (index >= mFinalRecyclerViewItems.size()) {
            return;
        }

        try {
            Object item = mFinalRecyclerViewItems.get(index);
             if (!(item instanceof AdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
            }

            final AdView adView = (AdView) item;

            // The AdListener waits until the previous ad is finished loading before loading the
            // next ad in the items list.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    loadBannerAd(index + ITEMS_PER_AD);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The previous ad failed to load. Call loadBannerAd() again to skip the current
                    // ad and continue attempting to load the resto of the ads in the items list.
                    Log.e("MainActivity", "The previous banner ad failed to load. Attempting to"
                            + " load the next banner ad in the items list.");
                    loadBannerAd(index + ITEMS_PER_AD);
                }
            });

            // Load the banner ad.
            adView.loadAd(new AdRequest.Builder()
                    .build());

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter holds this same list, so it must be changed before calling notifyDataSetChanged.
     * AdView items are shown as banner slots and job items as job rows.
     */
    private List<Object> mFinalRecyclerViewItems = new ArrayList<>();
    /**
     * Spacing between banner slots. It is the step both for inserting banners and for chaining
     * their loads, so the chain finds each banner only while the two use the same value.
     */
    public static final int ITEMS_PER_AD = 10;

    /**
     * Requests page number `page` for StateId, with search, category and qualification sent empty.
     * User_id and Auth_Token must be set beforehand.
     */
    private void getJobList(String StateId) {
        // Set before the call, so a bind that happens during the request does not ask for the same
        // page again.
        requestedPage = page;
        // Every part is sent as text/plain, in the order the API method takes them.
        RequestBody job_list = RequestBody.create(MediaType.parse("text/plain"),"jobList");
        RequestBody str_Search = RequestBody.create(MediaType.parse("text/plain"),"");
        RequestBody str_CatId = RequestBody.create(MediaType.parse("text/plain"),"");
        RequestBody str_StateId = RequestBody.create(MediaType.parse("text/plain"), StateId);
        RequestBody str_QualificationId = RequestBody.create(MediaType.parse("text/plain"),"");
        RequestBody str_pagingNo = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        RequestBody User_Id = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody auth_Token = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        // The dialog is handed to RetrofitCallback, and the success branches below also dismiss
        // it.
        final ProgressDialog dialog = Logger.CustomProgressDialog(getActivity());

        Call<JobListModel> call = RestClient.getInstance().getApiInterface().getJobList(
                job_list,str_Search,str_CatId,str_StateId,str_QualificationId,str_pagingNo,User_Id, auth_Token);

        call.enqueue(new RetrofitCallback<JobListModel>(getActivity(),dialog) {
            @Override
            public void onSuccess(JobListModel jobListModel) {
                // On any other success value page stays unchanged. It still equals requestedPage,
                // so binds do not retry that page.
                if (jobListModel.getSuccess()==1) {
                    // Jobs are appended after whatever the list already holds, including the
                    // banner at index 0.
                    mFinalRecyclerViewItems.addAll(jobListModel.getData().getJob_list());

                    Log.e("Print List Size","--->" + mFinalRecyclerViewItems.size());

                    // An empty first page hides the list and shows the no-job text.
                    if (jobListModel.getData().getJob_list().isEmpty() && page==0) {
                        mStateJob_List.setVisibility(View.GONE);
                        mTvNoResultData.setVisibility(View.VISIBLE);
                        mTvNoResultData.setText(R.string.no_job_available);
                    } else {
                        // page still holds the number that was just requested here; it advances
                        // only at the end of this branch.
                        if (page==0) {
                            mStateJob_List.setVisibility(View.VISIBLE);
                            mTvNoResultData.setVisibility(View.GONE);
                            // The adapter is created once for each new view of the list. Later
                            // refreshes reuse it, since it holds the same list object.
                            if (mStateJob_List.getAdapter()==null) {
                                mAdapter = new JobListAdapter(mFinalRecyclerViewItems,getActivity());
                                mStateJob_List.setAdapter(mAdapter);
                                dialog.dismiss();
                            }
                            else {
                                dialog.show();
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        } else {
                            // Later pages only notify the adapter that page 0 created, since
                            // paging is started from binds of that adapter.
                            mStateJob_List.setVisibility(View.VISIBLE);
                            mTvNoResultData.setVisibility(View.GONE);
                            dialog.show();
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                    // A -1 here stops bind-triggered paging; any other value becomes the page of
                    // the next request. For example, next_page 1 gives a threshold of 4, so
                    // binding position 4 fetches page 1.
                    page = jobListModel.getData().getNext_page();

                } else if (jobListModel.getSuccess()==0) {
                    Logger.alertshow(jobListModel.getMessage(),getActivity());
                }
            }
        });
    }

    /**
     * Renders banner slots and job rows from the given list without copying it. It calls back into
     * the fragment for fonts, activity starts and paging.
     */
    public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object> mRecyclerViewItems;
        private static final int MENU_ITEM_VIEW_TYPE = 0;
        private static final int BANNER_AD_VIEW_TYPE = 1;
        private final Context context;
        public JobListAdapter(List<Object> mRecyclerViewItems, FragmentActivity context) {
            this.context = context;
            this.mRecyclerViewItems = mRecyclerViewItems;
        }

        @Override
        public int getItemCount() {
            return mRecyclerViewItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends on the item's class, so every job gets a job row.
            return (mRecyclerViewItems.get(position) instanceof AdView) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View v;
            switch (viewType) {
                case BANNER_AD_VIEW_TYPE:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                    viewHolder = new AdViewHolder(v);
                    break;
                // Any unknown type falls through to a job row.
                case MENU_ITEM_VIEW_TYPE:
                default:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_item_list, parent, false);
                    viewHolder = new MenuItemViewHolder(v);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            // Positions whose item is an AdView take the banner path.
            if (getItemViewType(position) != MENU_ITEM_VIEW_TYPE) {
                try {
                    AdViewHolder bannerHolder = (AdViewHolder) holder;
                    AdView adView = (AdView) mRecyclerViewItems.get(position);
                    ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                    adCardView.removeAllViews();
                    // Remove the banner from its previous parent, if any.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // An AdView can be attached to only one parent, so it is detached from any
                    // earlier holder before being added here.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Add the banner ad to the ad view.
                    adCardView.addView(adView);
                    // Hides the fallback layout once a real banner is shown.
                    bannerHolder.LvTempAds.setVisibility(View.GONE);
                } catch (ClassCastException  e) {
                    // If a cast above fails, the slot shows the fallback layout with a share
                    // button instead of an ad.
                    AdViewHolder bannerHolder = (AdViewHolder) holder;
                    bannerHolder.mAdsText.setTypeface(FontType.setCoconRegularFont(getActivity()));
                    bannerHolder.mShare.setTypeface(FontType.setCoconRegularFont(getActivity()));
                    bannerHolder.LvTempAds.setVisibility(View.VISIBLE);
                    bannerHolder.mShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Government job app for Android");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download the Government job app to read State wise  job - anywhere, anytime. Visit: -\nhttps://play.google.com/store/apps/details?id=com.peltalor");
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                        }
                    });
                    e.printStackTrace();
                }
            } else {
                final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                // Every position that holds no AdView holds a job item.
                final JobListModel.DataBean.JobListBean jobListItem = (JobListModel.DataBean.JobListBean) mRecyclerViewItems.get(position);

                menuItemHolder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getActivity()));
                menuItemHolder.mStateName.setTypeface(FontType.setGothic_book(getActivity()));
                menuItemHolder.mCategoryName.setTypeface(FontType.setGothic_book(getActivity()));
                menuItemHolder.mQualificationName.setTypeface(FontType.setGothic_book(getActivity()));

                menuItemHolder.mJobTitle.setText(jobListItem.getJob_title());
                menuItemHolder.mCategoryName.setText(jobListItem.getCategory_name());
                menuItemHolder.mStateName.setText(jobListItem.getState_name());
                menuItemHolder.mQualificationName.setText(jobListItem.getQualification_name());

                // Opens JobDetailActivity with the job's id under the key job_id.
                menuItemHolder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent job_detail_activity = new Intent(getActivity(), JobDetailActivity.class);
                        job_detail_activity.putExtra("job_id",jobListItem.getJob_id());
                        startActivity(job_detail_activity);
                    }
                });

                // Request the next page when the list is scrolled near the loaded end.
                try
                {   if (page != -1) {
                    // Positions count the banner as well. Example: page 2 and pagingSize 5 give a
                    // threshold of 9, so binding position 9 or later fetches page 2, once.
                    if (position>=(page*pagingSize)-1 && page != requestedPage)
                    {
                        // getJobList sets requestedPage to the current page, so later binds skip
                        // until a response advances page.
                        getJobList(Str_StateId);
                    }
                }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        /**
         * Holds the text fields and card of one job row, looked up by id once for each created
         * view.
         */
        public class MenuItemViewHolder extends RecyclerView.ViewHolder {
            public TextView mJobTitle, mStateName, mCategoryName,mQualificationName;
            public CardView mJobListCard;

            MenuItemViewHolder(View v) {
                super(v);
                mJobTitle = v.findViewById(R.id.job_list_title);
                mStateName = v.findViewById(R.id.job_list_state_name);
                mCategoryName = v.findViewById(R.id.job_list_category_name);
                mQualificationName = v.findViewById(R.id.joblist_qualification_name);
                mJobListCard = v.findViewById(R.id.card_view);
            }
        }

        /**
         * Holds the banner container plus a fallback layout with text and a share button, used
         * when the banner cannot be shown.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public CardView mAddCardView;
            public LinearLayout LvTempAds;
            public Button mShare;
            public TextView mAdsText;

            AdViewHolder(View view) {
                super(view);
                mAddCardView = view.findViewById(R.id.ad_card_view);
                LvTempAds = view.findViewById(R.id.lv_temp_ads);
                mShare = view.findViewById(R.id.btn_share);
                mAdsText = view.findViewById(R.id.tv_1);
            }
        }
    }
}
