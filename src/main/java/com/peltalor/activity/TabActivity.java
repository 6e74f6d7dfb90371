/*
 * Runs the main tabbed screen: a four-page ViewPager kept in step with a bottom navigation bar, a
 * side drawer that opens other screens, and a sliding filter panel (rl_footer) holding state,
 * category and qualification spinners. prepareView builds the pages and starts an asynchronous
 * request whose response fills the spinners; their selection listeners store the chosen ids in the
 * str_* fields. Tapping a field's label sets its flag and reveals its spinner, and the filter
 * button then slides the panel in or out, passing the flagged ids to the all-India job page when
 * it closes. isBottom is the shared panel state that the menu, the button and page changes all
 * read and flip. Other classes reach the running activity through the static reference set in
 * onStart.
 */
package com.peltalor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.peltalor.R;
import com.peltalor.adpter.PageAdapter;
import com.peltalor.fragment.AdmitCardFragment;
import com.peltalor.fragment.AllIndiaJobFragment;
import com.peltalor.fragment.FinalStateJobFragment;
import com.peltalor.fragment.ResultFragment;
import com.peltalor.model.StateListModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.FontType;
import com.peltalor.utils.Logger;
import com.peltalor.utils.Pref;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class TabActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onStart and returned by instanceData; null until the first onStart runs.
     */
    private static TabActivity tabActivity_instant;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.job_list_filter)
    Button mFilter;
    @BindView(R.id.rl_footer)
    RelativeLayout rl_footer;
    /**
     * A flag turns true when the user taps that field's label, meaning its id joins the filter;
     * only ClearFilter turns it back to false.
     */
    boolean stateFlag = false, categoryFlag = false, qualificationFlag = false;
    @BindView(R.id.state_list_text)
    TextView mStateListText;
    @BindView(R.id.category_list_text)
    TextView mCategoryListText;
    @BindView(R.id.qualification_list_text)
    TextView mQualificationListText;
    @BindView(R.id.state_List)
    Spinner mStateList;
    @BindView(R.id.category_list)
    Spinner mCategoryList;
    @BindView(R.id.qualification_list)
    Spinner mQualificationList;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    PageAdapter adapter;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    /**
     * Header view of the drawer, taken from index 0 in initComponents; username and userImage are
     * found inside it.
     */
    private View mHeaderLin;
    private ImageView userImage;
    private TextView username;
    /**
     * True while the filter panel is hidden. The filter menu item and ShowFilterList flip it, and
     * UpDownSlider reads it to set the panel's visibility after a page change.
     */
    boolean isBottom = true;
    /**
     * Filled by the spinner listeners attached in getFilterList; each stays null until its spinner
     * reports a selection.
     */
    String str_stateId, str_category_id, str_qualificationId;
    String StrStateName = "";
    private String AndroidToken = "";
    /**
     * Maps the four bottom items to pager pages 0 to 3. Returning true lets the bar mark the
     * tapped item as selected; any other id returns false and the selection stays as it was.
     */
    BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            getSupportFragmentManager().beginTransaction();
            switch (item.getItemId()) {
                case R.id.nav_all_india_job:
                    viewPager.setFocusable(true);
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.nav_state_job:
                    viewPager.setFocusable(true);
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.nav_admit_card:
                    viewPager.setFocusable(true);
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.nav_result:
                    viewPager.setFocusable(true);
                    viewPager.setCurrentItem(3);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initComponents() {
        mHeaderLin = mNavigationView.getHeaderView(0);
        username = mHeaderLin.findViewById(R.id.drawer_header_user_name);
        userImage = mHeaderLin.findViewById(R.id.drawer_header_civ);
        username.setTypeface(FontType.setCoconRegularFont(getApplicationContext()));
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // Reads the token from the private "token_preference" file, giving "" when the key is
        // absent; here it is only logged.
        AndroidToken = getSharedPreferences("token_preference", MODE_PRIVATE).getString("token", "");
        Log.e("RegisterId", "->" + AndroidToken);
    }

    @Override
    protected void prepareView() {
        // With four pages, a limit of 4 keeps every page's fragment alive whichever page is shown,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        // Falls back to the app name when no "full_name" value is stored.
        username.setText(Pref.getValue(getApplicationContext().getApplicationContext(), "full_name", getResources().getString(R.string.app_name)));
        mToolbar.setNavigationIcon(R.mipmap.ic_menu_white_24dp);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.inflateMenu(R.menu.filter_menu);
        mToolbar.getMenu().findItem(R.id.filter_action).setVisible(true);
        //For Round User Image Start
        ColorGenerator generator = ColorGenerator.MATERIAL;
        // An empty stored full_name gets a round without a letter. The app name is used only when
        // the key is absent.
        String fullname = (Pref.getValue(getApplicationContext(), "full_name", getApplicationContext().getResources().getString(R.string.app_name)));
        // Only the first character of the name is drawn, so a stored name "Ravi" gives a round
        // holding "R".
        TextDrawable round = TextDrawable.builder()
                .buildRound(fullname.isEmpty() ? "" : String.valueOf(fullname.charAt(0)), Color.WHITE);

        round.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        userImage.setImageDrawable(round);
        //For Round User Image End
        setupViewPager(viewPager);
        // The request is asynchronous; the spinners stay empty until the response arrives.
        getFilterList();
    }

    @Override
    protected void setActionListener() {
        // Keeps the bottom bar, toolbar title and filter action in step when the page changes by
        // swipe or by setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page position and bottom menu index match because setupViewPager adds the four
                // fragments in the same order as the menu items.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                switch (position) {
                    case 0:
                        mToolbar.setTitle(R.string.app_name);
                        // The filter action shows only on page 0, since filtered results go to
                        // AllIndiaJobFragment, which is that page.
                        mToolbar.getMenu().findItem(R.id.filter_action).setVisible(true);
                        // Re-applies the panel visibility from isBottom, so an open panel stays
                        // shown and a closed one stays hidden after the switch.
                        UpDownSlider();
                        break;
                    case 1:
                        mToolbar.setTitle(R.string.app_name);
                        mToolbar.getMenu().findItem(R.id.filter_action).setVisible(false);
                        UpDownSlider();
                        break;
                    case 2:
                        mToolbar.setTitle(R.string.app_name);
                        mToolbar.getMenu().findItem(R.id.filter_action).setVisible(false);
                        UpDownSlider();
                        break;
                    case 3:
                        mToolbar.setTitle(R.string.app_name);
                        mToolbar.getMenu().findItem(R.id.filter_action).setVisible(false);
                        UpDownSlider();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawer closes before any item is handled, including items that start another
                // activity.
                mDrawerLayout.closeDrawers();
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.nav_my_website:
                        Intent intent = new Intent(TabActivity.this, TermsOfServiceActivity.class);
                        // The web screen gets the page to load and its title through the "Link"
                        // and "Title" extras.
                        intent.putExtra("Link", "http://jobportal.example/");
                        intent.putExtra("Title", "Our Website");
                        startActivity(intent);
                        break;

                    case R.id.nav_share_app:
                        // A plain-text ACTION_SEND started without a chooser; the system resolver
                        // picks the receiving app.
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        String shareBody = "Download the Government job app to read State wise  job - anywhere, anytime. Visit: -\nhttps://play.google.com/store/apps/details?id=com.peltalor";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Government job app for Android");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        sharingIntent.setType("text/plain");
                        startActivity(sharingIntent);
                        break;
                    case R.id.nav_search_by_state:
                        Intent intent1 = new Intent(TabActivity.this, StateWiseJobList.class);
                        startActivity(intent1);
                        break;
                    case R.id.nav_walk_in_interview:
                        Intent intent2 = new Intent(TabActivity.this, WalkInInterview.class);
                        startActivity(intent2);
                        break;
                    case R.id.nav_setting:
                        Intent intentsettingActivity = new Intent(TabActivity.this, SettingActivity.class);
                        startActivity(intentsettingActivity);
                        break;
                }
                // Returning false leaves the tapped drawer item unchecked.
                return false;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Toggles the panel on isBottom. Unlike ShowFilterList, closing through this menu
                // item only slides the panel away and loads no filtered data.
                if (id == R.id.filter_action) {
                    try {
                        if (isBottom) {
                            SlideToAbove();
                            isBottom = false;
                        } else {
                            // A bottom padding of 10 is set on the panel before it slides back.
                            rl_footer.setPadding(0, 0, 0, 10);
                            SlideToDown();
                            isBottom = true;
                            rl_footer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        // The activity handles clicks from the filter button and the three labels itself; onClick
        // dispatches them by view id.
        mFilter.setOnClickListener(this);
        mStateListText.setOnClickListener(this);
        mCategoryListText.setOnClickListener(this);
        mQualificationListText.setOnClickListener(this);
    }

    /**
     * The order of addFragment calls fixes the page indices: 0 all-India, 1 state, 2 admit card, 3
     * result. The bottom listener and onPageSelected both rely on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Item 1 and page 1 are titled from the stored "state_name", which is "" when no state has
        // been saved.
        bottomNavigationView.getMenu().getItem(1).setTitle(Pref.getValue(getApplicationContext().getApplicationContext(), "state_name", ""));
        adapter = new PageAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllIndiaJobFragment(), getString(R.string.all_india));
        adapter.addFragment(new FinalStateJobFragment(), Pref.getValue(getApplicationContext().getApplicationContext(), "state_name", ""));
        adapter.addFragment(new AdmitCardFragment(), getString(R.string.admit_card));
        adapter.addFragment(new ResultFragment(), getString(R.string.result));
        viewPager.setAdapter(adapter);
    }

    /**
     * Refreshes only the bottom bar's item 1 title from "state_name"; the title the page adapter
     * received at setup is not changed here.
     */
    public void SetupStateName() {
        bottomNavigationView.getMenu().getItem(1).setTitle(Pref.getValue(getApplicationContext().getApplicationContext(), "state_name", ""));
    }

    /**
     * An open drawer is closed first; only a second press with the drawer closed goes through the
     * default back handling.
     */
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        else
            super.onBackPressed();
    }


    /**
     * Tapping a label opens its spinner's dropdown at once through performClick, shows the spinner
     * in place of the label, and marks the field as part of the filter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state_list_text:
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
            case R.id.job_list_filter:
                ShowFilterList();
                break;
        }
    }

    /**
     * The try/catch keeps an exception while toggling visibility from stopping the page-change
     * callback.
     */
    public void UpDownSlider() {
        try {
            if (isBottom) {
                rl_footer.setVisibility(View.GONE);
            } else {
                rl_footer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity saved by the most recent onStart, or null if onStart has not yet run.
     */
    public static TabActivity instanceData() {
        return tabActivity_instant;
    }

    @Override
    public void onStart() {
        super.onStart();
        tabActivity_instant = this;
    }

    /**
     * Resets the flags and restores labels in place of spinners. The stored ids are kept, but
     * ShowFilterList ignores any id whose flag is false, so old selections have no effect.
     */
    public void ClearFilter() {
        stateFlag = false;
        categoryFlag = false;
        qualificationFlag = false;
        mStateList.setVisibility(View.GONE);
        mStateListText.setVisibility(View.VISIBLE);
        mCategoryList.setVisibility(View.GONE);
        mCategoryListText.setVisibility(View.VISIBLE);
        mQualificationList.setVisibility(View.GONE);
        mQualificationListText.setVisibility(View.VISIBLE);
    }

    /**
     * When the panel is closed, the three flags choose what reaches LoadFilterData. The eight
     * branches cover every flag combination, and each field passes its stored id if flagged and ""
     * if not. For example, state and qualification flagged with category not flagged gives
     * (str_stateId, "", str_qualificationId). A flagged id is still null if its spinner never
     * reported a selection.
     */
    public void ShowFilterList() {
        try {
            if (isBottom) {
                SlideToAbove();
                isBottom = false;
            } else {
                SlideToDown();
                isBottom = true;
                rl_footer.setVisibility(View.GONE);
                if ((stateFlag && categoryFlag && qualificationFlag)) {
                    LoadFilterData(str_stateId, str_category_id, str_qualificationId);
                } else if (stateFlag && !categoryFlag && !qualificationFlag) {
                    LoadFilterData(str_stateId, "", "");
                } else if (!stateFlag && categoryFlag && !qualificationFlag) {
                    LoadFilterData("", str_category_id, "");
                } else if (!stateFlag && !categoryFlag && qualificationFlag) {
                    LoadFilterData("", "", str_qualificationId);
                } else if (stateFlag && categoryFlag && !qualificationFlag) {
                    LoadFilterData(str_stateId, str_category_id, "");
                } else if (!stateFlag && categoryFlag && qualificationFlag) {
                    LoadFilterData("", str_category_id, str_qualificationId);
                } else if (stateFlag && !categoryFlag && qualificationFlag) {
                    LoadFilterData(str_stateId, "", str_qualificationId);
                } else if (!stateFlag && !categoryFlag && !qualificationFlag) {
                    LoadFilterData("", "", "");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the three ids on to the AllIndiaJobFragment returned by its static instance(); what
     * happens with the filter is decided there.
     */
    public void LoadFilterData(String str_stateId, String str_categoryId, String str_qualificationId) {
        AllIndiaJobFragment.instance().LoadFilterData(str_stateId, str_categoryId, str_qualificationId);
    }

    /**
     * Slides the panel up by 90% of its own height over 500 ms. When the animation ends it is
     * cleared and the panel is placed at the parent's top with zero margins. Example: height 400
     * starting at top margin 385 moves up 360 px to 25, then lands at 0.
     */
    public void SlideToDown() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.9f);
        slide.setDuration(500);
        // setFillAfter keeps the shifted position drawn until onAnimationEnd replaces it with real
        // layout params.
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        rl_footer.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Clearing the animation before setting new layout params stops the kept
                // translation from adding to the new position, so the panel is not offset twice.
                rl_footer.clearAnimation();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        rl_footer.getWidth(), rl_footer.getHeight());
                lp.setMargins(0, 0, 0, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rl_footer.setLayoutParams(lp);

            }
        });
    }

    /**
     * Shows the panel and slides it down by 90% of its own height over 500 ms, then fixes it in
     * place as a top margin of its height minus 15 px. Example: height 400 gives an animated shift
     * of 360 px and a final top margin of 385.
     */
    public void SlideToAbove() {
        rl_footer.setVisibility(View.VISIBLE);
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.9f);
        slide.setDuration(500);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        rl_footer.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                rl_footer.clearAnimation();
                // The new params take the panel's current measured width and height, so its size
                // does not change when it is repositioned.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        rl_footer.getWidth(), rl_footer.getHeight());
                params.setMargins(0, rl_footer.getHeight() - 15, 0, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rl_footer.setLayoutParams(params);
            }
        });
    }

    /**
     * Sends the plain-text body "getConfigVar" to the StateList endpoint. On success 1 it fills
     * the three spinners; on success 0 it shows the server message in an alert; any other value is
     * ignored.
     */
    private void getFilterList() {
        RequestBody rb = RequestBody.create(MediaType.parse("text/plain"), "getConfigVar");
        Call<StateListModel> call = RestClient.getInstance().getApiInterface().StateList(rb);
        call.enqueue(new RetrofitCallback<StateListModel>(this, null) {
            @Override
            public void onSuccess(StateListModel category) {
                if (category.getSuccess() == 1) {
                    // Each name array is sized from its list, and the name at index i comes from
                    // list element i. This lets a spinner position pick its id straight from the
                    // matching list in the listeners below.
                    final String[] StateName = new String[category.getData().getState_array().size()];
                    final String[] CategoryName = new String[category.getData().getCategory_array().size()];
                    final String[] QualificationName = new String[category.getData().getQualification_array().size()];
                    int CoutOfData = 0;
                    final List<StateListModel.DataBean.StateArrayBean> StateId = category.getData().getState_array();
                    final List<StateListModel.DataBean.QualificationArrayBean> QualificationId = category.getData().getQualification_array();
                    final List<StateListModel.DataBean.CategoryArrayBean> categoryId = category.getData().getCategory_array();
                    for (StateListModel.DataBean.StateArrayBean stateName : category.getData().getState_array()) {
                        StateName[CoutOfData] = stateName.getState_name();
                        CoutOfData++;
                    }
                    // The shared counter is reset before each loop so every array is filled from
                    // index 0.
                    CoutOfData = 0;
                    for (StateListModel.DataBean.CategoryArrayBean categoryListName : category.getData().getCategory_array()) {
                        CategoryName[CoutOfData] = categoryListName.getCategory_name();
                        CoutOfData++;
                    }
                    CoutOfData = 0;
                    for (StateListModel.DataBean.QualificationArrayBean qualificationListName : category.getData().getQualification_array()) {
                        QualificationName[CoutOfData] = qualificationListName.getQualification_name();
                        CoutOfData++;
                    }
                    try {
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_row, StateName);
                        adapter.setDropDownViewResource(R.layout.item_row);
                        mStateList.setAdapter(adapter);
                        // Each spinner starts at its first entry; the id fields change only when a
                        // listener reports a selection.
                        mStateList.setSelection(0);
                        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_row, CategoryName);
                        adapter1.setDropDownViewResource(R.layout.item_row);
                        mCategoryList.setAdapter(adapter1);
                        mCategoryList.setSelection(0);
                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_row, QualificationName);
                        adapter2.setDropDownViewResource(R.layout.item_row);
                        mQualificationList.setAdapter(adapter2);
                        mQualificationList.setSelection(0);

                        mStateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position reported by the spinner indexes StateId, which
                                // holds the same order as the StateName array shown in it.
                                Log.e("print state id data", "--->" + StateId.get(position).getState_id());
                                str_stateId = StateId.get(position).getState_id();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        mCategoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                str_category_id = categoryId.get(position).getCategory_id();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        mQualificationList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                str_qualificationId = QualificationId.get(position).getQualification_id();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }

                } else if (category.getSuccess() == 0) {
                    // Shows the server's message when the request reports success 0.
                    Logger.alertshow(category.getMessage(), TabActivity.this);
                }

            }
        });
    }

}
