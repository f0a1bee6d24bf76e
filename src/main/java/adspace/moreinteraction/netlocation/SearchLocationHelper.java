package adspace.moreinteraction.netlocation;

import adspace.moreinteraction.lowutils.TesSharedPreferenceUtils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the location that BroLocationInfoHelper stored.
 */
public class SearchLocationHelper {
    private final Context mContext;

    public SearchLocationHelper(Context context) {
        mContext = context;
    }

    /**
     * The country of the stored location_info JSON; empty when none is stored or it has none.
     */
    public String getCountry() {
        String info = TesSharedPreferenceUtils.getPreference(mContext, "location_info", null);
        if (info == null) {
            return "";
        }
        try {
            return new JSONObject(info).optString("country");
        } catch (JSONException e) {
            return "";
        }
    }
}
