/*
 * Carries a Google InterstitialAd as a DisAdBean; the getter returns the last stored ad, or null
 * before the setter runs, and the setter also writes a log line.
 */
package adspace.showpricticead.insadx.titadbean;

import adspace.showpricticead.DisAdBean;

import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

public class ListAdxInterstitialDisAdBean extends DisAdBean {
    private InterstitialAd mInterstitialAd;

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        Log.i("TAG", "Parallel Space Free - admodule");
        mInterstitialAd = interstitialAd;
    }

    public InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }
}
