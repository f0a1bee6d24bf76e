// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad's data; NativeAdView renders it.
 */
public class NativeAd implements Ad {
    private final String mPlacementId;
    private AdListener mAdListener;

    public NativeAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    AdListener getAdListener() {
        return mAdListener;
    }

    public void loadAd() {
        AdLoader.load(this, mPlacementId, mAdListener);
    }
}
