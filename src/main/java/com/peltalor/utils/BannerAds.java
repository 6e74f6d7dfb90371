package com.peltalor.utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.peltalor.R;

/**
 * Sets up a screen's banner AdView and loads it; the callers keep no instance.
 */
public class BannerAds {

    public BannerAds(AdView adView) {
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adView.getContext().getString(R.string.banner_home_footer));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
