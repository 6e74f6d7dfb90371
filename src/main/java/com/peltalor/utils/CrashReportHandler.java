package com.peltalor.utils;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Records an uncaught exception's stack trace as a crash report in the app's files
 * (crash_reports/), then hands it on to the handler that was the default before.
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    private static Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashReportHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /**
     * Called by every screen; the handler is installed once.
     */
    public static void attach(Activity activity) {
        context = activity.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashReportHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        File folder = new File(context.getFilesDir(), "crash_reports");
        folder.mkdirs();
        try (PrintWriter report = new PrintWriter(new FileWriter(new File(folder, "crash_" + System.currentTimeMillis() + ".txt")))) {
            report.println("Thread: " + thread.getName());
            error.printStackTrace(report);
        } catch (IOException e) {
            Logger.e("crash report not written: " + e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
