/*
 * Covers the banner ads' life cycle on two screens, the app's uncaught-exception handling, and the
 * failure path of RetrofitCallback. The crash test sets its own default handler before the app
 * starts, expects the app to wrap it, then calls whatever handler is default and checks that one
 * report file exists before the wrapped handler runs. The network test aims a Retrofit client at a
 * port just closed, so the call fails and the callback must close the progress dialog and report
 * the network error.
 */
package com.peltalor;

import android.app.ProgressDialog;
import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.peltalor.activity.JobDetailActivity;
import com.peltalor.activity.SignInActivity;
import com.peltalor.activity.TermsOfServiceActivity;
import com.peltalor.model.StateListModel;
import com.peltalor.retrofit.ApiInterface;
import com.peltalor.retrofit.RetrofitCallback;
import com.peltalor.utils.Logger;

import org.junit.Test;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Jobs 20 and 22, and the failure path every request rests on. */
public class PlatformTest extends AppTest {

    @Test
    public void bannersAreLoadedAndDestroyedThroughTheScreens() throws Exception {
        signIn("asha@example.com", "asha1234");
        JobDetailActivity screen = start(JobDetailActivity.class, new Intent(context(), JobDetailActivity.class).putExtra("job_id", "2"));
        // Each of the three banners holds one child while the screen lives; destroying the screen
        // through the controller must leave each one empty.
        AdView[] banners = {screen.findViewById(R.id.adView_one), screen.findViewById(R.id.adView_two), screen.findViewById(R.id.adView_three)};
        for (AdView banner : banners) {
            assertEquals(1, banner.getChildCount());
        }
        controller.pause().stop().destroy();
        for (AdView banner : banners) {
            assertEquals(0, banner.getChildCount());
        }
        TermsOfServiceActivity page = start(TermsOfServiceActivity.class, new Intent(context(), TermsOfServiceActivity.class)
                .putExtra("Link", "https://jobs.example.gov/").putExtra("Title", "Jobs"));
        assertEquals(1, ((AdView) page.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void anUncaughtExceptionIsRecordedOnceBeforeThePreviousHandlerRuns() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<String> handedOn = new ArrayList<>();
        File reports = new File(context().getFilesDir(), "crash_reports");
        try {
            // The handler records the message plus the number of report files at the moment it
            // runs, so "screen broke1" proves the report was written before the handler was handed
            // on.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) ->
                    handedOn.add(error.getMessage() + (reports.list() == null ? 0 : reports.list().length)));
            // Starting the sign-in screen twice checks that setting up the handler again does not
            // record or hand on the crash twice: one file, one call.
            start(SignInActivity.class);
            start(SignInActivity.class);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("screen broke"));
        } finally {
            // The default handler is JVM-wide, so it is restored even if the test fails, keeping
            // later tests off this one.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
        assertEquals(1, reports.list().length);
        assertTrue(new String(Files.readAllBytes(reports.listFiles()[0].toPath())).contains("IllegalStateException: screen broke"));
        assertEquals(List.of("screen broke1"), handedOn);
    }

    @Test
    public void anUnreachableServerDismissesTheDialogAndTellsTheUser() throws Exception {
        SignInActivity screen = start(SignInActivity.class);
        int closedPort;
        // Binding port 0 yields a free port, and closing the socket at once leaves nothing
        // listening on it, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiInterface unreachable = new Retrofit.Builder().baseUrl("http://localhost:" + closedPort + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        ProgressDialog dialog = Logger.CustomProgressDialog(screen);
        unreachable.StateList(text("getConfigVar")).enqueue(new RetrofitCallback<StateListModel>(screen, dialog) {
            @Override
            public void onSuccess(StateListModel response) {
                fail("no answer can come");
            }
        });
        // The dialog shows while the call is in flight; the failure path must dismiss it and show
        // network_error in an alert without finishing the screen.
        assertTrue(dialog.isShowing());
        until(() -> !dialog.isShowing());
        assertEquals(screen.getString(R.string.network_error), alertMessage());
        assertFalse(screen.isFinishing());
    }
}
