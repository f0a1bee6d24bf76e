/*
 * Lazily created singleton that wraps the SharedPreferences from FreeVAppDefau.getPreferences(),
 * using one editor obtained at construction for all writes. saveString writes each value
 * synchronously through commit. getString returns null for a missing key. getInstance creates the
 * single instance under a lock on the class and returns the same object afterwards.
 */
package com.bellevo.space.clone.been.locksettingscreenlock;

import android.content.SharedPreferences;
import android.util.Log;

import com.bellevo.space.clone.been.FreeVAppDefau;

public class PrefFindSharedPreferencesUtil {
    private static PrefFindSharedPreferencesUtil instance;

    /**
     * Field initializers run when getInstance first constructs the object, so
     * FreeVAppDefau.getPreferences() must already return usable preferences by then.
     */
    private SharedPreferences prefer = FreeVAppDefau.getPreferences();
    private SharedPreferences.Editor editor = prefer.edit();

    public void saveString(String key, String value) {
        editor.putString(key, value);
        // commit writes on the calling thread before returning, and its boolean result is ignored
        // here.
        editor.commit();
    }

    public static PrefFindSharedPreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (PrefFindSharedPreferencesUtil.class) {
                if (instance == null) {
                    instance = new PrefFindSharedPreferencesUtil();
                } else {
                    Log.i("TAG", "Parallel Space Free - Clone App");
                }
            }
        }
        return instance;

    }

    public String getString(String key) {
        return prefer.getString(key, null);
    }
}
