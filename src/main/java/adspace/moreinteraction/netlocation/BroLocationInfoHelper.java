/*
 * Lazily creates one shared helper. When the device has a network connection, it schedules a
 * background GET of the ipinfo.io JSON endpoint and caches any non-empty response body in shared
 * preferences under "location_info". Nothing is returned to the caller, and the stored string is
 * left for other code to read.
 */
package adspace.moreinteraction.netlocation;

import adspace.moreinteraction.lowutils.AboutNetWorkUtils;
import adspace.moreinteraction.lowutils.LowThreadManager;
import adspace.moreinteraction.lowutils.TesSharedPreferenceUtils;
import adspace.moreinteraction.morehttp.GlHTTPTool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class BroLocationInfoHelper {
    private static BroLocationInfoHelper mInstance = null;

    /**
     * The method is already synchronized, so the inner lock and second null check run while the
     * class lock is held. The first call returns from inside the block, and later calls reach the
     * final return.
     */
    public static synchronized BroLocationInfoHelper getInstance() {
        if (mInstance == null) {
            Log.i("TAG", "Parallel Space Free - admodule");
            synchronized (BroLocationInfoHelper.class) {
                if (mInstance == null) {
                    mInstance = new BroLocationInfoHelper();
                    return mInstance;
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing when offline. The task keeps the given context and uses it after this method
     * has returned.
     */
    public void request(final Context context) {
        if (AboutNetWorkUtils.isNetworking(context)) {
            LowThreadManager.getManager().postDelayed(1, new Runnable() {

                @Override
                public void run() {
                    String url = "http://ipinfo.io/json";
                    String result = GlHTTPTool.get(url);
                    // A null or empty body leaves any value stored earlier in place instead of
                    // overwriting it.
                    if (!TextUtils.isEmpty(result)) {
                        TesSharedPreferenceUtils.setPreference(context, "location_info", result);
                    }
                }
            }, 10);
        }

    }
}
