/*
 * Signs in, opens the tab screen and waits until its three lists and the filter's state spinner
 * are filled. The tests then check the four-page pager against the bottom navigation, the drawer's
 * header and links, the paged all-India list and its filter, the state page after the stored state
 * changes, and the admit-card and result lists. Titles and counts come from the stub server's seed
 * data, paged five at a time by ApiServer.jobList.
 */
package com.peltalor;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.gms.ads.AdView;
import com.peltalor.activity.TabActivity;
import com.peltalor.utils.Pref;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 6 to 10: the tabs, the all-India list and its filter, state jobs, admit cards, results. */
public class TabTest extends AppTest {

    private TabActivity tabs;

    @Before
    public void signedIn() throws Exception {
        signIn("asha@example.com", "asha1234");
        tabs = start(TabActivity.class);
        loaded(list(R.id.state_job_list));
        loaded(list(R.id.rv_admit_card_list));
        loaded(list(R.id.rv_result_list));
        // Also waits for the state spinner to get an adapter, which the filter test counts and
        // picks from.
        until(() -> ((Spinner) tabs.findViewById(R.id.state_List)).getAdapter() != null);
    }

    private RecyclerView list(int id) {
        return tabs.findViewById(id);
    }

    private BottomNavigationView bottom() {
        return tabs.findViewById(R.id.navigation);
    }

    @Test
    public void fourPagesFollowTheBottomNavigationAndSwipes() throws Exception {
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("All India", "Maharashtra", "Admit card", "Result"), Arrays.asList(
                pager.getAdapter().getPageTitle(0).toString(), pager.getAdapter().getPageTitle(1).toString(),
                pager.getAdapter().getPageTitle(2).toString(), pager.getAdapter().getPageTitle(3).toString()));
        assertEquals("Maharashtra", bottom().getMenu().getItem(1).getTitle().toString());

