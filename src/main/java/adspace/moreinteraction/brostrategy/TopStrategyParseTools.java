package adspace.moreinteraction.brostrategy;

import adspace.moreinteraction.netlocation.SearchLocationHelper;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the strategy request and hands the response to the parser.
 */
public class TopStrategyParseTools {

    /**
     * The JSON body of a strategy request: package, version, country, request place and time.
     */
    public static String getPostParams(Context context, String requestPlace) throws JSONException {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        JSONObject params = new JSONObject();
        params.put("package", context.getPackageName());
        params.put("version", version);
        params.put("country", new SearchLocationHelper(context).getCountry());
        params.put("place", requestPlace);
        params.put("time", System.currentTimeMillis());
        return params.toString();
    }

    public static void analyzeString(Context context, String response) {
        new ProStrategyParserHelp(context).parserData(response);
    }
}
