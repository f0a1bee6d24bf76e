/*
 * Loads a Facebook banner 50 dp high for a given placement key, and hands the view and key to
 * FindFBAdDataFactory only once loading succeeds; failures are just logged. One shared instance
 * serves all callers and keeps no state, so each request builds a fresh AdView.
 */
package adspace.showpricticead.banfacebook.proadrequest;

import adspace.showpricticead.banfacebook.devlogic.FindFBAdDataFactory;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class TcpFBBannerAdRequest {
    private static volatile TcpFBBannerAdRequest mInstance;

    /**
     * The instance has no fields, so callers only need it to reach request.
     */
    public static TcpFBBannerAdRequest getInstance() {
        if (mInstance == null) {
            mInstance = new TcpFBBannerAdRequest();
        }
        return mInstance;
    }

    private TcpFBBannerAdRequest() {
    }

    public void request(Context context, final String key) {
        Log.i("TAG", "Parallel Space Free - admodule");
        final AdView adView = new AdView(context, key, AdSize.BANNER_HEIGHT_50);
        // Set an ad listener on the AdView
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("FBAdTest", "banner ad Load fail : " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // adView is captured as final so the callback stores the same view that was
                // loaded, keyed by the placement key it was requested with.
                FindFBAdDataFactory.getInstance().setFBBannerAd(adView, key);
                Log.d("FBAdTest", "Banner ad Load Success");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Loading is asynchronous: request returns at once and the result arrives through the
        // listener above.
        adView.loadAd();
    }
}
