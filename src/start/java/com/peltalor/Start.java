/*
 * Runs as a JUnit test under Robolectric with native graphics on a 360x640 dp xxhdpi screen. It
 * starts ApiServer, runs the launcher activity, advances the main looper past the splash delay,
 * then runs the activity the splash started. After letting pending work finish it lays out and
 * draws that screen, prints its texts and writes the PNG.
 */
package com.peltalor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltalor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API server stand-in on the port "peltalor.api.port" names and launches the app in
 * Robolectric as the launcher does: the MAIN/LAUNCHER intent, the splash's delay, then the screen
 * the splash asked for. Prints that screen's name and visible texts and saves a screenshot in
 * target/start-screen.png. Not part of the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void launch() throws Exception {
        // Port 8080 by default, the same as RestClient's default base URL, so with neither
        // property set the app's calls reach this server.
        ApiServer server = ApiServer.start(Integer.parseInt(System.getProperty("peltalor.api.port", "8080")));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.peltalor");
        // setup() drives the activity through create, start, postCreate and resume, as a real
        // launch would.
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // Moves the main looper's clock forward 2 seconds so the splash's delayed start runs. If
        // that delay were longer, next would be null and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // About 2 seconds of real time spread over 40 rounds. Each idle runs what background work,
        // such as a network callback, has posted to the main thread, so the final screen reflects
        // server answers.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        // 1080x1920 px is 360x640 dp at xxhdpi's factor of 3, matching the configured qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // Same size as the layout, so the whole window is drawn once.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        // Runs only when the steps above finish; an exception earlier leaves the server running.
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Turns the intent's component name into the activity class for buildActivity. An intent
        // without a component throws here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Walks the view tree depth first and prints each shown TextView's text, or its hint when the
     * text is empty. A hidden view's whole subtree is skipped.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
