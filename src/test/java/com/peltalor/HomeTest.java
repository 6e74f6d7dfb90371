/*
 * Drives HomeActivity against the ApiServer that AppTest starts. Each test signs in, opens the
 * home screen and waits until both the job list and the state spinner have adapters, so every test
 * begins with the first page shown and the spinner filled. The tests then check paging through
 * every job, the filter panel with the drawer's home and settings items, and the push-topic
 * subscription and notification clearing that a broadcast and a resume trigger.
 */
package com.peltalor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Spinner;

import com.peltalor.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19 and 21: the standalone home list, and its push topic and notifications. */
public class HomeTest extends AppTest {

    private HomeActivity home;

    @Before
    public void signedIn() throws Exception {
        signIn("asha@example.com", "asha1234");
        home = start(HomeActivity.class);
        loaded(home.findViewById(R.id.jobListRecyclerView));
        // The spinner is awaited on its own because loaded only checks the job list's adapter; the
        // filter test needs the spinner filled before it picks a state.
        until(() -> ((Spinner) home.findViewById(R.id.state_List)).getAdapter() != null);
    }

    @Test
    public void listsAllJobsPageByPage() throws Exception {
        RecyclerView jobs = home.findViewById(R.id.jobListRecyclerView);
        assertEquals("Probationary Officer, State Bank", rows(jobs, R.id.job_list_title).get(0));
        // Scrolling to the end and back while the next page is in flight, then again after it
        // lands, hits the paging trigger more than once; the adapter must still end at 18 items,
        // so a page may not be appended twice.
        scrollBackAndForth(jobs);
        settle();
        scrollBackAndForth(jobs);
        // Counting distinct titles and adapter items separately checks both that all 18 jobs
        // appear and that no row is duplicated.
        assertEquals(18, new HashSet<>(allTitles(jobs)).size());
        assertEquals(18, jobs.getAdapter().getItemCount());
    }

    @Test
    public void filterPanelNarrowsTheListAndHomeReloadsAll() throws Exception {
        RecyclerView jobs = home.findViewById(R.id.jobListRecyclerView);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter_action, 0);
        // The state text opens the spinner; position 0 is the state whose seven jobs the assertion
        // below expects in order.
        click(home, R.id.state_list_text);
        ((Spinner) home.findViewById(R.id.state_List)).setSelection(0);
        settle();
        click(home, R.id.job_list_filter);
        // seven Maharashtra jobs: the second page keeps the filter
        assertEquals(Arrays.asList("Probationary Officer, State Bank", "Bank Clerk Recruitment", "Railway Group D Posts",
                "Assistant Loco Pilot", "Primary Teacher Recruitment", "Walk-in: Staff Nurse, District Hospital",
                "Army Clerk Rally"), allTitles(jobs));

        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Home reloads into the same RecyclerView, so 18 distinct titles again show that the
        // filter was dropped.
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
        settle();
        assertEquals(18, new HashSet<>(allTitles(jobs)).size());
        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        assertEquals(".activity.SettingActivity", nextStarted(home));
    }

    @Test
    public void registrationCompleteSubscribesToGlobalAndResumingClearsNotifications() throws Exception {
        controller.pause().resume();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("registrationComplete"));
        settle();
        // Exactly one matching log line is expected, so the extra pause and resume before the
        // broadcast must not cause a second subscription.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseMessaging").stream().filter(log -> log.msg.contains("topic global")).count());

        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting notification 7 makes the manager hold one; the next resume is expected to clear
        // them all, leaving zero.
        notifications.notify(7, new Notification());
        assertEquals(1, shadowOf(notifications).size());
        controller.pause().resume();
        assertEquals(0, shadowOf(notifications).size());
    }
}
