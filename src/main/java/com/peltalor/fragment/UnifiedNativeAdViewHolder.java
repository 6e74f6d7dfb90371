package com.peltalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.peltalor.R;

/**
 * One native ad row. The asset views are looked up once here, not on every bind.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder{
    private UnifiedNativeAdView adView;
    public UnifiedNativeAdView getAdView(){
        return adView;
    }

    /**
     * This only registers the views. It does not fill them with ad content.
     */
    UnifiedNativeAdViewHolder(View view) {
        super(view);
        // Every asset view below is found inside adView, so it must sit within ad_view in the
        // layout.
        adView = view.findViewById(R.id.ad_view);
        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        adView.setMediaView(adView.findViewById(R.id.ad_media));


        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

    }
}
