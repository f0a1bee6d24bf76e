// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Answers a load on the main thread: loaded when the ad has a placement id, else an error.
 */
final class AdLoader {
    private AdLoader() {
    }

    static void load(final Ad ad, final String placementId, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(ad, new AdError("No placement id"));
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

}
