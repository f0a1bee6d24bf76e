// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

/**
 * Ad events; every callback runs on the main thread.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
