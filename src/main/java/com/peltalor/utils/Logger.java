package com.peltalor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.peltalor.R;

/**
 * Logging, the progress dialog and the message dialogs the screens share.
 */
public class Logger {

    private static final String TAG = "peltalor";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * Returns the dialog unshown: RetrofitCallback (or the caller) shows and dismisses it.
     */
    public static ProgressDialog CustomProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.please_wait));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A validation message with an OK button.
     */
    public static void SuccessDialog(Context context, String message) {
        alertshow(message, context);
    }

    /**
     * A message from the server with an OK button.
     */
    public static void alertshow(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * A success message from the server; OK closes the screen.
     */
    public static void SuccessDialog_alert(String message, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
