/*
 * Keeps one shared instance whose request method spawns a thread that POSTs the current epoch
 * millis as "tim" to a time service. If the JSON reply has a "time" field, that server time is
 * turned into an hour through OneTimeUtils, and the hour plus OneTimeUtils.getTimeOffset() is
 * stored in localTime. getInstance must be given a context on its first call. getCurrentLocalTime
 * reads the device clock directly through OneTimeUtils.
 */
package adspace.moreinteraction.prodata;

import adspace.moreinteraction.lowutils.AboutNetWorkUtils;
import adspace.moreinteraction.lowutils.OneTimeUtils;
import adspace.moreinteraction.morehttp.GlHTTPTool;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AboutServerTimerParse {

    private static AboutServerTimerParse mInstance = null;
    private Context mContext;
    /**
     * Starts at 0 and keeps that value until a request succeeds; it is written from the request
     * thread.
     */
    private int localTime;

    /**
     * Only the application context is kept, so a passed Activity is not held by the long-lived
     * singleton.
     */
    private AboutServerTimerParse(Context ctx) {
        this.localTime = 0;
        this.mContext = ctx.getApplicationContext();
    }

    public void request(Context ctx) {
        boolean isNetConn = AboutNetWorkUtils.isNetworking(ctx);
        if (isNetConn) {
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    // Any failure is swallowed and leaves localTime at its previous value:
                    // building the JSON, the network call, a malformed reply or a missing field.
                    try {
                        JSONObject params = new JSONObject();
                        params.put("tim", System.currentTimeMillis());
                        String response = GlHTTPTool.post("http://*****/v2/service/getTime?avc=1", params.toString());
                        if (response != null) {
                            JSONObject json = new JSONObject(response);
                            if (json.has("time")) {
                                long serverTime = json.getLong("time");
                                int serverHour = OneTimeUtils.getCurrentHour(serverTime);
                                // Example: a server hour of 14 with an offset of 2 stores 16.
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
     * Later calls ignore their context argument and return the instance built by the first call.
     */
    public static synchronized AboutServerTimerParse getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new AboutServerTimerParse(ctx);
        } else {
            Log.i("TAG", "Parallel Space Free - admodule");
        }

        return mInstance;
    }

    public int getCurrentLocalTime() {
        return OneTimeUtils.getCurrentHour(System.currentTimeMillis());
    }

}
