// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A banner: a blue placeholder box with the word "Ad"; a tap on it is a click. A banner is good
 * for an hour after it loaded.
 */
public class AdView extends TextView implements Ad {
    private static final long LIFETIME = 60 * 60 * 1000L;

    private final String mPlacementId;
    private AdListener mAdListener;
    private long mLoadTime;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        mPlacementId = placementId;
        setText("Ad");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF1565C0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdListener != null) {
                    mAdListener.onAdClicked(AdView.this);
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        if (!TextUtils.isEmpty(mPlacementId)) {
            mLoadTime = System.currentTimeMillis();
        }
        AdLoader.load(this, mPlacementId, mAdListener);
    }

    public boolean isAdInvalidated() {
        return mLoadTime == 0 || System.currentTimeMillis() - mLoadTime > LIFETIME;
    }
}
