/*
 * Holds three lists of loaded ADX ads (interstitial, native express and banner), each ad wrapped
 * in a bean with its placement key. The request classes add to them and BroMesAdxAdFactory takes
 * from them. All work on the lists goes through DisAdBean helpers, and every method is
 * synchronized on the single instance so adding, taking and pruning never overlap.
 */
package adspace.showpricticead.insadx.harlogic;

import adspace.showpricticead.DisAdBean;
import adspace.showpricticead.insadx.titadbean.KeyAdxBannerDisAdBean;
import adspace.showpricticead.insadx.titadbean.ListAdxInterstitialDisAdBean;
import adspace.showpricticead.insadx.titadbean.ViewAdxNativeDisAdBean;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded ADX ads, each with its placement key and load time, until one is used.
 */
public class CloseAdxAdDataFactory {
	/**
	 * volatile, so getInstance's double-checked locking never hands out a partly built instance.
	 */
	private static volatile CloseAdxAdDataFactory mInstance = null;

	private final List<ListAdxInterstitialDisAdBean> mInterstitialAds = new ArrayList<>();
	private final List<ViewAdxNativeDisAdBean> mNativeAds = new ArrayList<>();
	private final List<KeyAdxBannerDisAdBean> mBannerAds = new ArrayList<>();

	public static CloseAdxAdDataFactory getInstance() {
		if (mInstance == null) {
			synchronized (CloseAdxAdDataFactory.class) {
				if (mInstance == null) {
					mInstance = new CloseAdxAdDataFactory();
				}
			}
		}
		return mInstance;
	}

	private CloseAdxAdDataFactory() {
	}

	public synchronized void setAdxInterstitialAdForKey(InterstitialAd interstitialAd, String key) {
		ListAdxInterstitialDisAdBean bean = new ListAdxInterstitialDisAdBean();
		bean.setInterstitialAd(interstitialAd);
		DisAdBean.keepLoaded(mInterstitialAds, bean, key);
	}

	/**
	 * Unlike the other two setters, this one stores a NativeExpressAdView, which is itself the
	 * view that gets shown.
	 */
	public synchronized void setAdxNativeAd(NativeExpressAdView nativeAd, String key) {
		ViewAdxNativeDisAdBean bean = new ViewAdxNativeDisAdBean();
		bean.setNativeAd(nativeAd);
		DisAdBean.keepLoaded(mNativeAds, bean, key);
	}

	public synchronized void setAdxBannerAdForKey(AdView adView, String key) {
		KeyAdxBannerDisAdBean bean = new KeyAdxBannerDisAdBean();
		bean.setAdView(adView);
		DisAdBean.keepLoaded(mBannerAds, bean, key);
	}

	public synchronized ListAdxInterstitialDisAdBean takeInterstitialAd() {
		return DisAdBean.takeValid(mInterstitialAds);
	}

	public synchronized ViewAdxNativeDisAdBean takeNativeAd() {
		return DisAdBean.takeValid(mNativeAds);
	}

	public synchronized KeyAdxBannerDisAdBean takeBannerAd() {
		return DisAdBean.takeValid(mBannerAds);
	}

	/**
	 * Prunes all three lists in one locked step, so no take can run partway through.
	 */
	public synchronized void filterAds() {
		DisAdBean.removeInvalid(mInterstitialAds);
		DisAdBean.removeInvalid(mNativeAds);
		DisAdBean.removeInvalid(mBannerAds);
	}
}
