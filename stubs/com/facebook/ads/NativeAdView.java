// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {

    /**
     * A native ad as an orange placeholder box with the word "Ad"; a tap on it is a click.
     */
    public static View render(Context context, final NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFEF6C00);
        view.setMinHeight((int) (250 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAd.getAdListener() != null) {
                    nativeAd.getAdListener().onAdClicked(nativeAd);
                }
            }
        });
        return view;
    }
}
