/*
 * Carries a Google AdView banner as a DisAdBean; the getter returns the last stored view, or null
 * before any set.
 */
package adspace.showpricticead.insadx.titadbean;

import adspace.showpricticead.DisAdBean;

import com.google.android.gms.ads.AdView;

public class KeyAdxBannerDisAdBean extends DisAdBean {
    private AdView mAdView;

    public void setAdView(AdView adView) {
        this.mAdView = adView;
    }

    public AdView getAdView() {
        return mAdView;
    }
}
