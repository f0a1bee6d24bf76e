/*
 * Reads and writes string values in one private preferences file that the whole library shares.
 */
package adspace.moreinteraction.lowutils;

import android.content.Context;

/**
 * The ad library's own preferences.
 */
public class TesSharedPreferenceUtils {
    public static final String PREFERENCES_NAME = "ad_library";

    public static void setPreference(Context context, String key, String value) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value in memory.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
