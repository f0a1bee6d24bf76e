/*
 * Routes ad requests to two network-specific factories, BroMesAdxAdFactory and
 * ProFaceBookAdFactory, through one lazily created singleton. Each show method picks a factory by
 * ADType, or for interstitials by a percentage split. The All type tries ProFaceBookAdFactory
 * before BroMesAdxAdFactory. When a typed show fails, loadAllAds refills both factories, but only
 * if DisAdTimeHelper reports that enough time has passed since the last request. Loading filters
 * each factory first, then runs the first-time loads and then the other loads, and finally records
 * the request time.
 */
package adspace.showpricticead;

import adspace.advotheract.OnBannerAdListener;
import adspace.advotheract.OnNativeAdListener;
import adspace.moreinteraction.lowutils.DisAdTimeHelper;
import adspace.showpricticead.banfacebook.devlogic.ProFaceBookAdFactory;
import adspace.showpricticead.insadx.harlogic.BroMesAdxAdFactory;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.Random;

public class UseAdFactory {

	/**
	 * All means ProFaceBookAdFactory is tried first, with BroMesAdxAdFactory as the fallback. The
	 * other two values use a single factory.
	 */
	public enum ADType {
		All,
		ADX,
		FaceBook,
	}

	/**
	 * Declared volatile so that a thread seeing a non-null reference in the unsynchronized first
	 * check also sees a fully built instance.
	 */
	private static volatile UseAdFactory mInstance = null;

	public static UseAdFactory getInstance() {

		if (mInstance == null) {
			synchronized (UseAdFactory.class) {
				if (mInstance == null) {
					mInstance = new UseAdFactory();
				}
			}
		} else {
			Log.i("TAG", "Parallel Space Free - admodule");
		}
		return mInstance;
	}

	private UseAdFactory() {
	}

	public void filterAds() {
		BroMesAdxAdFactory.getInstance().filterAds();
		ProFaceBookAdFactory.getInstance().filterAds();
	}

	public void loadAdsWithFirstTime(Context context) {
		Log.d("ADLoad", "First Ad loading start");
		BroMesAdxAdFactory.getInstance().loadAdxAdWithFirstTime(context);
		ProFaceBookAdFactory.getInstance().loadFaceBookAdWithFirstTime(context);
	}

	/**
	 * Runs the FaceBook factory first, the reverse of the order in loadAdsWithFirstTime.
	 */
	public void loadOtherAds(Context context) {
		Log.d("ADLoad", "other Ad loading start");
		ProFaceBookAdFactory.getInstance().loadFaceBookOtherAds(context);
		BroMesAdxAdFactory.getInstance().loadOtherAds(context);
	}

	public void reloadAds() {

	}

	public void loadAllAds(Context context) {

		// The gap check guards the whole block, so a call made inside the gap does nothing at all.
		// The time is stamped only after both loading passes have been started.
		if (DisAdTimeHelper.isAdRequestTimeGapOK()) {
			filterAds();
			Log.d("ADLoad", "All Ad loading start");
			loadAdsWithFirstTime(context);
			loadOtherAds(context);
			DisAdTimeHelper.setLastRequestAdTime(System.currentTimeMillis());
		}

	}

	/**
	 * Returns whether an ad was shown. On false it calls loadAllAds, which is still subject to the
	 * request-time gap. A null adType makes the switch throw a NullPointerException.
	 */
	public boolean showInterstitialAdWithType(Context context, ADType adType,
			LetOnInterstitialAdListener listener) {
		boolean isShowSuccess = false;

		switch (adType) {
		case All:
			isShowSuccess = ProFaceBookAdFactory.getInstance()
					.showFBInterstitialAd(listener);
			if (!isShowSuccess) {
				isShowSuccess = BroMesAdxAdFactory.getInstance()
						.showAdxInterstitialAd(context, listener);
			}
			break;
		case FaceBook:
			isShowSuccess = ProFaceBookAdFactory.getInstance()
					.showFBInterstitialAd(listener);
			break;
		case ADX:
			isShowSuccess = BroMesAdxAdFactory.getInstance()
					.showAdxInterstitialAd(context, listener);
			break;
		default:
			break;
		}

		if (!isShowSuccess) {
			loadAllAds(context);
		}

		return isShowSuccess;

	}

