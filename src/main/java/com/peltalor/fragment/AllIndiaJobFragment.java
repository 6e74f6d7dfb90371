/*
 * Shows a paged list of jobs fetched from the server, with banner ads mixed in, in a RecyclerView.
 * One list of Objects holds both the AdViews and the job beans. The fragment fills that list, and
 * the inner adapter reads the same list object and picks a layout from each item's class. Each
 * load clears the list, sends the page request, inserts banners and starts a chain of ad loads;
 * the reply appends jobs and moves page to the server's next page. Binding a job row near the end
 * of the loaded items sends the next request, and the lifecycle callbacks pass resume, pause and
 * destroy on to every banner in the list.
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
 * Job list screen. It pages jobs from the server into one list shared with the adapter, behind a
 * banner at its top, with optional state, category and qualification filters.
 */
public class AllIndiaJobFragment extends BaseFragment implements View.OnClickListener {
    /**
     * addBannerAds places banners this far apart, and loadBannerAd steps through the list by this
     * same amount.
     */
    public static final int ITEMS_PER_AD = 10;
    /**
     * Set to the fragment on each onStart and cleared nowhere here, so instance() returns null
     * until onStart has run once.
     */
    private static AllIndiaJobFragment inst;
    View view;
    @BindView(R.id.state_job_list)
    RecyclerView mStateJobList;
    @BindView(R.id.no_job_available)
    TextView mNoJobData;
    @BindView(R.id.clear_filter)
    Button mBtnClearFilter;
    /**
     * Read from preferences in prepareView with empty defaults; getJobList sends User_id and
     * Auth_Token with every request, so they are set first.
     */
    private String User_id, Auth_Token, Str_StateId;
    public RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * The next page to ask for. It starts at 0 and is replaced by the server's next_page after
     * each successful reply; the adapter compares it with requestedPage to decide whether to page
     * again.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    /**
     * The current filter ids, empty for no filter. LoadFilterData replaces them, and the adapter
     * passes them again when it asks for further pages.
     */
    private String str_state_id = "";
    private String str_category_id = "";
    private String str_qualification_id = "";
    /**
     * The one data source for both the fragment and the adapter, holding AdView objects and job
     * beans side by side, so every loop over it checks the item type.
     */
    private List<Object> mFinalRecyclerViewItems = new ArrayList<>();
    /**
     * The step in the adapter's paging test: a request goes out once a bound job position reaches
     * page * pagingSize - 1.
     */
    int pagingSize = 5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_india_job, container, false);
        // Binding has to come before initComponents, prepareView and setActionListener, because
        // each of them uses the bound views.
        ButterKnife.bind(this, view);
        initComponents();// Instantiate View
        prepareView();
        setActionListener();
        CrashReportHandler.attach(getActivity());
        return view;
    }

    public void initComponents() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mStateJobList.setLayoutManager(mLayoutManager);

    }

    public static AllIndiaJobFragment instance() {
        return inst;
    }

    @Override
    public void onStart() {
        super.onStart();
        inst = this;
    }

    /**
     * Restarts from page 0 with new filter ids. As in prepareView, the cleared list gets its banner
     * at index 0 again.
     */
    public void LoadFilterData(String str_state_id, String str_category_id, String str_qualification_id) {
        // page goes back to 0 so the request asks for the first page and the reply takes its
        // page-0 branch, which decides between the empty message and the list.
        page = 0;
        mFinalRecyclerViewItems.clear();
        this.str_state_id = str_state_id;
        this.str_category_id = str_category_id;
        this.str_qualification_id = str_qualification_id;
        getJobList(str_state_id, str_category_id, str_qualification_id);
        // The reply is only enqueued, so the banner is inserted into the cleared list first and
        // the jobs are appended after it when they arrive.
        addBannerAds();
        loadBannerAds();
        // mAdapter stays null until the first non-empty page 0 reply, so before then no notify is
        // needed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void prepareView() {
        page = 0;
        mFinalRecyclerViewItems.clear();
        // Missing preference values come back as empty strings.
        User_id = Pref.getValue(getActivity().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getActivity().getApplicationContext(), "auth_token", "");
        Str_StateId = Pref.getValue(getActivity().getApplicationContext(), "state_id", "");
        // Uses the filter fields, which stay empty until LoadFilterData sets them, so the first
        // view asks for the unfiltered list.
        getJobList(str_state_id, str_category_id, str_qualification_id);
        addBannerAds();
        loadBannerAds();
    }

    public void setActionListener() {
        mBtnClearFilter.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Resume all the banner ads.
        for (Object item : mFinalRecyclerViewItems) {
            // AdViews need the host's resume, pause and destroy calls forwarded; job beans fail
            // the instanceof test and are skipped.
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.resume();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pause all the banner ads.
        for (Object item : mFinalRecyclerViewItems) {
            // Pauses happen before super.onPause, mirroring the resume order.
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy all the banner ads.
        for (Object item : mFinalRecyclerViewItems) {
            // Each banner still in the list is destroyed before the fragment itself.
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Adds banner ads to the items list.
     */
    private void addBannerAds() {
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 0; i <= mFinalRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            // size() is read again on each pass and each insert adds one. With an empty list the
            // loop runs once and puts a banner at index 0, after which i=10 exceeds size 1. With
            // 25 items, banners go to 0, 10 and 20 (sizes 26, 27, 28), and i=30 ends the loop.
            final AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.LARGE_BANNER);
            // Every banner uses the same ad unit id from the string resources.
            adView.setAdUnitId(getString(R.string.banner_home_footer));
            mFinalRecyclerViewItems.add(i, adView);
        }
    }

    /**
     * Sets up and loads the banner ads.
     */
    private void loadBannerAds() {
        // Load the first banner ad in the items list (subsequent ads will be loaded automatically
        // in sequence.
        loadBannerAd(0);
    }

    /**
     * Loads the banner ads in the items list.
     */
    private void loadBannerAd(final int index) {

        // This ends the chain when the step runs past the list. With one banner at index 0 and
        // fewer than ten items, the call for index 10 returns here.
        if (index >= mFinalRecyclerViewItems.size()) {
            return;
        }

        try {
            Object item = mFinalRecyclerViewItems.get(index);
            if (!(item instanceof AdView)) {
                // A non-banner at this index throws into the catch below, which only prints the
                // trace, so the chain stops there and later banners are not loaded.
                throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                        + " ad.");
            }

            final AdView adView = (AdView) item;

            // Set an AdListener on the AdView to wait for the previous banner ad
            // to finish loading before loading the next ad in the items list.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Success and failure both move on by ITEMS_PER_AD, so one failed banner does
                    // not keep later ones from loading, and loads run one at a time.
                    super.onAdLoaded();
                    // The previous banner ad loaded successfully, call this method again to
                    // load the next ad in the items list.
                    loadBannerAd(index + ITEMS_PER_AD);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The previous banner ad failed to load. Call this method again to load
                    // the next ad in the items list.
                    Log.e("MainActivity", "The previous banner ad failed to load. Attempting to"
                            + " load the next banner ad in the items list.");
                    loadBannerAd(index + ITEMS_PER_AD);
                }
            });


            // Load the banner ad.
            adView.loadAd(new AdRequest.Builder().build());
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void getJobList(String str_state_id, String str_category_id, String str_qualification_id) {
        // Recorded before the call so the adapter treats this page as pending and does not send it
        // again while the reply is outstanding.
        requestedPage = page;
        // Every field goes as a text/plain part; the action is fixed and the search keyword is
        // always empty.
        RequestBody reqAction = RequestBody.create(MediaType.parse("text/plain"), "jobList");
        RequestBody reqSearchKeyword = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody reqCategoryId = RequestBody.create(MediaType.parse("text/plain"), str_category_id);
        RequestBody reqStateId = RequestBody.create(MediaType.parse("text/plain"), str_state_id);
        RequestBody reqQualificationId = RequestBody.create(MediaType.parse("text/plain"), str_qualification_id);
        RequestBody reqPageId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        RequestBody reqUserId = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody reqAuthToken = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        // The dialog goes to RetrofitCallback and is also shown and dismissed around the notify
        // calls below.
        final ProgressDialog pDialog = Logger.CustomProgressDialog(getActivity());
        Call<JobListModel> jobListResponse = RestClient.getInstance().getApiInterface().getJobList(reqAction, reqSearchKeyword, reqCategoryId, reqStateId, reqQualificationId, reqPageId, reqUserId, reqAuthToken);
        jobListResponse.enqueue(new RetrofitCallback<JobListModel>(getActivity(), pDialog) {
            @Override
            public void onSuccess(JobListModel jobListModel) {
                // success 1 appends the page and 0 shows the server's message; any other value
                // changes nothing, and page advances only on success 1.
                if (jobListModel.getSuccess() == 1) {
                    // Jobs are appended at the end, so a page-0 reply lands after the banner
                    // inserted at index 0.
                    mFinalRecyclerViewItems.addAll(jobListModel.getData().getJob_list());
                    Log.e("Print List Size", "--->" + mFinalRecyclerViewItems.size());
                    // An empty first page hides the list and shows the clear-filter button.
                    if (jobListModel.getData().getJob_list().isEmpty() && page == 0) {
                        mStateJobList.setVisibility(View.GONE);
                        mNoJobData.setVisibility(View.VISIBLE);
                        mBtnClearFilter.setVisibility(View.VISIBLE);
                    } else {
                        // page still holds the number that was just requested, because it is only
                        // advanced at the end of this method.
                        if (page == 0) {
                            mStateJobList.setVisibility(View.VISIBLE);
                            mNoJobData.setVisibility(View.GONE);
                            mBtnClearFilter.setVisibility(View.GONE);
                            // Each new view of the list gets an adapter. Later loads only notify it.
                            if (mStateJobList.getAdapter() == null) {
                                mAdapter = new JobListAdapter(mFinalRecyclerViewItems, getActivity());
                                mStateJobList.setAdapter(mAdapter);
                                pDialog.dismiss();
                            } else {
                                pDialog.show();
                                mAdapter.notifyDataSetChanged();
                                pDialog.dismiss();
                            }
                        } else {
                            // Later pages reuse the adapter set up for page 0 and only refresh it.
                            mStateJobList.setVisibility(View.VISIBLE);
                            mNoJobData.setVisibility(View.GONE);
                            mBtnClearFilter.setVisibility(View.GONE);
                            pDialog.show();
                            mAdapter.notifyDataSetChanged();
                            pDialog.dismiss();
                        }
                    }
                    // Once this differs from requestedPage, the adapter's next qualifying bind may
                    // send another request.
                    page = jobListModel.getData().getNext_page();
                } else if (jobListModel.getSuccess() == 0) {
                    Logger.alertshow(jobListModel.getMessage(), getActivity());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Shows the list again, then reloads through the same path as a filter change, with all
        // three ids empty.
        if (v.getId() == R.id.clear_filter) {
            mStateJobList.setVisibility(View.VISIBLE);
            mNoJobData.setVisibility(View.GONE);
            mBtnClearFilter.setVisibility(View.GONE);
            LoadFilterData("", "", "");
            TabActivity.instanceData().ClearFilter();
        }
    }

    /**
     * Renders the shared list, using a banner layout for AdView items and a job card for
     * everything else.
     */
    public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The {@link Context} of the {@link RecyclerView.Adapter}.
         */
        private final Context context;

        /**
         * The list of {@link AdView}s and job items that is the
         * datasource of the {@link RecyclerView.Adapter}.
         */
        private final List<Object> mRecyclerViewItems;

        /**
         * The job item view type.
         */
        private static final int MENU_ITEM_VIEW_TYPE = 0;

        /**
         * The banner ad view type.
         */
        private static final int BANNER_AD_VIEW_TYPE = 1;

        /**
         * Keeps the given list object itself, so items the fragment adds appear once it calls
         * notifyDataSetChanged.
         */
        public JobListAdapter(List<Object> recyclerViewItems, FragmentActivity context) {
            this.context = context;
            this.mRecyclerViewItems = recyclerViewItems;
        }

        @Override
        public int getItemCount() {
            // The count includes the banner items as well as the jobs.
            return mRecyclerViewItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item decides the type, so a job bean always gets the job layout.
            return (mRecyclerViewItems.get(position) instanceof AdView) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Any type other than the banner type gets the job layout.
            switch (viewType) {
                case BANNER_AD_VIEW_TYPE:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.banner_ad_container, parent, false);
                    return new AdViewHolder(view);
                case MENU_ITEM_VIEW_TYPE:
                default:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.job_list_item_list, parent, false);
                    return new MenuItemViewHolder(view);
            }
        }

        /**
         * Caches the text views and the card that a job row fills and makes clickable.
         */
        public class MenuItemViewHolder extends RecyclerView.ViewHolder {
            public TextView mJobTitle, mStateName, mCategoryName, mQualificationName;
            public CardView mJobListCard;

            MenuItemViewHolder(View itemView) {
                super(itemView);
                mJobTitle = itemView.findViewById(R.id.job_list_title);
                mStateName = itemView.findViewById(R.id.job_list_state_name);
                mCategoryName = itemView.findViewById(R.id.job_list_category_name);
                mQualificationName = itemView.findViewById(R.id.joblist_qualification_name);
                mJobListCard = itemView.findViewById(R.id.card_view);
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public CardView mAddCardView;
            public LinearLayout LvTempAds;
            public Button mShare;
            public TextView mAdsText;

            /**
             * lv_temp_ads is the share placeholder that is shown when no banner could be bound.
             */
            AdViewHolder(View bannerView) {
                super(bannerView);
                mAddCardView = bannerView.findViewById(R.id.ad_card_view);
                LvTempAds = bannerView.findViewById(R.id.lv_temp_ads);
                mShare = bannerView.findViewById(R.id.btn_share);
                mAdsText = bannerView.findViewById(R.id.tv_1);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Banner rows go through the try block below; job rows jump straight to the
            // MENU_ITEM_VIEW_TYPE case.
            switch (getItemViewType(position)) {
                case BANNER_AD_VIEW_TYPE:
                    // fall through
                default:
                    try {
                        AdViewHolder bannerHolder = (AdViewHolder) holder;
                        AdView adView = (AdView) mRecyclerViewItems.get(position);
                        ViewGroup adCardView = (ViewGroup) holder.itemView;
                        // A recycled row may still hold a banner from another position, so its
                        // children are cleared first.
                        adCardView.removeAllViews();
                        if (adCardView.getChildCount() > 0) {
                            adCardView.removeAllViews();
                        }

                        // An Android view can have only one parent, so the AdView is detached from
                        // any row that held it before it is added here.
                        if (adView.getParent() != null) {
                            ViewGroup parent = (ViewGroup) adView.getParent();
                            parent.removeView(adView);
                        }

                        // Add the banner ad to the ad view.

                        adCardView.addView(adView);
                        // With a banner in place, the share placeholder is hidden.
                        bannerHolder.LvTempAds.setVisibility(View.GONE);
                        break;
                    } catch (ClassCastException e) {
                        // No banner ad at this position: show the share placeholder instead.
                        AdViewHolder bannerHolder = (AdViewHolder) holder;
                        // Fonts are set on the placeholder text and button before it is shown.
                        bannerHolder.mAdsText.setTypeface(FontType.setCoconRegularFont(getActivity()));
                        bannerHolder.mShare.setTypeface(FontType.setCoconRegularFont(getActivity()));
                        bannerHolder.LvTempAds.setVisibility(View.VISIBLE);
                        bannerHolder.mShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends a plain-text share with a fixed subject and message
                                // through the system chooser flow.
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                share.putExtra(Intent.EXTRA_SUBJECT, "Check out Government job app for Android");
                                share.putExtra(Intent.EXTRA_TEXT, "Download the Government job app to read State wise  job - anywhere, anytime. Visit: -\n" + "https://play.google.com/store/apps/details?id=com.peltalor");
                                share.setType("text/plain");
                                startActivity(share);
                            }
                        });
                        e.printStackTrace();
                        break;
                    }

                case MENU_ITEM_VIEW_TYPE:
                    final MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
                    // getItemViewType gives this type to every non-AdView item, so the item is
                    // cast to the job bean.
                    final JobListModel.DataBean.JobListBean jobListBean = (JobListModel.DataBean.JobListBean) mRecyclerViewItems.get(position);

                    menuHolder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getActivity()));
                    menuHolder.mStateName.setTypeface(FontType.setGothic_book(getActivity()));
                    menuHolder.mCategoryName.setTypeface(FontType.setGothic_book(getActivity()));
                    menuHolder.mQualificationName.setTypeface(FontType.setGothic_book(getActivity()));

                    menuHolder.mJobTitle.setText(jobListBean.getJob_title());
                    menuHolder.mCategoryName.setText(jobListBean.getCategory_name());
                    menuHolder.mStateName.setText(jobListBean.getState_name());
                    menuHolder.mQualificationName.setText(jobListBean.getQualification_name());
                    // Tapping the card opens the detail screen with the job's id under the key
                    // job_id.
                    menuHolder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(getActivity(), JobDetailActivity.class);
                            i.putExtra("job_id", jobListBean.getJob_id());
                            startActivity(i);
                        }
                    });

                    // Request the next page once the list nears its end.
                    try {
                        // Paging stops once page is -1, and a page on its way is not asked for again.
                        if (page != -1) {
                            // With pagingSize 5 and page 1 after the first reply, binding position
                            // 4 or later sends the request. requestedPage then becomes 1, so later
                            // binds skip until the reply sets page to, say, 2, which moves the
                            // threshold to position 9.
                            if (position >= page * pagingSize - 1 && page != requestedPage) {
                                getJobList(str_state_id, str_category_id, str_qualification_id);
                            }

                        }
                    } catch (Exception e) {
                        // An exception from the request is printed and the bind still completes.
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }
}
