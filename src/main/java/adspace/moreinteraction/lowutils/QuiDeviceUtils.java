package adspace.moreinteraction.lowutils;

import android.content.Context;

public class QuiDeviceUtils {

    /**
     * Pixels to density-independent pixels, rounded: 1080 px at density 3 gives 360.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
