/*
 * Shows a paged list of job entries for one fixed category id, with a banner ad as the first row.
 * Creating the view resets the page, reads the user id and auth token from preferences, sends the
 * first request, then inserts and starts loading the ad. Each successful response appends jobs to
 * a list shared with the inner adapter and stores the next page number. Binding a job row near the
 * end of that list asks for the next page. The lifecycle callbacks pass resume, pause and destroy
 * to every AdView in the list.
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

/**
 * Lists admit card jobs for one fixed category, fetched page by page, behind a banner ad in the
 * same list.
 */
public class AdmitCardFragment extends BaseFragment {
    /**
     * Root of the inflated layout, returned to the host from onCreateView.
     */
    View view;

    /**
     * Set by ButterKnife.bind from the inflated layout, so it is null until onCreateView has bound
     * it.
     */
    @BindView(R.id.rv_admit_card_list)
    RecyclerView mAdmitCard_List;

    /**
     * Made visible in place of the list only when the first page comes back with no jobs.
     */
    @BindView(R.id.no_result_available)
    TextView mTvNoResultData;

    /**
     * Binding runs first because initComponents and the response handler both use the bound
     * RecyclerView and TextView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_admit_card, container, false);
        ButterKnife.bind(this, view);
        initComponents();
        prepareView();
        setActionListener();
        CrashReportHandler.attach(getActivity());
        return view;
    }
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set when the first non-empty page arrives; later pages refresh it through
     * notifyDataSetChanged.
     */
    public RecyclerView.Adapter mAdapter;
    private String strStateName, Auth_Token, Str_StateId, User_id;
    /**
     * The page the next request sends: reset to 0 in prepareView and replaced by next_page after
     * each successful response, and a value of -1 stops binds from asking for more.
     */
    private int page = 0;
    /**
     * The page asked for last. A bind asks for page only when it is not already on its way.
     */
    private int requestedPage = -1;
    /**
     * Mixed rows in display order, holding AdView objects and JobListBean objects. The adapter
     * keeps this same list, so jobs appended here appear after notifyDataSetChanged, and the
     * lifecycle callbacks scan it for ads.
     */
    private List<Object> mFinalRecyclerViewItems = new ArrayList<>();

    /**
     * Needs the bound RecyclerView; setHasFixedSize tells it that its own size does not depend on
     * its items.
     */
    private void initComponents() {

        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdmitCard_List.setLayoutManager(mLayoutManager);

        strStateName = Pref.getValue(getActivity(), "state_name", "");
        mAdmitCard_List.setHasFixedSize(true);
    }

    /**
     * Multiplied by page to get the bind position that triggers the next request.
     */
    int pagingSize = 5;
    /**
     * When the first response has not been handled yet, the list is empty at addBannerAds, so one
     * AdView goes in at index 0 and the jobs later land after it.
     */
    private void prepareView() {
        page = 0;
        mFinalRecyclerViewItems.clear();

        // Read before getJobList, which sends the user id and auth token with every request.
        User_id = Pref.getValue(getActivity().getApplicationContext(), "userid", "");
        Auth_Token = Pref.getValue(getActivity().getApplicationContext(), "auth_token", "");
        Str_StateId = Pref.getValue(getActivity().getApplicationContext(), "state_id", "");

        getJobList(AdmitCardId);
        addBannerAds();
        loadBannerAds();
    }

