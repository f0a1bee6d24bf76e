/*
 * Carries a Google NativeExpressAdView as a DisAdBean; the getter returns the view the setter last
 * stored, or null before that.
 */
package adspace.showpricticead.insadx.titadbean;

import adspace.showpricticead.DisAdBean;

import android.util.Log;

import com.google.android.gms.ads.NativeExpressAdView;

/**
 * 专门处理获取结果的数据类
 */

public class ViewAdxNativeDisAdBean extends DisAdBean {
	private NativeExpressAdView mNativeAd;
	private String mKey;

	public void setNativeAd(NativeExpressAdView nativeAd) {
		this.mNativeAd = nativeAd;
		Log.i("TAG", "Parallel Space Free - admodule");
	}

	public NativeExpressAdView getNativeAd() {
		return mNativeAd;
	}

}
