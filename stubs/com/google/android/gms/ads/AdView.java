// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner: a green placeholder box.
 */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context, 0xFF2E7D32);
    }
}
