/*
 * Requests Facebook interstitial and native ads with placement keys from ProStrategyParserHelp,
 * and on a successful load hands each ad and its key to FindFBAdDataFactory; banners are requested
 * through TcpFBBannerAdRequest. Each show method takes one stored ad, replaces its listener with
 * one that forwards events to the caller tagged FaceBook, and returns false when nothing is
 * stored. Loading and showing are separate steps, so a show call only succeeds after an earlier
 * load has finished.
 */
package adspace.showpricticead.banfacebook.devlogic;

import adspace.advotheract.OnBannerAdListener;
import adspace.advotheract.OnNativeAdListener;
import adspace.moreinteraction.brostrategy.ProStrategyParserHelp;
import adspace.showpricticead.LetOnInterstitialAdListener;
import adspace.showpricticead.UseAdFactory;
import adspace.showpricticead.banfacebook.noradbean.KeyFBBannerDisAdBean;
import adspace.showpricticead.banfacebook.noradbean.MapFBNativeDisAdBean;
import adspace.showpricticead.banfacebook.noradbean.ValueFBInterstitialDisAdBean;
import adspace.showpricticead.banfacebook.proadrequest.TcpFBBannerAdRequest;
import adspace.showpricticead.insadx.harlogic.BroMesAdxAdFactory;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Loads Facebook ads and shows those that FindFBAdDataFactory keeps. Native and interstitial ads
 * are requested here; banners through TcpFBBannerAdRequest.
 */
public class ProFaceBookAdFactory {
	private static final String TAG = "FBAdTest";
	/**
	 * volatile, so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile ProFaceBookAdFactory mInstance = null;

	public static ProFaceBookAdFactory getInstance() {
		if (mInstance == null) {
			synchronized (ProFaceBookAdFactory.class) {
				if (mInstance == null) {
					mInstance = new ProFaceBookAdFactory();
				}
			}
		}
		return mInstance;
	}

	private ProFaceBookAdFactory() {
	}

	public void filterAds() {
		FindFBAdDataFactory.getInstance().filterAds();
	}

	/**
	 * Requests each ad type with its first placement key.
	 */
	public void loadFaceBookAdWithFirstTime(Context context) {
		load(context, true);
	}

	/**
	 * Requests each ad type with its backup placement key.
	 */
	public void loadFaceBookOtherAds(Context context) {
		load(context, false);
	}

	private void load(Context context, boolean first) {
		// The three requests start one after another without waiting, and each finishes on its own
		// callback.
		requestInterstitialAd(context, ProStrategyParserHelp.getFBIntKey(context, first));
		requestNativeAd(context, ProStrategyParserHelp.getFBNativeKey(context, first));
		TcpFBBannerAdRequest.getInstance().request(context, ProStrategyParserHelp.getFBBannerKey(context, first));
	}

	private void requestInterstitialAd(Context context, final String key) {
		final InterstitialAd interstitialAd = new InterstitialAd(context, key);
		interstitialAd.setAdListener(new AbstractAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// A failed load is only logged and nothing is stored, so a later show call just
				// finds no ad.
				Log.d(TAG, "interstitial ad Load fail : " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// The ad captured by this listener is the one stored, together with the key it was
				// requested with.
				FindFBAdDataFactory.getInstance().setFBInterstitialAd(interstitialAd, key);
			}
		});
		interstitialAd.loadAd();
	}

	private void requestNativeAd(Context context, final String key) {
		final NativeAd nativeAd = new NativeAd(context, key);
		nativeAd.setAdListener(new AbstractAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.d(TAG, "native ad Load fail : " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				FindFBAdDataFactory.getInstance().setFBNativeAd(nativeAd, key);
			}
		});
		nativeAd.loadAd();
	}

	public boolean showFBInterstitialAd(final LetOnInterstitialAdListener listener) {
		ValueFBInterstitialDisAdBean bean = FindFBAdDataFactory.getInstance().takeInterstitialAd();
		// A null bean means no usable interstitial is held, and false tells the caller nothing was
		// shown.
		if (bean == null) {
			return false;
		}
		// This replaces the listener set at load time, so load errors are no longer logged and
		// display, click and dismiss events go to the caller instead.
		bean.getInterstitialAd().setAdListener(new AbstractAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				listener.onAdShow(UseAdFactory.ADType.FaceBook);
			}

			@Override
			public void onAdClicked(Ad ad) {
				listener.onAdClick(UseAdFactory.ADType.FaceBook);
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				listener.onAdDismiss(UseAdFactory.ADType.FaceBook);
			}
		});
		// The result is whatever the SDK's show returns, so false here can also mean a stored ad
		// that did not display.
		return bean.getInterstitialAd().show();
	}

	public boolean showFBNativeAd(Context context, RelativeLayout adParent, final OnNativeAdListener listener) {
		MapFBNativeDisAdBean bean = FindFBAdDataFactory.getInstance().takeNativeAd();
		if (bean == null) {
			return false;
		}
		bean.getNativeAd().setAdListener(new AbstractAdListener() {
			@Override
			public void onAdClicked(Ad ad) {
				listener.onAdClick(UseAdFactory.ADType.FaceBook);
			}
		});
		// NativeAdView.render builds the view from the loaded ad, and putAdView clears the
		// container before adding it.
		BroMesAdxAdFactory.putAdView(adParent, NativeAdView.render(context, bean.getNativeAd()));
		// Shown is reported as soon as the view is added, not when it actually appears on screen.
		listener.onAdShow(UseAdFactory.ADType.FaceBook);
		return true;
	}

	public boolean showFBBannerAd(Context context, RelativeLayout adParent, final OnBannerAdListener listener) {
		KeyFBBannerDisAdBean bean = FindFBAdDataFactory.getInstance().takeBannerAd();
		if (bean == null) {
			return false;
		}
		bean.getAdView().setAdListener(new AbstractAdListener() {
			@Override
			public void onAdClicked(Ad ad) {
				listener.onAdClick(UseAdFactory.ADType.FaceBook);
			}
		});
		BroMesAdxAdFactory.putAdView(adParent, bean.getAdView());
		// As with native ads, shown is reported right after the view is added.
		listener.onAdShow(UseAdFactory.ADType.FaceBook);
		return true;
	}
}
