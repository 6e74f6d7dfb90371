/*
 * Stand-in for Google Mobile Ads' AdListener: the two events the app listens for.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
