package com.peltalor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltalor.model.SignInModel;
import com.peltalor.retrofit.RestClient;
import com.peltalor.stub.ApiServer;
import com.peltalor.utils.Pref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the API server stand-in (started once on a free port, the app's base URL
 * setting pointed at it), the host's looper and a few ways to look at screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;
    private static int users;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("peltalor.api.url", server.getBaseUrl());
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected String pref(String key) {
        return Pref.getValue(context(), key, null);
    }

    /** Runs the main looper, with the HTTP calls it waits for, until the condition holds. */
    protected void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settleOnce();
        }
    }

    /** Waits for the list's first answer: its adapter comes with it. */
    protected RecyclerView loaded(RecyclerView list) throws InterruptedException {
        until(() -> list.getAdapter() != null);
        return list;
    }

    /** Runs the main looper for a while, so that answers in flight arrive. */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            settleOnce();
        }
    }

    private void settleOnce() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        Thread.sleep(20);
    }

    /** The controller of the screen started last. */
    protected ActivityController<? extends Activity> controller;

    protected <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controller = started;
        settle();
        return started.get();
    }

    protected <T extends Activity> T start(Class<T> type) throws InterruptedException {
        return start(type, new Intent(context(), type));
    }

    protected String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    /** The alert shown last, while it shows. */
    protected AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected String alertMessage() {
        AlertDialog alert = alert();
        return alert == null ? null : ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for an alert and answers it with its positive button; returns its message. */
    protected String answerAlert() throws InterruptedException {
        until(() -> alert() != null);
        String message = alertMessage();
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return message;
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The texts of the rows' views with this id, as the list shows them now. */
    protected List<String> rows(RecyclerView list, int id) {
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight() > 0 ? list.getHeight() : 800, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text != null && text.isShown()) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** Scrolls the list to its end until no more pages come, and returns every title it showed. */
    protected List<String> allTitles(RecyclerView list) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        int shownBefore = -1;
        while (list.getAdapter().getItemCount() != shownBefore) {
            shownBefore = list.getAdapter().getItemCount();
            for (int position = 0; position < shownBefore; position++) {
                list.scrollToPosition(position);
                for (String title : rows(list, R.id.job_list_title)) {
                    if (!titles.contains(title)) {
                        titles.add(title);
                    }
                }
            }
            settle();
        }
        return titles;
    }

    /** Scrolls to the list's end, row by row back to its top and to its end again, as the next page is on its way. */
    protected void scrollBackAndForth(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        for (int position = last; position >= 0; position--) {
            list.scrollToPosition(position);
            rows(list, R.id.job_list_title);
        }
        list.scrollToPosition(last);
        rows(list, R.id.job_list_title);
    }

    protected int requests(String action) {
        int count = 0;
        synchronized (server.handled) {
            for (String handled : server.handled) {
                count += handled.equals(action) ? 1 : 0;
            }
        }
        return count;
    }

    /** Posts "login" over the app's own API and returns the server's answer. */
    protected SignInModel login(String email, String password) throws Exception {
        return RestClient.getInstance().getApiInterface()
                .attemptToSignIN(text("login"), text(email), text(password), text("")).execute().body();
    }

    /** Signs in over the app's own API and stores the account as SignInActivity does. */
    protected SignInModel.DataBean signIn(String email, String password) throws Exception {
        SignInModel.DataBean account = login(email, password).getData();
        store(account);
        return account;
    }

    /** Registers a new user over the app's own API and stores the account. */
    protected String registerUser() throws Exception {
        String email = "user" + (++users) + "." + System.nanoTime() + "@example.com";
        SignInModel.DataBean account = RestClient.getInstance().getApiInterface()
                .attemptToRegister(text("registration"), text("Ravi Kumar"), text(email), text("+919812345678"),
                        text("secret1"), text(""), text("2")).execute().body().getData();
        store(account);
        Pref.setValue(context(), "state_name", "Karnataka");
        return email;
    }

    private void store(SignInModel.DataBean account) {
        Pref.setValue(context(), "userid", account.getUser_id());
        Pref.setValue(context(), "full_name", account.getFull_name());
        Pref.setValue(context(), "email", account.getEmail());
        Pref.setValue(context(), "auth_token", account.getAuth_token());
        Pref.setValue(context(), "state_id", account.getState_id());
        Pref.setValue(context(), "category_id", account.getCategory_ids());
        Pref.setValue(context(), "qualification_id", account.getQualification_ids());
        Pref.setValue(context(), "app_notification", account.getApp_notification());
        Pref.setValue(context(), "email_notification", account.getEmail_notification());
        Pref.setValue(context(), "state_name", "Maharashtra");
    }

    protected static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