	/**
	 * fbScale is a percentage. A value of 100 or more tries only ProFaceBookAdFactory, 0 or less
	 * tries only BroMesAdxAdFactory, and values in between split at random. Unlike the typed
	 * methods, a failure here does not call loadAllAds.
	 */
	public boolean showInterstitialAdWithFBScale(Context context,
			int fbScale,
			LetOnInterstitialAdListener listener) {

		boolean isShowSuccess = false;

		if (fbScale >= 100) {
			isShowSuccess = ProFaceBookAdFactory.getInstance()
					.showFBInterstitialAd(listener);
		} else if (fbScale <= 0) {
			isShowSuccess = BroMesAdxAdFactory.getInstance()
					.showAdxInterstitialAd(context, listener);
		} else {
			Random random = new Random();
			// r is uniform over 0 to 99. With fbScale 30, r from 0 to 29 tries FaceBook first, and
			// r from 30 to 99 goes straight to ADX.
			int r = random.nextInt(100);
			// Facebook is tried with a probability of fbScale percent
			if (r < fbScale) {
				isShowSuccess = ProFaceBookAdFactory.getInstance()
						.showFBInterstitialAd(listener);
				// Only the FaceBook branch falls back to ADX; an ADX miss in the else branch is
				// not retried.
				if (!isShowSuccess) {
					isShowSuccess = BroMesAdxAdFactory.getInstance()
							.showAdxInterstitialAd(context, listener);
				}
			} else {
				isShowSuccess = BroMesAdxAdFactory.getInstance()
						.showAdxInterstitialAd(context, listener);
			}
		}

		return isShowSuccess;

	}

	/**
	 * Uses the same selection and reload-on-failure as showInterstitialAdWithType, and passes the
	 * parent layout to each factory.
	 */
	public boolean showNativeAdWithType(Context context, ADType adType,
			RelativeLayout adParent,
			OnNativeAdListener listener) {
		boolean isShowSuccess = false;

		switch (adType) {
		case All:
			isShowSuccess = ProFaceBookAdFactory.getInstance()
					.showFBNativeAd(context, adParent,
							listener);
			if (!isShowSuccess) {
				isShowSuccess = BroMesAdxAdFactory.getInstance()
						.showAdxNativeAd(context, adParent,
								listener);
			}
			break;
		case FaceBook:
			isShowSuccess = ProFaceBookAdFactory.getInstance().showFBNativeAd(
					context, adParent, listener);
			break;
		case ADX:
			isShowSuccess = BroMesAdxAdFactory.getInstance().showAdxNativeAd(
					context, adParent, listener);
			break;
		default:
			break;
		}

		if (!isShowSuccess) {
			loadAllAds(context);
		}

		return isShowSuccess;

	}

	/**
	 * Mirrors showNativeAdWithType for banners: FaceBook then ADX for All, and loadAllAds on
	 * failure.
	 */
	public boolean showBannerAdWithType(Context context, ADType adType,
			RelativeLayout adParent,
			OnBannerAdListener listener) {
		boolean isShowSuccess = false;

		switch (adType) {
		case All:
			isShowSuccess = ProFaceBookAdFactory.getInstance()
					.showFBBannerAd(context, adParent,
							listener);
			if (!isShowSuccess) {
				isShowSuccess = BroMesAdxAdFactory.getInstance()
						.showAdxBannerAd(context, adParent,
								listener);
			}
			break;
		case FaceBook:
			isShowSuccess = ProFaceBookAdFactory.getInstance().showFBBannerAd(
					context, adParent, listener);
			break;
		case ADX:
			isShowSuccess = BroMesAdxAdFactory.getInstance().showAdxBannerAd(
					context, adParent, listener);
			break;
		default:
			break;
		}

		if (!isShowSuccess) {
			loadAllAds(context);
		}

		return isShowSuccess;

	}

}
