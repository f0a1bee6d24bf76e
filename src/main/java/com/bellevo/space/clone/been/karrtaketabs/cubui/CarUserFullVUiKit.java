package com.bellevo.space.clone.been.karrtaketabs.cubui;

import android.content.Context;

import com.bellevo.space.clone.been.opershowutils.OreaAboutDensityUtil;

import org.jdeferred.android.AndroidDeferredManager;

/**
 * What the pages share: one deferred manager for work off the main thread, and dp sizes.
 */
public class CarUserFullVUiKit {
    private static final AndroidDeferredManager DEFERRED_MANAGER = new AndroidDeferredManager();

    public static AndroidDeferredManager defer() {
        return DEFERRED_MANAGER;
    }

    public static int dpToPx(Context context, int dp) {
        return OreaAboutDensityUtil.dip2px(context, dp);
    }
}
