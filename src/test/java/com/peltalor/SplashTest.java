/*
 * Builds the splash screen under Robolectric and advances the main looper by hand. The delayed
 * routing is checked on both sides of its two-second mark, with and without a stored user, and
 * with the network reported as down.
 */
package com.peltalor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.peltalor.activity.SplashActivity;
import com.peltalor.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash routes by the stored user after 2 s, or shows the offline alert. */
public class SplashTest extends AppTest {

    private SplashActivity splash() {
        // setup takes the activity through create, start and resume, so the delayed routing is
        // already scheduled when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void withoutStoredUserOpensSignInAfterTheDelay() {
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 1900 ms passes with nothing started, and 200 ms more, 2100 in all, crosses the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(".activity.SignInActivity", nextStarted(splash));
    }

    @Test
    public void withStoredUserOpensTabs() {
        Pref.setValue(context(), "userid", "1");
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(".activity.TabActivity", nextStarted(splash));
    }

    @Test
    public void offlineShowsTheAlertAndRetryChecksAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the working network can be put back before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = splash();
        // Three seconds is past the normal delay, yet offline nothing is started and only the
        // alert is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(context().getString(R.string.nointernet), alertMessage());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The positive button runs the check again, which now sees the restored network and, with
        // no stored user, routes to sign-in.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(".activity.SignInActivity", nextStarted(splash));
    }
}