        // Selecting a bottom item moves the pager, and moving the pager checks the matching bottom
        // item, so both directions are tested.
        bottom().setSelectedItemId(R.id.nav_admit_card);
        assertEquals(2, pager.getCurrentItem());
        bottom().setSelectedItemId(R.id.nav_result);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(bottom().getMenu().getItem(1).isChecked());
        // On the state page both the filter footer and the filter action are hidden; page 0 shows
        // the filter action again.
        assertFalse(tabs.findViewById(R.id.rl_footer).isShown());
        assertFalse(((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().findItem(R.id.filter_action).isVisible());
        pager.setCurrentItem(0);
        assertTrue(((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().findItem(R.id.filter_action).isVisible());
    }

    @Test
    public void drawerShowsTheUserAndOpensItsScreens() throws Exception {
        NavigationView drawer = tabs.findViewById(R.id.navigation_view);
        assertEquals("Asha Patil", ((TextView) drawer.getHeaderView(0).findViewById(R.id.drawer_header_user_name)).getText().toString());
        assertTrue(((ImageView) drawer.getHeaderView(0).findViewById(R.id.drawer_header_civ)).getDrawable() instanceof TextDrawable);

        drawer.getMenu().performIdentifierAction(R.id.nav_my_website, 0);
        // The intent itself is read so that its Link extra can be checked too.
        Intent website = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(".activity.TermsOfServiceActivity", website.getComponent().getShortClassName());
        assertEquals("http://jobportal.example/", website.getStringExtra("Link"));
        drawer.getMenu().performIdentifierAction(R.id.nav_share_app, 0);
        assertEquals(Intent.ACTION_SEND, nextStarted(tabs));
        drawer.getMenu().performIdentifierAction(R.id.nav_search_by_state, 0);
        assertEquals(".activity.StateWiseJobList", nextStarted(tabs));
        drawer.getMenu().performIdentifierAction(R.id.nav_walk_in_interview, 0);
        assertEquals(".activity.WalkInInterview", nextStarted(tabs));
        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        assertEquals(".activity.SettingActivity", nextStarted(tabs));
    }

    @Test
    public void allIndiaListsEveryJobOncePageByPageBehindABanner() throws Exception {
        RecyclerView jobs = list(R.id.state_job_list);
        jobs.scrollToPosition(0);
        // Item 0 is a row whose first child is the banner AdView, so the job titles follow it.
        assertTrue(jobs.getChildAt(0) != null && ((android.view.ViewGroup) jobs.getChildAt(0)).getChildAt(0) instanceof AdView);
        assertEquals(Arrays.asList("Probationary Officer, State Bank", "Bank Clerk Recruitment"),
                rows(jobs, R.id.job_list_title).subList(0, 2));

        List<String> titles = allTitles(jobs);
        // 18 distinct titles against 19 items leaves the banner as the only extra item, so no page
        // was appended twice; at five a page that is pages 0 to 3, the last holding 3 jobs.
        assertEquals(18, new HashSet<>(titles).size());
        assertEquals(19, jobs.getAdapter().getItemCount());
        int requested = requests("jobList");
        // Page 3's reply has next_page -1, since (3 + 1) × 5 = 20 is not below 18, so reaching the
        // last row must send no further jobList request.
        jobs.scrollToPosition(jobs.getAdapter().getItemCount() - 1);
        rows(jobs, R.id.job_list_title);
        settle();
        assertEquals(requested, requests("jobList"));
    }

    /**
     * Opens the filter from the toolbar action, taps the given text view and sets the spinner's
     * selection; applyFilter then presses the filter button to send the request.
     */
    private void pick(int textId, int spinnerId, int position) throws Exception {
        ((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter_action, 0);
        click(tabs, textId);
        ((Spinner) tabs.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    private void applyFilter(int textId, int spinnerId, int position) throws Exception {
        pick(textId, spinnerId, position);
        click(tabs, R.id.job_list_filter);
    }

    @Test
    public void filterReloadsOnlyMatchingJobsAndClearingReloadsAll() throws Exception {
        assertEquals(6, ((Spinner) tabs.findViewById(R.id.state_List)).getAdapter().getCount());
        assertEquals(7, ((Spinner) tabs.findViewById(R.id.category_list)).getAdapter().getCount());
        assertEquals(4, ((Spinner) tabs.findViewById(R.id.qualification_list)).getAdapter().getCount());
        RecyclerView jobs = list(R.id.state_job_list);
        // Kept to compare with the list after the filter is cleared, which must be the same
        // unfiltered first load.
        List<String> firstLoad = rows(jobs, R.id.job_list_title);

        // the list is scrolled while the filtered answer is on its way
        pick(R.id.state_list_text, R.id.state_List, 2);
        tabs.findViewById(R.id.job_list_filter).performClick();
        jobs.scrollBy(0, 400);
        settle();
        // Every row left names Tamil Nadu, so the rows loaded before the filter were replaced, not
        // added to.
        assertEquals(new HashSet<>(Arrays.asList("Tamil Nadu")), new HashSet<>(rows(jobs, R.id.job_list_state_name)));
        // the state stays chosen: each further choice narrows it, down to one job and to none
        applyFilter(R.id.qualification_list_text, R.id.qualification_list, 1);
        // ApiServer.jobList keeps a job only if it matches every non-empty filter, which is why
        // each added choice can only narrow the list.
        assertEquals(Arrays.asList("Tamil Nadu Police Constable", "Constable Exam Result"), rows(jobs, R.id.job_list_title));
        applyFilter(R.id.category_list_text, R.id.category_list, 5);
        assertEquals(Arrays.asList("Constable Exam Result"), rows(jobs, R.id.job_list_title));

        applyFilter(R.id.qualification_list_text, R.id.qualification_list, 3);
        // With no match, the empty-list message and the clear-filter button show in place of the
        // list.
        assertTrue(tabs.findViewById(R.id.no_job_available).isShown());
        assertTrue(tabs.findViewById(R.id.clear_filter).isShown());

        click(tabs, R.id.clear_filter);
        assertTrue(jobs.isShown() && !tabs.findViewById(R.id.no_job_available).isShown());
        assertEquals(firstLoad, rows(jobs, R.id.job_list_title));
        // 0 is View.VISIBLE: either the state text is shown again or the footer is not visible at
        // all.
        assertTrue(tabs.findViewById(R.id.state_list_text).isShown() || tabs.findViewById(R.id.rl_footer).getVisibility() != 0);
        assertFalse(tabs.findViewById(R.id.state_List).getVisibility() == 0);
    }

    @Test
    public void stateJobsFollowTheStoredStateAfterItChanges() throws Exception {
        RecyclerView state = stateList();
        // Every row names the stored state, Maharashtra; its 7 jobs take page 0 (five, next_page
        // 1) and page 1 (two, next_page -1), and the adapter holds one item beyond the seven.
        assertEquals(new HashSet<>(Arrays.asList("Maharashtra")), new HashSet<>(rows(state, R.id.job_list_state_name)));
        assertEquals(7, allTitles(state).size());
        assertEquals(8, state.getAdapter().getItemCount());

        Pref.setValue(context(), "state_id", "3");
        Pref.setValue(context(), "state_name", "Tamil Nadu");
        // Only the stored preferences change; pausing and resuming the screen is what makes the
        // state page pick up Tamil Nadu.
        controller.pause().resume();
        // the list is scrolled while the new state's answer is on its way
        state.scrollBy(0, -400);
        settle();
        assertEquals("Tamil Nadu", bottom().getMenu().getItem(1).getTitle().toString());
        assertEquals(Arrays.asList("Walk-in: Junior Engineer (Contract)", "Tamil Nadu Police Constable", "Constable Exam Result"),
                allTitles(stateList()));
        int requested = requests("jobList");
        // A second pause and resume with the state unchanged must not reload the list.
        controller.pause().resume();
        settle();
        assertEquals(requested, requests("jobList"));
    }

    /** Page 1's list: the pager page with a state_job_list and no clear-filter button. */
    private RecyclerView stateList() throws InterruptedException {
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        // Page 0 holds a state_job_list as well, together with its clear_filter button, which is
        // why that button tells the two pages apart.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).findViewById(R.id.state_job_list) != null
                    && pager.getChildAt(i).findViewById(R.id.clear_filter) == null) {
                return loaded(pager.getChildAt(i).findViewById(R.id.state_job_list));
            }
        }
    }

    @Test
    public void pagesShowTheirListsAgainWhenTheirViewsAreMadeAnew() throws Exception {
        FragmentManager fragments = tabs.getSupportFragmentManager();
        assertEquals(4, fragments.getFragments().size());
        for (Fragment page : fragments.getFragments()) {
            // Detaching and attaching with commitNow tears down the fragment's view and builds it
            // anew at once, so getView below is the new view.
            fragments.beginTransaction().detach(page).commitNow();
            fragments.beginTransaction().attach(page).commitNow();
            RecyclerView jobs = null;
            for (int id : new int[]{R.id.state_job_list, R.id.rv_admit_card_list, R.id.rv_result_list}) {
                jobs = jobs != null ? jobs : page.getView().findViewById(id);
            }
            // At least two rows must appear again on the rebuilt view.
            assertTrue(rows(loaded(jobs), R.id.job_list_title).size() >= 2);
        }
    }

    @Test
    public void admitCardsAndResultsListTheirCategories() throws Exception {
        assertEquals(Arrays.asList("Railway Group D Admit Card", "Bank PO Prelims Admit Card"),
                rows(list(R.id.rv_admit_card_list), R.id.job_list_title));
        assertEquals(Arrays.asList("Teacher Eligibility Test Result", "Constable Exam Result"),
                rows(list(R.id.rv_result_list), R.id.job_list_title));
    }
}
