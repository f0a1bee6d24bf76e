/*
 * Holds three lists of loaded Facebook ads (interstitial, native and banner), each ad wrapped in a
 * bean. ProFaceBookAdFactory adds to them from load callbacks and takes from them when it shows an
 * ad. Storing, taking and pruning all go through DisAdBean helpers. Every method is synchronized
 * on the one instance, so load callbacks and show calls never work on a list at the same time.
 */
package adspace.showpricticead.banfacebook.devlogic;

import adspace.showpricticead.DisAdBean;
import adspace.showpricticead.banfacebook.noradbean.KeyFBBannerDisAdBean;
import adspace.showpricticead.banfacebook.noradbean.MapFBNativeDisAdBean;
import adspace.showpricticead.banfacebook.noradbean.ValueFBInterstitialDisAdBean;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded Facebook ads, each with its placement key and load time, until one is used.
 */
public class FindFBAdDataFactory {
	/**
	 * volatile, so the double-checked locking in getInstance hands other threads only a fully
	 * built instance.
	 */
	private static volatile FindFBAdDataFactory mInstance = null;

	private final List<ValueFBInterstitialDisAdBean> mInterstitialAds = new ArrayList<>();
	private final List<MapFBNativeDisAdBean> mNativeAds = new ArrayList<>();
	private final List<KeyFBBannerDisAdBean> mBannerAds = new ArrayList<>();

	public static FindFBAdDataFactory getInstance() {
		if (mInstance == null) {
			synchronized (FindFBAdDataFactory.class) {
				if (mInstance == null) {
					mInstance = new FindFBAdDataFactory();
				}
			}
		}
		return mInstance;
	}

	private FindFBAdDataFactory() {
	}

	public synchronized void setFBInterstitialAd(InterstitialAd interstitialAd, String key) {
		ValueFBInterstitialDisAdBean bean = new ValueFBInterstitialDisAdBean();
		bean.setInterstitialAd(interstitialAd);
		// The key passed in is the placement key the ad was requested with.
		DisAdBean.keepLoaded(mInterstitialAds, bean, key);
	}

	public synchronized void setFBNativeAd(NativeAd nativeAd, String key) {
		MapFBNativeDisAdBean bean = new MapFBNativeDisAdBean();
		bean.setNativeAd(nativeAd);
		DisAdBean.keepLoaded(mNativeAds, bean, key);
	}

	public synchronized void setFBBannerAd(AdView adView, String key) {
		KeyFBBannerDisAdBean bean = new KeyFBBannerDisAdBean();
		bean.setAdView(adView);
		DisAdBean.keepLoaded(mBannerAds, bean, key);
	}

	public synchronized ValueFBInterstitialDisAdBean takeInterstitialAd() {
		return DisAdBean.takeValid(mInterstitialAds);
	}

	public synchronized MapFBNativeDisAdBean takeNativeAd() {
		return DisAdBean.takeValid(mNativeAds);
	}

	public synchronized KeyFBBannerDisAdBean takeBannerAd() {
		return DisAdBean.takeValid(mBannerAds);
	}

	/**
	 * Drops the entries DisAdBean judges no longer valid from all three lists in one locked step.
	 */
	public synchronized void filterAds() {
		DisAdBean.removeInvalid(mInterstitialAds);
		DisAdBean.removeInvalid(mNativeAds);
		DisAdBean.removeInvalid(mBannerAds);
	}
}
