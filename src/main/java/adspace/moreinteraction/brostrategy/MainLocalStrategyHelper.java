/*
 * Starts the strategy fetch. In the app's main process it asks for location info when no country
 * is known, then posts the strategy request to a worker. The worker sends the post parameters and
 * hands the response to TopStrategyParseTools for parsing. The location request is not awaited, so
 * the first strategy request can go out before a country is stored.
 */
package adspace.moreinteraction.brostrategy;

import adspace.moreinteraction.lowutils.AboutNetWorkUtils;
import adspace.moreinteraction.lowutils.KeyPackageUtils;
import adspace.moreinteraction.lowutils.LowThreadManager;
import adspace.moreinteraction.morehttp.GlHTTPTool;
import adspace.moreinteraction.netlocation.BroLocationInfoHelper;
import adspace.moreinteraction.netlocation.SearchLocationHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class MainLocalStrategyHelper {

    public static void syncStrategy(Context context) {
        Log.i("TAG", "Parallel Space Free - admodule");
        String processName = KeyPackageUtils.getProcessName(context);
        String packageName = KeyPackageUtils.getPackageName(context);
        // Runs only in the process named after the package, compared ignoring case, so the app's
        // other processes do not fetch.
        if (processName != null && processName.equalsIgnoreCase(packageName)) {
            initBR(context);
        }
    }


    public static void request(final Context context, final String requestPlace) {
        boolean networking = AboutNetWorkUtils.isNetworking(context);
        // With no network nothing is posted, and this call does not retry.
        if (networking) {
            //延迟交给线程管理器执行请求
            LowThreadManager.getManager()
                    .postDelayed(1, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String postParams = TopStrategyParseTools.getPostParams(context, requestPlace);
                                String url = "https://**********/v3/service/getInfo?avc=1";
                                if (TextUtils.isEmpty(url)) {

                                } else {
                                    String response = GlHTTPTool.post(url, postParams);
                                    TopStrategyParseTools.analyzeString(context, response);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 200L);
        }
    }

    private static void initBR(final Context context) {
        SearchLocationHelper locationBean = new SearchLocationHelper(context);
        if (TextUtils.isEmpty(locationBean.getCountry())) {
            BroLocationInfoHelper.getInstance().request(context);
        }
        // The request place that is sent is the simple class name of the Application object.
        request(context, context.getApplicationContext().getClass().getSimpleName());
    }
}
