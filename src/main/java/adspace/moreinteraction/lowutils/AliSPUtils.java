package adspace.moreinteraction.lowutils;

/**
 * Weather data and time stamps kept in the ad library's preferences.
 */
public class AliSPUtils {
    public static final String KEY_WEATHER_JSON = "weather_json";

    public static void setWeatherJsonData(String json) {
        TesSharedPreferenceUtils.setPreference(KeyPackageUtils.defaultContext().getContext(), KEY_WEATHER_JSON, json);
    }

    /**
     * The current time in whole seconds since the epoch.
     */
    public static long getSecondTimestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
