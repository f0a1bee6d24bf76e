/*
 * Loads a Google interstitial for a placement key and, once the SDK reports it loaded, stores it
 * in CloseAdxAdDataFactory under that key for later display. The singleton is created with
 * double-checked locking and holds no state, so every call makes a new InterstitialAd. Only the
 * load and failure callbacks do anything beyond the SDK defaults.
 */
package adspace.showpricticead.insadx.woradrequest;

import adspace.showpricticead.insadx.harlogic.CloseAdxAdDataFactory;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BarAdxInterstitialAdRequest {

	private static final String TAG = "ADX_Int";
	private static volatile BarAdxInterstitialAdRequest mInstance = null;

	public static BarAdxInterstitialAdRequest getInstance() {
		if (mInstance == null) {
			synchronized (BarAdxInterstitialAdRequest.class) {
				if (mInstance == null) {
					mInstance = new BarAdxInterstitialAdRequest();
				} else {
					Log.i("TAG", "Parallel Space Free - admodule");
				}
			}
		}
		return mInstance;
	}

	private BarAdxInterstitialAdRequest() {
	}

	public void request(Context context, final String key) {
		final InterstitialAd interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(key);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				Log.d(TAG, "Interstitial Ad load failed");
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(TAG, "Interstitial Ad loaded");
				// Storing happens only on success, so a failed load leaves the factory unchanged
				// for this key.
				CloseAdxAdDataFactory.getInstance().setAdxInterstitialAdForKey(interstitialAd, key);
			}
		});
		AdRequest request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
	}
}
