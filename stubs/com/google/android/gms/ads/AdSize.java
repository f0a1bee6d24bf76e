// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.google.android.gms.ads;

/**
 * An ad's size in dp; FULL_WIDTH as the width spans the container.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
