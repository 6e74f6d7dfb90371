/*
 * Shows a paged list of jobs for one fixed category id, with banner AdViews held in the same list
 * as the job beans. prepareView starts the page 0 request, then inserts the banners and loads them
 * one after another through ad listener callbacks. Each successful response appends its jobs to
 * mFinalRecyclerViewItems, which JobListAdapter shares, and stores the next page. Binding a job
 * row near the end of the list requests the following page, once. The adapter chooses the row type
 * by whether an item is an AdView, and the lifecycle methods forward pause, resume and destroy to
 * each AdView in the list.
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
 * Lists jobs filtered by ResultListId, sent as the category id. A banner AdView is mixed into the
 * same list, so items are either JobListBean or AdView.
 */
public class ResultFragment extends BaseFragment {
    /**
     * The inflated root, bound by ButterKnife and returned from onCreateView.
     */
    View view;
    @BindView(R.id.rv_result_list)
    RecyclerView mResult_List;
    @BindView(R.id.no_result_available)
    TextView mTvNoResultData;
    public RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * The next page to request: 0 at the start, then the next_page of the last successful
     * response. A value of -1 stops further requests.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    private String strStateName;
    private String User_id, Auth_Token, Str_StateId;
    /**
     * Banners and job beans in display order. The adapter wraps this same list object, so items
     * are only added to it or cleared in place, never replaced by a new list.
     */
    private List<Object> mFinalRecyclerViewItems = new ArrayList<>();
    /**
     * The spacing of the ads that addBannerAds inserts and loadBannerAd steps through.
     */
    public static final int ITEMS_PER_AD = 10;
    /**
     * The page length assumed by the paging threshold in onBindViewHolder.
     */
    int pagingSize = 5;
    /**
     * This is sent as the category id on every page request.
     */
    String ResultListId = "19";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_result, container, false);
        // Binding must come before initComponents and prepareView, which use the bound
        // RecyclerView and TextView.
        ButterKnife.bind(this, view);
        initComponents();
        prepareView();
        setActionListener();
        CrashReportHandler.attach(getActivity());
        return view;
    }

    private void initComponents() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mResult_List.setLayoutManager(mLayoutManager);
        strStateName = Pref.getValue(getActivity(), "state_name", "");
        mResult_List.setHasFixedSize(true);
    }

    private void prepareView() {
        page = 0;
        // Cleared before the banners are added, so a new view starts with no stale items.
        mFinalRecyclerViewItems.clear();
        User_id = Pref.getValue(getActivity().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getActivity().getApplicationContext(), "auth_token", "");
        Str_StateId = Pref.getValue(getActivity().getApplicationContext(), "state_id", "");

        // The request is only enqueued here; its response is delivered later on the main thread,
        // so the banners below are inserted while the list is still empty.
        getJobList(ResultListId);
        // With an empty list, the loop in addBannerAds runs once and puts a single AdView at index
        // 0; jobs from later responses are appended after it.
        addBannerAds();
        loadBannerAds();
    }

    @Override
    public void onResume() {
        // Only AdView items are touched; job beans are skipped.
        for (Object item : mFinalRecyclerViewItems) {
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.resume();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        for (Object item : mFinalRecyclerViewItems) {
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Every AdView in the list is destroyed along with the fragment.
        for (Object item : mFinalRecyclerViewItems) {
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    private void addBannerAds() {
        // The bound is checked against the growing size on each pass, and each insert shifts later
        // items by one. Example: from an empty list, i = 0 passes (0 <= 0) and makes the size 1,
        // then i = 10 fails, so one banner is added. From 20 jobs, banners go in at 0, 10 and 20,
        // and i = 30 fails against a size of 23.
        for (int i = 0; i <= mFinalRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            final AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.LARGE_BANNER);
            // Every banner uses the same ad unit id, taken from string resources.
            adView.setAdUnitId(getString(R.string.banner_home_footer));
            mFinalRecyclerViewItems.add(i, adView);
        }
    }

    private void loadBannerAds() {
        // Loading starts at index 0, and the listener set in loadBannerAd advances the chain from
        // there.
        loadBannerAd(0);
    }

    // Loads the banner at the given index, then moves on to the next one
    private void loadBannerAd(final int index) {
        // Once the index passes the end of the list, the chain stops.
        if (index >= mFinalRecyclerViewItems.size()) {
            return;
        }
        Object item = mFinalRecyclerViewItems.get(index);
        // Only multiples of ITEMS_PER_AD are visited. A job bean here ends the chain.
        if (!(item instanceof AdView)) {
            return;
        }

        final AdView adView = (AdView) item;
        // The next banner is loaded only from this listener, so the banners load one at a time
        // rather than all at once.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadBannerAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still advances the chain, so one bad banner does not stop the rest
                // from loading.
                Log.e("MainActivity", "The previous banner ad failed to load. Attempting to"
                        + " load the next banner ad in the items list.");
                loadBannerAd(index + ITEMS_PER_AD);
            }
        });
        // A default AdRequest, with no extra targeting options set.
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void getJobList(String categoryId) {
        // Recorded before sending, so rows bound while this call is in flight do not request the
        // same page again.
        requestedPage = page;
        final RequestBody Type = RequestBody.create(MediaType.parse("text/plain"), "jobList");
        final RequestBody Search = RequestBody.create(MediaType.parse("text/plain"), "");
        // The id goes in Category_id and State_id is left empty, so the stored state does not
        // filter this list.
        final RequestBody Category_id = RequestBody.create(MediaType.parse("text/plain"), categoryId);
        final RequestBody State_id = RequestBody.create(MediaType.parse("text/plain"), "");
        final RequestBody Qualification_id = RequestBody.create(MediaType.parse("text/plain"), "");

        // Page is read at call time: the next_page of the last response, or 0 at the start.
        RequestBody Page = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        final RequestBody User_Id = RequestBody.create(MediaType.parse("text/plain"), User_id);
        final RequestBody AuthToken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);

        // The dialog goes to RetrofitCallback and is dismissed in the success branches.
        final ProgressDialog progressDialog = Logger.CustomProgressDialog(getActivity());

        Call<JobListModel> call = RestClient.
                getInstance().getApiInterface().getJobList(Type, Search, Category_id, State_id, Qualification_id, Page, User_Id, AuthToken);
        call.enqueue(new RetrofitCallback<JobListModel>(getActivity(), progressDialog) {
            @Override
            public void onSuccess(JobListModel jobListModel) {
                // Only success 1 updates the list and the page. Success 0 shows the server's
                // message, and other codes do nothing.
                if (jobListModel.getSuccess() == 1) {
                    // Jobs are appended after the banner at index 0, so every job's position is
                    // shifted up by one.
                    mFinalRecyclerViewItems.addAll(jobListModel.getData().getJob_list());
                    Log.e("Print List Size", "--->" + mFinalRecyclerViewItems.size());

                    // An empty first page hides the list and shows the empty message.
                    if (jobListModel.getData().getJob_list().isEmpty() && page == 0) {
                        mResult_List.setVisibility(View.GONE);
                        mTvNoResultData.setVisibility(View.VISIBLE);
                        mTvNoResultData.setText(R.string.no_result_available);
                    } else {

                        // The adapter wraps mFinalRecyclerViewItems itself, so it is built once
                        // for each new view of the list and then only notified.
                        if (page == 0) {
                            mResult_List.setVisibility(View.VISIBLE);
                            mTvNoResultData.setVisibility(View.GONE);
                            if (mResult_List.getAdapter() == null) {
                                // The activity is passed to the adapter as its context.
                                mAdapter = new JobListAdapter(mFinalRecyclerViewItems, getActivity());
                                mResult_List.setAdapter(mAdapter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.show();
                                mAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            }
                        } else {
                            mResult_List.setVisibility(View.VISIBLE);
                            mTvNoResultData.setVisibility(View.GONE);
                            progressDialog.show();
                            mAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        }
                    }
                    // Set after the UI update, so the page == 0 test above still refers to the
                    // page this response answered.
                    page = jobListModel.getData().getNext_page();
                } else if (jobListModel.getSuccess() == 0) {
                    Logger.alertshow(jobListModel.getMessage(), getActivity());
                }
            }
        });
    }

    public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Context context;
        /**
         * The fragment's item list itself, so rows reflect new items once notifyDataSetChanged is
         * called.
         */
        private final List<Object> mRecyclerViewItems;
        /**
         * The view type for job rows; getItemViewType returns it for every item that is not an
         * AdView.
         */
        private static final int MENU_ITEM_VIEW_TYPE = 0;
        private static final int BANNER_AD_VIEW_TYPE = 1;


        public JobListAdapter(List<Object> mRecyclerViewItems, FragmentActivity activity) {
            this.context = activity;
            this.mRecyclerViewItems = mRecyclerViewItems;
        }


        @Override
        public int getItemCount() {
            // Banners and jobs are counted together.
            return mRecyclerViewItems.size();
        }

        // AdView items are banner rows, and every job gets a job row.
        @Override
        public int getItemViewType(int position) {
            return (mRecyclerViewItems.get(position) instanceof AdView) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder viewHolder;
            // Any type other than MENU_ITEM_VIEW_TYPE gets the banner container layout.
            if (viewType == MENU_ITEM_VIEW_TYPE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_item_list, parent, false);
                viewHolder = new MenuItemViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                viewHolder = new AdViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            // The type is recomputed from the item, so it matches the type used when the holder
            // was created.
            int viewType = getItemViewType(i);
            switch (viewType) {
                case MENU_ITEM_VIEW_TYPE:
                    MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                    // Every position that holds no AdView holds a job bean.
                    final JobListModel.DataBean.JobListBean menuItem_default = (JobListModel.DataBean.JobListBean) mRecyclerViewItems.get(i);

                    menuItemHolder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getActivity()));
                    menuItemHolder.mStateName.setTypeface(FontType.setGothic_book(getActivity()));
                    menuItemHolder.mCategoryName.setTypeface(FontType.setGothic_book(getActivity()));
                    menuItemHolder.mQualificationName.setTypeface(FontType.setGothic_book(getActivity()));

                    menuItemHolder.mJobTitle.setText(menuItem_default.getJob_title());
                    menuItemHolder.mCategoryName.setText(menuItem_default.getCategory_name());
                    menuItemHolder.mStateName.setText(menuItem_default.getState_name());
                    menuItemHolder.mQualificationName.setText(menuItem_default.getQualification_name());

                    menuItemHolder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                            // menuItem_default is the bean captured at bind time, so the click
                            // opens that job even if positions shift later.
                            intent.putExtra("job_id", menuItem_default.getJob_id());
                            startActivity(intent);
                        }
                    });

                    // Request the next page when the end of the loaded items is reached
                    try {
                        // pagingSize is the assumed page length. Position i counts the banner at
                        // index 0 too. With page = 2, binding i >= 9 requests the next page, once.
                        if (page != -1 && i >= page * pagingSize - 1 && page != requestedPage) {
                            getJobList(ResultListId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case BANNER_AD_VIEW_TYPE:
                // The default case shares the banner branch, so any type that is not a job row is
                // handled as a banner.
                default:
                    try {
                        AdViewHolder bannerHolder = (AdViewHolder) holder;
                        AdView adView = (AdView) mRecyclerViewItems.get(i);
                        ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                        // A recycled container may still hold the AdView from its previous
                        // position, so it is emptied before reuse.
                        adCardView.removeAllViews();
                        if (adCardView.getChildCount() > 0) {
                            adCardView.removeAllViews();
                        }
                        // An AdView can have only one parent; if it is still attached to another
                        // container, Android throws when it is added again, so it is detached
                        // first.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        adCardView.addView(adView);
                        // Once a real banner is in place, the placeholder layout is hidden.
                        bannerHolder.LvTempAds.setVisibility(View.GONE);
                    } catch (ClassCastException e) {
                        // No banner at this position: show the share placeholder instead
                        AdViewHolder bannerHolder = (AdViewHolder) holder;
                        bannerHolder.mAdsText.setTypeface(FontType.setCoconRegularFont(getActivity()));
                        bannerHolder.mShare.setTypeface(FontType.setCoconRegularFont(getActivity()));

                        // The placeholder stays visible until this holder is bound to a real
                        // AdView again.
                        bannerHolder.LvTempAds.setVisibility(View.VISIBLE);

                        bannerHolder.mShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A plain ACTION_SEND intent carrying a subject and text;
                                // startActivity lets the system resolve which app receives it.
                                Intent sharingIntent = new Intent();
                                sharingIntent.setAction(Intent.ACTION_SEND);
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Government job app for Android");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download the Government job app to read State wise  job - anywhere, anytime. Visit: -\nhttps://play.google.com/store/apps/details?id=com.peltalor");
                                sharingIntent.setType("text/plain");
                                startActivity(sharingIntent);
                            }
                        });
                        e.printStackTrace();
                    }
            }
        }


        /**
         * Holds the text fields and card of one job row, found by id in job_list_item_list.
         */
        public class MenuItemViewHolder extends RecyclerView.ViewHolder {
            public TextView mJobTitle, mStateName, mCategoryName, mQualificationName;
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
         * Holds the share placeholder views of banner_ad_container; the AdView itself is added to
         * itemView in onBindViewHolder.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public Button mShare;
            public TextView mAdsText;
            public LinearLayout LvTempAds;
            public CardView mAddCardView;

            AdViewHolder(View view) {
                super(view);
                mAddCardView = view.findViewById(R.id.ad_card_view);
                LvTempAds = view.findViewById(R.id.lv_temp_ads);
                mShare = view.findViewById(R.id.btn_share);
                mAdsText = view.findViewById(R.id.tv_1);
            }
        }
    }

    private void setActionListener() {

    }
}
