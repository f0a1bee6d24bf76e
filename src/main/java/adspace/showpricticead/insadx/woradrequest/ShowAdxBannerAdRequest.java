/*
 * Loads a Google banner that spans the full width and is 60 dp high, and on success stores the
 * view in CloseAdxAdDataFactory under its placement key. The lock-guarded singleton holds no
 * per-request state, so every call creates its own AdView. Load failures are logged and otherwise
 * ignored.
 */
package adspace.showpricticead.insadx.woradrequest;

import adspace.showpricticead.insadx.harlogic.CloseAdxAdDataFactory;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShowAdxBannerAdRequest {
    private static volatile ShowAdxBannerAdRequest mInstance = null;
    private static String TAG = "ADX_AD";


    public static ShowAdxBannerAdRequest getInstance() {
        if (mInstance == null) {
            synchronized (ShowAdxBannerAdRequest.class) {
                if (mInstance == null) {
                    mInstance = new ShowAdxBannerAdRequest();
                }
            }
        } else {
            Log.i("TAG", "Parallel Space Free - admodule");
        }
        return mInstance;
    }

    private ShowAdxBannerAdRequest() {

    }

    public void request(Context context, final String key) {
        final AdView adView = new AdView(context);
        adView.setAdUnitId(key);
        // AdSize.FULL_WIDTH lets the width follow the container while the height stays fixed at
        // 60.
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 60));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "Banner Ad load failed");

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "Banner Ad loaded");
                // Registration runs only after a successful load, keyed by the key passed to
                // request.
                CloseAdxAdDataFactory.getInstance().setAdxBannerAdForKey(adView, key);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // loadAd returns immediately; the outcome arrives on the listener.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