    /**
     * Resumes the banner ads in the items list.
     */
    @Override
    public void onResume() {
        // Works on the list rather than the visible rows, so ads scrolled off screen are resumed
        // too.
        for (Object item : mFinalRecyclerViewItems) {
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.resume();
            }
        }
        super.onResume();
    }

    /**
     * Pauses the banner ads in the items list.
     */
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

    /**
     * Destroys the banner ads in the items list.
     */
    @Override
    public void onDestroy() {
        for (Object item : mFinalRecyclerViewItems) {
            if (item instanceof AdView) {
                AdView adView = (AdView) item;
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * The spacing of the ads that addBannerAds inserts and loadBannerAd steps through.
     */
    public static final int ITEMS_PER_AD = 10;

    /**
     * Adds banner ads to the items list.
     */
    private void addBannerAds() {

        // The bound is <= so a slot is also made at the end of the list. With 0 items one ad goes
        // in at 0; with 12 items ads go in at 0 and then at 10, since each insert shifts later
        // items.
        for (int i = 0; i <= mFinalRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            final AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.LARGE_BANNER);
            // Every ad uses the same unit id from resources.
            adView.setAdUnitId(getString(R.string.banner_home_footer));
            mFinalRecyclerViewItems.add(i, adView);
        }

    }

    /**
     * Sets up and loads the banner ads.
     */
    private void loadBannerAds() {
        // Index 0 always holds an AdView, because the first pass of addBannerAds inserts at 0.
        loadBannerAd(0);
    }

    /**
     * Loads the banner ads in the items list.
     */
    private void loadBannerAd(final int index) {

        // After the ad at 0, the next step asks for index 10. That index is past the end while the
        // list is short, and otherwise it usually holds a job, so the chain stops.
        if (index >= mFinalRecyclerViewItems.size()) {
            return;
        }

        // Ends the chain at a slot that holds a job rather than an AdView.
        final Object item = mFinalRecyclerViewItems.get(index);
        if (!(item instanceof AdView)) {
            return;
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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
    }

    /**
     * Category id sent as CategoryId with the first request and with every later page request.
     */
    String AdmitCardId = "20";

    /**
     * Asks for the current page of the given category.
     */
    private void getJobList( String  mStr_CategoryId) {
        // Recorded before the call, so a bind that happens while the response is pending sees page
        // equal to requestedPage and does not send the same page again.
        requestedPage = page;


        // Every part is a text/plain body; state, qualification and search go out as empty
        // strings.
        RequestBody request_name = RequestBody.create(MediaType.parse("text/plain"),
                "jobList");
        RequestBody StateId = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody CategoryId = RequestBody.create(MediaType.parse("text/plain"), mStr_CategoryId);
        RequestBody QualificationId = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody Search = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody page_number = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(page));
        RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), User_id);
        RequestBody auth_token = RequestBody.create(MediaType.parse("text/plain"), Auth_Token);
        final ProgressDialog progressDialog = Logger.CustomProgressDialog(getActivity());

        // The arguments follow the interface's parameter order, which differs from the order
        // above: search comes before category and state.
        RestClient.getInstance().getApiInterface().getJobList
                (request_name, Search,CategoryId,StateId,QualificationId,page_number,userid,auth_token)
                .enqueue(new RetrofitCallback<JobListModel>(getActivity(), progressDialog) {
                    @Override
                    public void onSuccess(JobListModel result) {

                        // Only 1 and 0 are handled; any other value leaves the list and the page
                        // as they are.
                        if (result.getSuccess() == 1) {

                            // Appends to the shared list after the ad and earlier pages. The
                            // adapter shows the new jobs once it is notified.
                            mFinalRecyclerViewItems.addAll(result.getData().getJob_list());

                            // page still holds the page this response answers, because it is
                            // replaced only at the end of this branch.
                            Log.e("Print List Size","--->"+mFinalRecyclerViewItems.size());

                            // An empty first page hides the list and shows the empty message.
                            if (result.getData().getJob_list().isEmpty() && page == 0) {
                                mAdmitCard_List.setVisibility(View.GONE);
                                mTvNoResultData.setVisibility(View.VISIBLE);
                                mTvNoResultData.setText(R.string.no_admit_card);
                            } else if(page==0)
                            {
                                // First page: each new view of the list gets an adapter, which
                                // later refreshes reuse.
                                mAdmitCard_List.setVisibility(View.VISIBLE);
                                mTvNoResultData.setVisibility(View.GONE);
                                if (mAdmitCard_List.getAdapter() == null) {
                                    // The adapter gets the shared list itself, which is what lets
                                    // later addAll calls show up in it.
                                    mAdapter = new JobListAdapter(mFinalRecyclerViewItems, getActivity());
                                    mAdmitCard_List.setAdapter(mAdapter);
                                    progressDialog.dismiss();
                                } else {
                                    progressDialog.show();
                                    mAdapter.notifyDataSetChanged();
                                    progressDialog.dismiss();
                                }
                            }else {
                                // Only pages after the first reach this branch. Those are
                                // requested from a bind, which needs an adapter, so mAdapter is
                                // already set.
                                mAdmitCard_List.setVisibility(View.VISIBLE);
                                mTvNoResultData.setVisibility(View.GONE);

                                progressDialog.show();
                                mAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            }
                            // For example, next_page 1 after page 0 makes page differ from
                            // requestedPage, which lets a bind ask again. If the server repeats
                            // the page just requested, no bind resends it.
                            page = result.getData().getNext_page();
                        } else if (result.getSuccess() == 0) {
                            // Shows the server message. page is left unchanged, so it still equals
                            // requestedPage and binds will not retry it.
                            Logger.alertshow(result.getMessage(), getActivity());
                        }
                    }
                });

    }

    /**
     * Renders the shared list, with AdView entries as banner rows and JobListBean entries as job
     * rows. Job binds also drive paging through the fragment's page fields.
     */
    public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The {@link android.content.Context} of the application this menu item exists in.
         */
        private final Context context;

        /**
         * The list of {@link Object}s to display.
         */
        private final List<Object> mRecyclerViewItems;

        private static final int MENU_ITEM_VIEW_TYPE = 0;

        private static final int BANNER_AD_VIEW_TYPE = 1;


        /**
         * Holds the views of a banner ad row.
         */
        public  class AdViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * Holds the text views and card of a job row; the card takes the click that opens the job
         * detail.
         */
        public  class MenuItemViewHolder extends RecyclerView.ViewHolder {
            public TextView mJobTitle,mStateName,mCategoryName,mQualificationName;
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
        /**
         * Stores the list reference, so the fragment's later appends change what this adapter
         * shows.
         */
        public JobListAdapter(List<Object> recyclerViewItems, FragmentActivity context) {
            this.context = context;
            mRecyclerViewItems = recyclerViewItems;
        }

        @Override
        public int getItemCount() {
            // Ads and jobs are both counted, since each is one row.
            return mRecyclerViewItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // AdView items are banner rows, and every job gets a job row.
            return (mRecyclerViewItems.get(position) instanceof AdView) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Any type other than MENU_ITEM_VIEW_TYPE gets a banner holder.
            if(viewType != MENU_ITEM_VIEW_TYPE) {
                // Inflates the banner container; onBindViewHolder replaces its children with the
                // AdView.
                View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                return new AdViewHolder(bannerLayoutView);
            }

            View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_item_list, parent, false);
            return new MenuItemViewHolder(menuItemLayoutView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            if (getItemViewType(position) != MENU_ITEM_VIEW_TYPE) {
                try {
                    AdViewHolder bannerHolder = (AdViewHolder) holder;
                    final AdView adView = (AdView) mRecyclerViewItems.get(position);
                    ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;

                    // A recycled container may still hold an earlier AdView, so it is emptied
                    // first.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }

                    // A view that already has a parent cannot be added to another, so the AdView
                    // is detached from any earlier container.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    adCardView.addView(adView);
                    bannerHolder.LvTempAds.setVisibility(View.GONE);
                } catch (ClassCastException e) {
                    // The item at an ad position is a job, so show the share placeholder instead.
                    AdViewHolder bannerHolder = (AdViewHolder) holder;
                    bannerHolder.mAdsText.setTypeface(FontType.setCoconRegularFont(getActivity()));
                    bannerHolder.mShare.setTypeface(FontType.setCoconRegularFont(getActivity()));
                    bannerHolder.LvTempAds.setVisibility(View.VISIBLE);

                    bannerHolder.mShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the app's store link as plain text through ACTION_SEND,
                            // started directly without a chooser.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Government job app for Android");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download the Government job app to read State wise  job - anywhere, anytime. Visit: -\n" + "https://play.google.com/store/apps/details?id=com.peltalor");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                    });
                    e.printStackTrace();
                }
            }else {
                // The cast holds because getItemViewType gave this position the job type.
                MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
                // Every position that holds no AdView holds a JobListBean.
                final JobListModel.DataBean.JobListBean menuItem_default = (JobListModel.DataBean.JobListBean)mRecyclerViewItems.get(position);

                itemHolder.mJobTitle.setTypeface(FontType.setCoconRegularFont(getActivity()));
                itemHolder.mStateName.setTypeface(FontType.setGothic_book(getActivity()));
                itemHolder.mCategoryName.setTypeface(FontType.setGothic_book(getActivity()));
                itemHolder.mQualificationName.setTypeface(FontType.setGothic_book(getActivity()));

                itemHolder.mJobTitle.setText(menuItem_default.getJob_title());
                itemHolder.mCategoryName.setText(menuItem_default.getCategory_name());
                itemHolder.mStateName.setText(menuItem_default.getState_name());
                itemHolder.mQualificationName.setText(menuItem_default.getQualification_name());

                itemHolder.mJobListCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // Passes only the job id, under the key job_id.
                        Intent whereToGo = new Intent(getActivity(), JobDetailActivity.class);
                        whereToGo.putExtra("job_id", menuItem_default.getJob_id());
                        startActivity(whereToGo);

                    }
                });
                // Example: with next_page 1, binding position 4 or later requests page 1, once
                // until the response updates the page.
                try {
                    // Load the next page when the end of the loaded items is reached.
                    if(page!=-1 && position >= page * pagingSize -1 && page != requestedPage) {
                        // Positions include the ad row at 0. With next_page 1, position 4 is the
                        // fourth job of the first page.
                        getJobList(AdmitCardId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Registers nothing; row clicks are set in onBindViewHolder instead.
     */
    private void setActionListener() {

    }
}
