/*
 * Static checks that the screens run before sending requests, plus a Retry/Cancel dialog that
 * reports the user's choice through a callback interface.
 */
package com.peltalor.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;

import com.peltalor.R;

/**
 * Input rules and the two-button alert.
 */
public class Utils {

    /**
     * Passwords shorter than this get error_invalid_password.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * The whole string must match Android's email pattern. For example, "not-an-email" and
     * "meera@" fail. A null argument throws rather than returning false.
     */
    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks length only. "new" (3) is below 6 and fails; "secret1" (7) passes. Null throws.
     */
    public static boolean isPasswordValid(String password) {
        return password.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * Shows the message with Retry and Cancel, and hands the choice to the listener.
     */
    public static void showAlert(Activity activity, String message, final GetBuilderClick listener) {
        // The dialog is not cancelable, so the back key cannot close it. One of the two listener
        // methods runs each time it is dismissed.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry calls onPositiveButtonClick.
                        listener.onPositiveButtonClick();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel calls onNegativeButtonClick.
                        listener.onNegativeButtonClick();
                    }
                })
                .show();
    }

    /**
     * Callers implement both methods; neither has a default.
     */
    public interface GetBuilderClick {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }
}
