/*
 * Requests a Google native express ad sized from the screen width and, on success, gives the view
 * and key to CloseAdxAdDataFactory. The width is computed in dp from the display metrics and
 * clamped, then the height is derived from the width and clamped too. Failures are only logged
 * with their error code. A lock-guarded singleton with no state serves every call.
 */
package adspace.showpricticead.insadx.woradrequest;

import adspace.moreinteraction.lowutils.QuiDeviceUtils;
import adspace.showpricticead.insadx.harlogic.CloseAdxAdDataFactory;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class IntAdxNativeAdRequest {
    private static volatile IntAdxNativeAdRequest mInstance = null;

    public static IntAdxNativeAdRequest getInstance() {
        if (mInstance == null) {
            synchronized (IntAdxNativeAdRequest.class) {
                if (mInstance == null) {
                    mInstance = new IntAdxNativeAdRequest();
                }
            }
        } else {
            Log.i("TAG", "Parallel Space Free - admodule");
        }
        return mInstance;
    }

    private IntAdxNativeAdRequest() {
    }

    public void requestAd(final Context context, final String key) {
        final NativeExpressAdView adView = new NativeExpressAdView(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        // The width is the screen width in dp minus 20, kept within 280 to 1200; for example, if
        // pxToDp returns 360, the width is 340.
        int adWidth = QuiDeviceUtils.pxToDp(context, dm.widthPixels) - 20;
        if (adWidth < 280) {
            adWidth = 280;
        } else if (adWidth > 1200) {
            adWidth = 1200;
        }
        // The height is width × 159 / 320 in integer math minus 20, then kept within 250 to 1200.
        // For width 340: 54060 / 320 = 168, minus 20 = 148, raised to 250. Any width below about
        // 544 ends at the 250 floor.
        int adHeight = adWidth * 159 / 320 - 20;
        if (adHeight < 250) {
            adHeight = 250;
        } else if (adHeight > 1200) {
            adHeight = 1200;
        }
        //  构造广告尺寸
        AdSize adSize = new AdSize(adWidth, adHeight);
        //  构造广告请求
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdUnitId(key);
        adView.setAdSize(adSize);

        adView.setAdListener(new AdListener() {

            //Called when an ad fails to load.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("ADID", "Adx native ad Load failed + :" + errorCode);
            }

            //Not impl
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            //Called when an ad leaves the app (for example, to go to the browser).
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            //Called when an ad opens an overlay that covers the screen.
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            //Called when an ad loads.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Only a loaded view reaches the factory; the captured final adView ensures the
                // same instance is stored under the requested key.
                CloseAdxAdDataFactory.getInstance().setAdxNativeAd(adView, key);
                Log.d("ADID", "Adx native ad Loaded");
            }
        });
        adView.loadAd(adRequest);
    }
}
