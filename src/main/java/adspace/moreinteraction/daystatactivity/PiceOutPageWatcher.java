/*
 * Once registered, listens for unlock, power-connected and Wi-Fi state broadcasts, and for each
 * one starts a page only while ProStrategyParserHelp reports that page's switch as on. On unlock
 * it can also open the weather page, if the time since the last weather showing, kept as a
 * preference string, has reached the strategy's interval. That time is stamped only when
 * NetWeatherResp delivers data, so a fetch that never answers leaves the next unlock still due.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.moreinteraction.brostrategy.ProStrategyParserHelp;
import adspace.moreinteraction.lowutils.TesSharedPreferenceUtils;
import adspace.moreinteraction.prodata.NetWeatherResp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Opens the library's out-of-app pages for device events, each only while the strategy has turned
 * its switch on: unlock, weather (on unlock, once its interval has passed), charging and Wi-Fi.
 */
public class PiceOutPageWatcher extends BroadcastReceiver {
    /**
     * Preference key for the last weather showing, stored as a string of milliseconds since the
     * epoch.
     */
    private static final String KEY_WEATHER_SHOW_TIME = "weather_show_time";

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered at run time on the given context, so broadcasts reach the watcher only while
        // this process runs.
        context.registerReceiver(new PiceOutPageWatcher(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            if (ProStrategyParserHelp.isUnlockWatchOn(context)) {
                open(context, MainUnLockCleanAct.class, null, null);
            }
            // This runs on the same unlock as the unlock page above, so both pages can open
            // together.
            if (ProStrategyParserHelp.isWeatherWatchOn(context) && isWeatherDue(context)) {
                showWeather(context);
            }
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            if (ProStrategyParserHelp.isChargeWatchOn(context)) {
                open(context, StrChargeActivityQuitPice.class, null, null);
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            // The state that stands when the watcher registers is no new connection.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (!isInitialStickyBroadcast() && info != null && info.isConnected()
                    && ProStrategyParserHelp.isNetworkWatchOn(context)) {
                open(context, AboutWifiActivityQuitPice.class, "wifi_name", getWifiName(context));
            }
        }
    }

    private static boolean isWeatherDue(Context context) {
        // With nothing stored, the default 0 makes the gap the whole current time, so the first
        // unlock is due for any realistic interval.
        long lastShowTime = Long.parseLong(TesSharedPreferenceUtils.getPreference(context, KEY_WEATHER_SHOW_TIME, "0"));
        return System.currentTimeMillis() - lastShowTime >= ProStrategyParserHelp.getWeatherShowTimeInterval(context);
    }

    private static void showWeather(final Context context) {
        NetWeatherResp.instance.onRespString(new NetWeatherResp.IResp() {
            @Override
            public void onRep(String profileJson) {
                // The stamp is taken when the weather data arrives, not when the unlock happened.
                TesSharedPreferenceUtils.setPreference(context, KEY_WEATHER_SHOW_TIME,
                        String.valueOf(System.currentTimeMillis()));
                open(context, ShowWeatherActivityQuitPice.class, "WeatherData", profileJson);
            }
        });
    }

    /**
     * The connected network's name without the quotes Android puts around it.
     */
    private static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // An SSID reported with surrounding quotes, such as "Home", comes back as Home; a null
        // SSID gives an empty string.
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    private static void open(Context context, Class<?> page, String extraName, String extraValue) {
        Intent intent = new Intent(context, page);
        // A receiver's context is not an activity, and starting a page from it without a new task
        // makes startActivity throw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null extra name means the page gets no extra at all.
        if (extraName != null) {
            intent.putExtra(extraName, extraValue);
        }
        context.startActivity(intent);
    }
}
