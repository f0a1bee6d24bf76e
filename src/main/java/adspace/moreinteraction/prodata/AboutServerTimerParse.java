package adspace.moreinteraction.prodata;

import adspace.moreinteraction.lowutils.AboutNetWorkUtils;
import adspace.moreinteraction.lowutils.OneTimeUtils;
import adspace.moreinteraction.morehttp.GlHTTPTool;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Singleton that keeps only the application context, so no Activity is held by it.
 */
public class AboutServerTimerParse {

    private static AboutServerTimerParse mInstance = null;
    private Context mContext;
    private int localTime;

    private AboutServerTimerParse(Context ctx) {
        this.localTime = 0;
        this.mContext = ctx.getApplicationContext();
    }

    /**
     * Offline calls return without starting a thread. The request posts the device clock as "tim"
     * and expects a "time" field back.
     */
    public void request(Context ctx) {
        boolean isNetConn = AboutNetWorkUtils.isNetworking(ctx);
        if (isNetConn) {
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        JSONObject objs = new JSONObject();
                        objs.put("tim", System.currentTimeMillis());
                        String rets = GlHTTPTool.post("http://*****/v2/service/getTime?avc=1", objs.toString());
                        if (rets != null) {
                            JSONObject jsonget = new JSONObject(rets);
                            if (jsonget.has("time")) {
                                long timer = jsonget.getLong("time");
                                int serverHour = OneTimeUtils.getCurrentHour(timer);
                                // Written from the background thread. Any failure, such as a
                                // missing field or malformed JSON, leaves localTime at its
                                // previous value, 0 initially.
                                localTime = serverHour + OneTimeUtils.getTimeOffset();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static synchronized AboutServerTimerParse getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new AboutServerTimerParse(ctx);
        } else {
            Log.i("TAG", "Parallel Space Free - admodule");
        }

        return mInstance;
    }

    /**
     * Computed from the device clock on every call, independent of the server request.
     */
    public int getCurrentLocalTime() {
        long timer = System.currentTimeMillis();
        return OneTimeUtils.getCurrentHour(timer);
    }

}
