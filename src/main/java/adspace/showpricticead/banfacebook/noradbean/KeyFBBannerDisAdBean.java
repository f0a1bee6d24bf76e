/*
 * Holds a loaded Facebook banner AdView, and reports it usable only while a view has been set and
 * the SDK has not invalidated it.
 */
package adspace.showpricticead.banfacebook.noradbean;

import adspace.showpricticead.DisAdBean;

import android.util.Log;

import com.facebook.ads.AdView;

public class KeyFBBannerDisAdBean extends DisAdBean {
	private AdView mAdView;

	@Override
	public boolean isAdValid() {
		Log.i("TAG", "Parallel Space Free - admodule");
		return mAdView != null && !mAdView.isAdInvalidated();
	}

	public void setAdView(AdView adView) {
		this.mAdView = adView;
	}

	public AdView getAdView() {
		return mAdView;
	}
}
