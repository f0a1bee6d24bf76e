/*
 * Lazily builds one shared Google Analytics Tracker and uses it to send screen-view hits.
 * initGoogleAnalytics creates and configures the tracker on its first call and returns the cached
 * one afterwards. setScreenName calls it first, so callers need no separate setup step. Both
 * methods are synchronized on the singleton, so the tracker is built at most once.
 */
package adspace.showpricticead.insadx;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AboutGoogleAnalyticsHelp {
	private static volatile AboutGoogleAnalyticsHelp mInstance = null;
	private Tracker mTracker;

	public static AboutGoogleAnalyticsHelp getInstance() {
		Log.i("TAG", "Parallel Space Free - admodule");
		if (mInstance == null) {
			synchronized (AboutGoogleAnalyticsHelp.class) {
				if (mInstance == null) {
					mInstance = new AboutGoogleAnalyticsHelp();
				}
			}
		}
		return mInstance;
	}

	private AboutGoogleAnalyticsHelp() {

	}

	public synchronized Tracker initGoogleAnalytics(final Context context) {
		if (mTracker == null) {
			// 获取默认实例
			GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
			// The period is in seconds, so 30 × 60 = 1800 seconds and queued hits are dispatched
			// every half hour.
			googleAnalytics.setLocalDispatchPeriod(30 * 60); // 分发间隔
			// 新建Tracker实例
			mTracker = googleAnalytics.newTracker("");
			mTracker.enableAdvertisingIdCollection(true);
			mTracker.enableAutoActivityTracking(true);
			mTracker.enableExceptionReporting(true);
		}
		return mTracker;
	}

	public synchronized void setScreenName(Context context, String name) {
		Tracker tracker = initGoogleAnalytics(context);
		if (tracker != null) {
			tracker.setScreenName(name); // 设置页面
			tracker.send(new HitBuilders.ScreenViewBuilder().build()); // 发送数据
		}
	}
}
