/*
 * Carries a Facebook InterstitialAd as a DisAdBean; the getter returns the last stored ad, or null
 * if the setter was never called.
 */
package adspace.showpricticead.banfacebook.noradbean;

import adspace.showpricticead.DisAdBean;

import com.facebook.ads.InterstitialAd;

public class ValueFBInterstitialDisAdBean extends DisAdBean {
	private InterstitialAd mInterstitialAd;

	public void setInterstitialAd(InterstitialAd interstitialAd) {
		this.mInterstitialAd = interstitialAd;
	}

	public InterstitialAd getInterstitialAd() {
		return mInterstitialAd;
	}
}
