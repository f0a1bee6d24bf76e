// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

/**
 * Every callback does nothing; subclasses take the ones they need.
 */
public abstract class AbstractAdListener implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
