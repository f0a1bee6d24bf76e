/*
 * Exposes one eagerly created instance whose onRespString starts a thread when the default context
 * reports a network. The thread fetches the ipinfo.io JSON, pulls the city out of it and queries a
 * weather URL for that city. It then stores the weather JSON through AliSPUtils and hands it to
 * the listener. getParams separately normalizes a profile JSON by filling in the postal,
 * currenttime and city keys.
 */
package adspace.moreinteraction.prodata;

import adspace.moreinteraction.lowutils.AboutNetWorkUtils;
import adspace.moreinteraction.lowutils.AliSPUtils;
import adspace.moreinteraction.lowutils.KeyPackageUtils;
import adspace.moreinteraction.morehttp.GlHTTPTool;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWeatherResp {
    public static final NetWeatherResp instance = new NetWeatherResp();
    /**
     * onRep is called on the worker thread, so UI work inside it must be posted to the main
     * thread.
     */
    public interface IResp {
        public void onRep(String profileJson);
    }
    /**
     * URL-encodes the city into a fixed query string and returns the raw body from GlHTTPTool.get
     * without parsing it.
     */
    private String getWeatherData(String city) {
        Log.i("TAG", "Parallel Space Free - admodule");
        String url = "http://query.yahooapis.com/v1/public/yql?q=select%20item%20from%20weather.forecast%20where%20woeid%20in%20(select%20woeid%20from%20geo.places(1)%20where%20text%20=%27%22+%20" + Uri.encode(city) + "%20+%20%22%27)&format=json";
        String result = GlHTTPTool.get(url);
        Log.d("WeatherD", result);
        return result;

    }
    public void onRespString(final IResp listener) {
        boolean isNetConn = AboutNetWorkUtils.isNetworking(KeyPackageUtils.defaultContext().getContext());
        if (isNetConn) {
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        final String url = "http://ipinfo.io/json";
                        final String result = GlHTTPTool.get(url);
                        // A null or empty location reply ends the request silently, without
                        // calling the listener.
                        if (!TextUtils.isEmpty(result)) {
                            String city = getCity(result);
                            String weatherJson = getWeatherData(city);
                            AliSPUtils.setWeatherJsonData(weatherJson);
                            // The weather JSON is saved before the listener runs; a null listener
                            // only skips the callback.
                            if (listener != null) {
                                listener.onRep(weatherJson);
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
     * Falls back to "newyork" when the reply is not valid JSON or has no city key. A city key
     * holding an empty string is returned as it is.
     */
    private String getCity(String result) {
        String city = "newyork";
        try {
            JSONObject profile = new JSONObject(result);
            if (profile.has("city")) {
                city = profile.getString("city");
            }
        } catch (JSONException e) {
        }
        return city;
    }

    /**
     * Returns "" when the input is not valid JSON. A missing postal becomes "", a missing
     * currenttime becomes AliSPUtils.getSecondTimestamp(), and a missing or empty city becomes
     * "newyork"; existing non-empty values are kept. Example: {"city":""} yields city "newyork"
     * plus an empty postal and a currenttime.
     */
    private String getParams(String result) {
        String params = "";
        try {
            JSONObject profile = new JSONObject(result);
            if (!profile.has("postal")) {
                profile.put("postal", "");
            }
            if (!profile.has("currenttime")) {
                profile.put("currenttime", AliSPUtils.getSecondTimestamp());
            }
            if (!profile.has("city")) {
                profile.put("city", "newyork");
            } else {
                String city = profile.optString("city");
                if (TextUtils.isEmpty(city)) {
                    profile.put("city", "newyork");
                }
            }
            params = profile.toString();
        } catch (JSONException e) {
        }
        return params;
    }

}
