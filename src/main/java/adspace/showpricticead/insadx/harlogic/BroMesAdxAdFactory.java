/*
 * Starts ADX interstitial, native and banner requests through three request singletons, using keys
 * from ProStrategyParserHelp, and shows the ads that CloseAdxAdDataFactory holds. Each show method
 * takes one stored ad, swaps in an AdListener that reports events to the caller tagged ADX, places
 * views through putAdView, and returns false only when no ad is stored. ProFaceBookAdFactory also
 * uses putAdView for its Facebook views.
 */
package adspace.showpricticead.insadx.harlogic;

import adspace.advotheract.OnBannerAdListener;
import adspace.advotheract.OnNativeAdListener;
import adspace.moreinteraction.brostrategy.ProStrategyParserHelp;
import adspace.showpricticead.LetOnInterstitialAdListener;
import adspace.showpricticead.UseAdFactory;
import adspace.showpricticead.insadx.titadbean.KeyAdxBannerDisAdBean;
import adspace.showpricticead.insadx.titadbean.ListAdxInterstitialDisAdBean;
import adspace.showpricticead.insadx.titadbean.ViewAdxNativeDisAdBean;
import adspace.showpricticead.insadx.woradrequest.BarAdxInterstitialAdRequest;
import adspace.showpricticead.insadx.woradrequest.IntAdxNativeAdRequest;
import adspace.showpricticead.insadx.woradrequest.ShowAdxBannerAdRequest;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Loads ADX ads through the request classes and shows those that CloseAdxAdDataFactory keeps.
 */
public class BroMesAdxAdFactory {
	/**
	 * volatile, so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile BroMesAdxAdFactory mInstance = null;

	public static BroMesAdxAdFactory getInstance() {
		if (mInstance == null) {
			synchronized (BroMesAdxAdFactory.class) {
				if (mInstance == null) {
					mInstance = new BroMesAdxAdFactory();
				}
			}
		}
		return mInstance;
	}

	private BroMesAdxAdFactory() {
	}

	public void filterAds() {
		CloseAdxAdDataFactory.getInstance().filterAds();
	}

	/**
	 * Requests each ad type with its first placement key.
	 */
	public void loadAdxAdWithFirstTime(Context context) {
		load(context, true);
	}

	/**
	 * Requests each ad type with its backup placement key.
	 */
	public void loadOtherAds(Context context) {
		load(context, false);
	}

	private void load(Context context, boolean first) {
		// The native request goes through requestAd while the other two use request; all three
		// start without waiting for each other.
		BarAdxInterstitialAdRequest.getInstance().request(context, ProStrategyParserHelp.getAdxIntKey(context, first));
		IntAdxNativeAdRequest.getInstance().requestAd(context, ProStrategyParserHelp.getAdxNativeKey(context, first));
		ShowAdxBannerAdRequest.getInstance().request(context, ProStrategyParserHelp.getAdxBannerKey(context, first));
	}

	public boolean showAdxInterstitialAd(Context context, final LetOnInterstitialAdListener listener) {
		ListAdxInterstitialDisAdBean bean = CloseAdxAdDataFactory.getInstance().takeInterstitialAd();
		if (bean == null) {
			return false;
		}
		bean.getInterstitialAd().setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
				listener.onAdShow(UseAdFactory.ADType.ADX);
			}

			@Override
			public void onAdLeftApplication() {
				// Leaving the app is what gets reported as a click.
				listener.onAdClick(UseAdFactory.ADType.ADX);
			}

			@Override
			public void onAdClosed() {
				listener.onAdDismiss(UseAdFactory.ADType.ADX);
			}
		});
		// Unlike the Facebook path, true is returned once an ad was taken, whatever show itself
		// does.
		bean.getInterstitialAd().show();
		return true;
	}

	public boolean showAdxNativeAd(Context context, RelativeLayout adParent, final OnNativeAdListener listener) {
		ViewAdxNativeDisAdBean bean = CloseAdxAdDataFactory.getInstance().takeNativeAd();
		if (bean == null) {
			return false;
		}
		bean.getNativeAd().setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				listener.onAdClick(UseAdFactory.ADType.ADX);
			}
		});
		putAdView(adParent, bean.getNativeAd());
		// Shown is reported right after the view is added, before the ad is drawn on screen.
		listener.onAdShow(UseAdFactory.ADType.ADX);
		return true;
	}

	public boolean showAdxBannerAd(Context context, RelativeLayout adParent, final OnBannerAdListener listener) {
		KeyAdxBannerDisAdBean bean = CloseAdxAdDataFactory.getInstance().takeBannerAd();
		if (bean == null) {
			return false;
		}
		bean.getAdView().setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				listener.onAdClick(UseAdFactory.ADType.ADX);
			}
		});
		putAdView(adParent, bean.getAdView());
		listener.onAdShow(UseAdFactory.ADType.ADX);
		return true;
	}

	/**
	 * The ad view takes the place of whatever the container showed.
	 */
	public static void putAdView(RelativeLayout adParent, View adView) {
		// Clearing first keeps a single ad in the container. A view that still has another parent
		// would make addView throw.
		adParent.removeAllViews();
		adParent.addView(adView);
	}
}
