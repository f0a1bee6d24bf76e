/*
 * Carries a Facebook NativeAd as a DisAdBean; the getter returns whatever the setter last stored,
 * or null before any set.
 */
package adspace.showpricticead.banfacebook.noradbean;

import adspace.showpricticead.DisAdBean;

import com.facebook.ads.NativeAd;

public class MapFBNativeDisAdBean extends DisAdBean {
	private NativeAd mNativeAd;

	public void setNativeAd(NativeAd nativeAd) {
		this.mNativeAd = nativeAd;
	}

	public NativeAd getNativeAd() {
		return mNativeAd;
	}
}
