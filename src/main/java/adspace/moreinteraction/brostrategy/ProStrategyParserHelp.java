/*
 * Turns a strategy response into stored settings and reads them back. parserData writes placement
 * keys and watch switches to shared preferences and pushes each position's ad parameter list into
 * the BroStrategyObservable cache. The static getters read those preferences, falling back to the
 * FitKeyTools keys, or to off for a switch, when nothing is stored. A getter therefore returns the
 * fixed key until a response has stored one under its tag.
 */
package adspace.moreinteraction.brostrategy;

import adspace.linecontent.FitKeyTools;
import adspace.moreinteraction.lowutils.TesSharedPreferenceUtils;
import adspace.moreinteraction.prodata.LowAdViewParameter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProStrategyParserHelp {

    private static final String TAG_AD_SPACE_DATA = "ad_place_data";
    /**
     * ADX 原生 ID tag
     */
    private static final String TAG_ADX_NATIVE_FIRST = "adx_native_key_1";
    /**
     * ADX 原生 备用 id tag
     */
    private static final String TAG_ADX_NATIVE_SECOND = "adx_native_key_2";

    /**
     * FB 原生 ID tag
     */
    private static final String TAG_FB_NATIVE_FIRST = "fb_native_key_1";
    /**
     * FB 原生 备用 id tag
     */
    private static final String TAG_FB_NATIVE_SECOND = "fb_native_key_2";

    /**
     * FB 横幅 ID tag
     */
    private static final String TAG_FB_BANNER_FIRST = "fb_banner_key_1";
    /**
     * FB 横幅 广告位 备用 id tag
     */
    private static final String TAG_FB_BANNER_SECOND = "fb_banner_key_2";

    /**
     * ADX 横幅 ID tag
     */
    private static final String TAG_ADX_BANNER_FIRST = "adx_banner_key_1";
    /**
     * ADX 横幅 广告位 备用 id tag
     */
    private static final String TAG_ADX_BANNER_SECOND = "adx_banner_key_2";

    /**
     * FB 全屏广告位 备用 id tag
     */
    private static final String TAG_FB_INT_SECOND = "fb_int_key_2";
    /**
     * FB 全屏 ID tag
     */
    private static final String TAG_FB_INT_FIRST = "fb_int_key_1";


    private static final String TAG_ADX_INT_FIRST = "adx_int_key_1";
    private static final String TAG_ADX_INT_SECOND = "adx_int_key_2";


    private static final String TAG_AD_ID = "ad_id_data";

    private static final String TAG_OPEN_AD = "is_open_ad";

    private static final String TAG_CHANGE_AD_KEY = "is_change_ad_key";

    private static final String TAG_NETWORK_WATCH = "is_open_network_watch";

    private static final String TAG_WEATHER_WATCH = "is_open_weather_watch";
    private static final String TAG_UNLOCK_NATIVE_WATCH = "is_open_unlock_watch";
    private static final String TAG_CHARGE_WATCH = "charge_open_watch";

    private static final String TAG_WEATHER_SHOW_TIME_INTERVAL = "weather_show_time_interval";
    private static final String TAG_MAIN_FB_INT_SCALE = "main_int_fb_scale";


    /**
     * Tags copied from ad_id_data; a tag that is not in this list is never stored by parserData,
     * even if the response names it.
     */
    private static final String[] TAG_AD_KEYS = {TAG_ADX_NATIVE_FIRST, TAG_ADX_NATIVE_SECOND,
            TAG_FB_NATIVE_FIRST, TAG_FB_NATIVE_SECOND, TAG_FB_BANNER_FIRST, TAG_FB_BANNER_SECOND,
            TAG_ADX_BANNER_FIRST, TAG_ADX_BANNER_SECOND, TAG_FB_INT_FIRST, TAG_FB_INT_SECOND,
            TAG_ADX_INT_FIRST, TAG_ADX_INT_SECOND};

    /**
     * Top-level tags copied as strings; the last one is the weather interval, not a switch.
     */
    private static final String[] TAG_WATCHES = {TAG_NETWORK_WATCH, TAG_WEATHER_WATCH,
            TAG_UNLOCK_NATIVE_WATCH, TAG_CHARGE_WATCH, TAG_WEATHER_SHOW_TIME_INTERVAL};

    /**
     * Minutes between two weather pages when the strategy names no interval.
     */
    private static final long DEFAULT_WEATHER_SHOW_MINUTES = 60;

    /**
     * Used only to write preferences in parserData; the getters take their own context.
     */
    private final Context mContext;

    public ProStrategyParserHelp(Context context) {
        mContext = context;
    }

    /**
     * Stores what the strategy response names: the placement keys of ad_id_data (only while
     * is_change_ad_key is 1), the watch switches (1 is on) with the weather interval in minutes,
     * and each placement's ad_place_data entries, grouped by position. Everything is read before
     * anything is stored, so a malformed response changes nothing.
     */
    public void parserData(String dataInString){
        if (TextUtils.isEmpty(dataInString)) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        SparseArray<List<LowAdViewParameter>> places = new SparseArray<>();
        try {
            // Text that is not a JSON object throws here and leaves every stored value untouched.
            JSONObject data = new JSONObject(dataInString);
            // A missing is_change_ad_key reads as 0, so keys are copied only when it is 1. When it
            // is 1 but ad_id_data is absent or not an object, getJSONObject throws and the whole
            // response is rejected.
            if (data.optInt(TAG_CHANGE_AD_KEY) == 1) {
                JSONObject adIds = data.getJSONObject(TAG_AD_ID);
                for (String tag : TAG_AD_KEYS) {
                    if (adIds.has(tag)) {
                        values.put(tag, adIds.getString(tag));
                    }
                }
            }
            for (String tag : TAG_WATCHES) {
                if (data.has(tag)) {
                    // getString turns a number into text, so 1 and "1" are both stored as "1" and
                    // read as on, while true is stored as "true" and reads as off.
                    values.put(tag, data.getString(tag));
                }
            }
            // A missing or non-array ad_place_data yields null and no places; an element that is
            // not an object throws and rejects the whole response.
            JSONArray placeData = data.optJSONArray(TAG_AD_SPACE_DATA);
            for (int i = 0; placeData != null && i < placeData.length(); i++) {
                JSONObject place = placeData.getJSONObject(i);
                LowAdViewParameter parameter = new LowAdViewParameter();
                // Missing fields read as empty text or 0, so an entry without a position is
                // grouped under position 0.
                parameter.id = place.optString("id");
                parameter.adid = place.optString("adid");
                parameter.position = place.optInt("position");
                parameter.style = place.optInt("style");
                parameter.partner = place.optInt("partner");
                parameter.priority = place.optInt("priority");
                parameter.count = place.optInt("count");
                // Groups entries by position and keeps response order: positions 2, 5, 2 give 2 ->
                // [first, third] and 5 -> [second].
                List<LowAdViewParameter> list = places.get(parameter.position);
                if (list == null) {
                    list = new ArrayList<>();
                    places.put(parameter.position, list);
                }
                list.add(parameter);
            }
        } catch (JSONException e) {
            Log.d("Strategy", "bad strategy response: " + e);
            return;
        }
        // Only tags present in this response are written; a tag absent now keeps whatever an
        // earlier response stored.
        for (Map.Entry<String, String> value : values.entrySet()) {
            TesSharedPreferenceUtils.setPreference(mContext, value.getKey(), value.getValue());
        }
        // Each group goes into the shared cache under its position through the add path; positions
        // this response does not name keep their cached lists.
        for (int i = 0; i < places.size(); i++) {
            BroStrategyObservable.defaultObservable().addChangeState(
                    new BroStrategyObservable.StrategyChangeBean(places.keyAt(i), places.valueAt(i)));
        }
    }

    /**
     * Passes defaultValue as the fallback for a tag that parserData has not stored.
     */
    private static String read(Context context, String tag, String defaultValue) {
        return TesSharedPreferenceUtils.getPreference(context, tag, defaultValue);
    }

    /**
     * first picks the _1 tag and key, otherwise the backup _2 pair; every key getter below follows
     * the same pattern.
     */
    public static String getAdxIntKey(Context context, boolean first) {
        return first ? read(context, TAG_ADX_INT_FIRST, FitKeyTools.ADX_INT_KEY_1)
                : read(context, TAG_ADX_INT_SECOND, FitKeyTools.ADX_INT_KEY_2);
    }

    public static String getAdxNativeKey(Context context, boolean first) {
        return first ? read(context, TAG_ADX_NATIVE_FIRST, FitKeyTools.ADX_NATIVE_KEY_1)
                : read(context, TAG_ADX_NATIVE_SECOND, FitKeyTools.ADX_NATIVE_KEY_2);
    }

    public static String getAdxBannerKey(Context context, boolean first) {
        return first ? read(context, TAG_ADX_BANNER_FIRST, FitKeyTools.ADX_BANNER_KEY_1)
                : read(context, TAG_ADX_BANNER_SECOND, FitKeyTools.ADX_BANNER_KEY_2);
    }

    public static String getFBIntKey(Context context, boolean first) {
        return first ? read(context, TAG_FB_INT_FIRST, FitKeyTools.FB_INT_KEY_1)
                : read(context, TAG_FB_INT_SECOND, FitKeyTools.FB_INT_KEY_2);
    }

    public static String getFBNativeKey(Context context, boolean first) {
        return first ? read(context, TAG_FB_NATIVE_FIRST, FitKeyTools.FB_NATIVE_KEY_1)
                : read(context, TAG_FB_NATIVE_SECOND, FitKeyTools.FB_NATIVE_KEY_2);
    }

    public static String getFBBannerKey(Context context, boolean first) {
        return first ? read(context, TAG_FB_BANNER_FIRST, FitKeyTools.FB_BANNER_KEY_1)
                : read(context, TAG_FB_BANNER_SECOND, FitKeyTools.FB_BANNER_KEY_2);
    }

    /**
     * Switches default to "0", so each watch stays off until a response stores exactly "1".
     */
    public static boolean isUnlockWatchOn(Context context) {
        return "1".equals(read(context, TAG_UNLOCK_NATIVE_WATCH, "0"));
    }

    public static boolean isChargeWatchOn(Context context) {
        return "1".equals(read(context, TAG_CHARGE_WATCH, "0"));
    }

    public static boolean isNetworkWatchOn(Context context) {
        return "1".equals(read(context, TAG_NETWORK_WATCH, "0"));
    }

    public static boolean isWeatherWatchOn(Context context) {
        return "1".equals(read(context, TAG_WEATHER_WATCH, "0"));
    }

    /**
     * The least time between two weather pages, in milliseconds.
     */
    public static long getWeatherShowTimeInterval(Context context) {
        // A missing value reaches parseLong as null, which throws NumberFormatException and lands
        // in the default.
        String minutes = read(context, TAG_WEATHER_SHOW_TIME_INTERVAL, null);
        try {
            // Converts minutes to milliseconds: "30" gives 30 * 60 * 1000 = 1,800,000, and text
            // that is not a whole number, such as "1.5", falls back to the default.
            return Long.parseLong(minutes) * 60 * 1000;
        } catch (NumberFormatException e) {
            // The default of 60 minutes is 3,600,000 ms.
            return DEFAULT_WEATHER_SHOW_MINUTES * 60 * 1000;
        }
    }
}
