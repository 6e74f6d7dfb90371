package com.peltalor.retrofit;

import android.app.ProgressDialog;
import android.content.Context;

import com.peltalor.R;
import com.peltalor.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the progress dialog (when there is one) while the call runs, dismisses it when the call
 * ends, hands a successful body to onSuccess and tells the user when the call failed.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    private final Context context;
    private final ProgressDialog dialog;

    public RetrofitCallback(Context context, ProgressDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public abstract void onSuccess(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismiss();
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            Logger.alertshow(context.getString(R.string.server_error), context);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        dismiss();
        Logger.e("request failed: " + error);
        Logger.alertshow(context.getString(R.string.network_error), context);
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
