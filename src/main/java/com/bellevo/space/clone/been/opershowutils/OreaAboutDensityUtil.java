package com.bellevo.space.clone.been.opershowutils;

import android.content.Context;

public class OreaAboutDensityUtil {

    /**
     * Density-independent pixels to pixels, rounded: 65 dip at density 3 gives 195.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
