/*
 * Builds a one-entry map from a key and a value, logs it, then sends it to MobclickAgent under an
 * event id. The other methods choose the event id for an ad network: FaceBook gets its own ids,
 * and every other ad type falls to the ADX ids.
 */
package adspace.linecontent;

import adspace.showpricticead.UseAdFactory;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Sends page and ad events to Umeng: one event id with one key and its value.
 */
public class UmengReportHelper {

	private static final String TAG = "UmengReport";

	public static void report(Context context, UmengUtils.UmengEventId eventId, UmengUtils.UmengKey key,
			UmengUtils.UmengValue value) {
		HashMap<String, String> map = new HashMap<>();
		map.put(key.getKeyName(), value.getValue());
		Log.d(TAG, eventId.getEventId() + " " + map);
		MobclickAgent.onEvent(context, eventId.getEventId(), map);
	}

	public static UmengUtils.UmengEventId getNativeEventIdForAdType(UseAdFactory.ADType adType) {
		// Any type but FaceBook maps to the ADX id, including null, because the comparison is a
		// plain reference check.
		return adType == UseAdFactory.ADType.FaceBook ? UmengUtils.UmengEventId.FaceBookNative
				: UmengUtils.UmengEventId.AdxNative;
	}

	public static UmengUtils.UmengEventId getBannerEventIdForAdType(UseAdFactory.ADType adType) {
		return adType == UseAdFactory.ADType.FaceBook ? UmengUtils.UmengEventId.FaceBookBanner
				: UmengUtils.UmengEventId.AdxBanner;
	}

	public static UmengUtils.UmengEventId getInterstitialEventIdForAdType(UseAdFactory.ADType adType) {
		return adType == UseAdFactory.ADType.FaceBook ? UmengUtils.UmengEventId.FaceBook
				: UmengUtils.UmengEventId.ADX;
	}
}
