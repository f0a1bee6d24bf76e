/*
 * Robolectric tests of the ad library's watchers, strategy parsing and pages, run with no real
 * network. Before each test a local HTTP server becomes the proxy target, answers the location and
 * weather hosts with fixed JSON and records every Host it is asked for; after each test the old
 * proxy port is put back. Tests feed strategy JSON through TopStrategyParseTools, send system
 * broadcasts on the application, and read the activities it started from Robolectric's queue. They
 * idle the main looper first so that receivers have run. The ad caches are singletons, so the test
 * that counts loaded ads drains its cache first.
 */
package adspace.moreinteraction;

import adspace.moreinteraction.brostrategy.BroStrategyObservable;
import adspace.moreinteraction.brostrategy.MainLocalStrategyHelper;
import adspace.moreinteraction.brostrategy.TopStrategyParseTools;
import adspace.moreinteraction.daystatactivity.AboutWifiActivityQuitPice;
import adspace.moreinteraction.daystatactivity.MainUnLockCleanAct;
import adspace.moreinteraction.daystatactivity.MoreExitActivityQuit;
import adspace.moreinteraction.daystatactivity.ShowWeatherActivityQuitPice;
import adspace.moreinteraction.daystatactivity.StrChargeActivityQuitPice;
import adspace.moreinteraction.lowutils.DisAdTimeHelper;
import adspace.moreinteraction.lowutils.TesSharedPreferenceUtils;
import adspace.moreinteraction.netlocation.BroLocationInfoHelper;
import adspace.showpricticead.UseAdFactory;
import adspace.showpricticead.banfacebook.devlogic.FindFBAdDataFactory;
import adspace.showpricticead.banfacebook.noradbean.ValueFBInterstitialDisAdBean;
import adspace.showpricticead.insadx.AboutGoogleAnalyticsHelp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.bellevo.space.clone.been.TestApps;
import com.bellevo.space.clone.been.besizesplash.WelcomeActivityQuit;
import com.logic.ad.adlibrary.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StrategyAndPagesTest {
    /**
     * Fixed weather answer in the nested query.results.channel.item.condition shape. The weather
     * test expects its temp and text, 21 and Sunny, on the page, and expects this same string in
     * the intent extra and in preferences.
     */
    private static final String WEATHER = "{\"query\":{\"results\":{\"channel\":{\"item\":{\"condition\":{\"temp\":\"21\",\"text\":\"Sunny\"}}}}}}";

    /**
     * Hosts the server has been asked for. It is synchronized because the server's handler adds to
     * it from its own thread while the test reads it.
     */
    private final List<String> mRequestedHosts = Collections.synchronizedList(new ArrayList<String>());
    private final Application mApp = RuntimeEnvironment.getApplication();
    private HttpServer mServer;
    /**
     * The http.proxyPort value from before the test, put back in stopServer so that later tests
     * see the port they started with.
     */
    private String mOldProxyPort;

    /**
     * The proxy settings send every request of the library to this server, which answers as the
     * location and weather services do (the weather service only when asked for the whole city)
     * and refuses any other host.
     */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the chosen port is read back below for the
        // proxy setting.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            // The Host header still names the intended host, because the request reaches this
            // server only as the proxy.
            String host = exchange.getRequestHeaders().getFirst("Host");
            mRequestedHosts.add(host);
            // The weather body is given only when the query contains the city from the location
            // answer. A weather page can therefore appear only after the library has used the
            // location result; a query for any other city gets a 404.
            String body = "ipinfo.io".equals(host) ? "{\"city\":\"Le Havre\",\"country\":\"FR\"}"
                    : "query.yahooapis.com".equals(host)
                    && exchange.getRequestURI().getQuery().contains("+ Le Havre +") ? WEATHER : null;
            // A length of -1 tells the server that no body follows, as the 404 answer needs. For a
            // 200 the length is the body's, which equals its byte count because the bodies are
            // ASCII.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length());
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // Closing ends every exchange, including the 404 ones that opened no body stream.
            exchange.close();
        });
        mServer.start();
        mOldProxyPort = System.getProperty("http.proxyPort");
        // Points the proxy port at the port the server was given.
        System.setProperty("http.proxyPort", String.valueOf(mServer.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Restores the port saved in startServer, then stops the server with no delay.
        System.setProperty("http.proxyPort", mOldProxyPort);
        mServer.stop(0);
    }

    /**
     * Runs what the main looper has queued, such as broadcast receivers, then returns the next
     * activity the application started, or null if none was started.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mApp).getNextStartedActivity();
    }

    /**
     * Makes the WifiManager report the given SSID, then broadcasts a connected Wi-Fi network state
     * as the system would. Callers pass the SSID in quotes, as Android reports it; the watcher's
     * page receives it without them.
     */
    private void sendWifiConnected(String ssid) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid);
        shadowOf((WifiManager) mApp.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        mApp.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
    }

    /**
     * With no strategy, none of the three watchers opens a page. After a strategy turns charge,
     * unlock and network watching on and weather watching off, each event opens its own page.
     */
    @Test
    public void watcherOpensEachPageOnlyWhileTheStrategyTurnsItOn() throws Exception {
        mApp.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        sendWifiConnected("\"HomeNet\"");
        // All three events were sent, yet nothing was started: the watchers stay off until a
        // strategy turns them on.
        assertNull(nextStarted());

        TopStrategyParseTools.analyzeString(mApp, "{\"charge_open_watch\":1,\"is_open_unlock_watch\":1,"
                + "\"is_open_network_watch\":1,\"is_open_weather_watch\":0}");
        mApp.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(StrChargeActivityQuitPice.class.getName(), nextStarted().getComponent().getClassName());
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // With weather watching at 0, the unlock event's page is the unlock page.
        assertEquals(MainUnLockCleanAct.class.getName(), nextStarted().getComponent().getClassName());
        sendWifiConnected("\"HomeNet\"");
        Intent wifi = nextStarted();
        assertEquals(AboutWifiActivityQuitPice.class.getName(), wifi.getComponent().getClassName());
        // The extra holds the SSID without the quotes that sendWifiConnected passed.
        assertEquals("HomeNet", wifi.getStringExtra("wifi_name"));
        // The page is started from outside an activity, so it carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((wifi.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * With weather watching on and an interval of 60, an unlock leads the library through the
     * server's location and weather answers to the weather page. A second unlock within the
     * interval opens nothing.
     */
    @Test
    public void unlockFetchesTheWeatherThroughTheServerAndOpensItsPage() throws Exception {
        TopStrategyParseTools.analyzeString(mApp, "{\"is_open_weather_watch\":1,\"weather_show_time_interval\":60}");
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // A one-element array, so the lambda can hand back the intent it found.
        Intent[] weather = new Intent[1];
        // The page appears only after the server has answered, so the check repeats until an
        // activity has been started instead of idling once.
        TestApps.idleUntil(() -> (weather[0] = shadowOf(mApp).getNextStartedActivity()) != null);
        assertEquals(ShowWeatherActivityQuitPice.class.getName(), weather[0].getComponent().getClassName());
        // The page receives the weather JSON exactly as served, and the same string is kept under
        // weather_json.
        assertEquals(WEATHER, weather[0].getStringExtra("WeatherData"));
        assertEquals(WEATHER, TesSharedPreferenceUtils.getPreference(mApp, "weather_json", null));

        Activity page = Robolectric.buildActivity(ShowWeatherActivityQuitPice.class, weather[0]).setup().get();
        assertEquals("21", ((TextView) page.findViewById(R.id.text_temperature)).getText().toString());
        assertEquals("Sunny", ((TextView) page.findViewById(R.id.text_weather)).getText().toString());
        // An extra that is not JSON makes the page fall back to Partly Cloudy instead of failing.
        page = Robolectric.buildActivity(ShowWeatherActivityQuitPice.class,
                new Intent().putExtra("WeatherData", "not json")).setup().get();
        assertEquals("Partly Cloudy", ((TextView) page.findViewById(R.id.text_weather)).getText().toString());

        // Within the interval no second weather page opens.
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Real time for any background request to finish before the check that nothing was
        // started.
        Thread.sleep(300);
        assertNull(nextStarted());
    }

    /**
     * Strategies change the ad keys only when is_change_ad_key is 1. The first call is ignored,
     * and the second replaces fb_int_key_2 and stores a placement for position 3. The truncated
     * JSON and the null string that follow leave the second call's result in place.
     */
    @Test
    public void strategyChangesTheKeysTheFactoriesLoadWithAndStoresThePlacements() throws Exception {
        TopStrategyParseTools.analyzeString(mApp, "{\"is_change_ad_key\":0,\"ad_id_data\":{\"fb_int_key_1\":\"ignored\"}}");
        TopStrategyParseTools.analyzeString(mApp, "{\"is_change_ad_key\":1,\"ad_id_data\":{\"fb_int_key_2\":\"server-fb-int-2\"},"
                + "\"ad_place_data\":[{\"id\":\"a\",\"adid\":\"unit-a\",\"position\":3,\"count\":2}]}");
        TopStrategyParseTools.analyzeString(mApp, "{\"is_change_ad_key\":1,\"ad_id_data\":{\"fb_int_key_2\":\"broken\"");
        TopStrategyParseTools.analyzeString(mApp, null);

        // Drains the Facebook interstitial cache, so that only ads from the load below are
        // counted.
        while (FindFBAdDataFactory.getInstance().takeInterstitialAd() != null) {
        }
        // Clears the time of the last load, so that loadAllAds is not skipped as falling within
        // the gap.
        DisAdTimeHelper.setLastRequestAdTime(0);
        UseAdFactory.getInstance().loadAllAds(mApp);
        // Lets the load results posted to the main looper reach the cache.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> keys = new ArrayList<>();
        for (ValueFBInterstitialDisAdBean bean; (bean = FindFBAdDataFactory.getInstance().takeInterstitialAd()) != null; ) {
            keys.add(bean.getKey());
        }
        // Key 1 keeps its built-in value because the change to it came with is_change_ad_key 0;
        // key 2 has the server's value.
        assertEquals(Arrays.asList("YOUR_FB_INTERSTITIAL_KEY_1", "server-fb-int-2"), keys);
        // The placement is found by its position, 3, and its first entry carries the adid from the
        // strategy.
        assertEquals("unit-a", BroStrategyObservable.defaultObservable()
                .getChangeState(new BroStrategyObservable.StrategyChangeBean(3)).get(0).adid);
    }

    /**
     * The location answer is stored under location_info. The strategy request goes over TLS to a
     * proxy that accepts the tunnel request but never answers. It fails without storing a strategy
     * and without reaching the HTTP server.
     */
    @Test
    public void locationIsStoredAndTheMaskedStrategyRequestEndsQuietly() throws Exception {
        BroLocationInfoHelper.getInstance().request(mApp);
        // Waits until the location request, which goes through the server, has been stored.
        TestApps.idleUntil(() -> TesSharedPreferenceUtils.getPreference(mApp, "location_info", null) != null);
        assertTrue(TesSharedPreferenceUtils.getPreference(mApp, "location_info", null).contains("\"FR\""));

        // The strategy request goes over TLS: the proxy is only asked for a tunnel to the server.
        String oldTlsProxyPort = System.getProperty("https.proxyPort");
        // A plain socket on a free loopback port serves as the HTTPS proxy, with a backlog of 1
        // because one connection is expected.
        try (ServerSocket tlsProxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("https.proxyPort", String.valueOf(tlsProxy.getLocalPort()));
            MainLocalStrategyHelper.request(mApp, "Test");
            // accept waits at most 5 seconds, so a request that never comes fails the test instead
            // of hanging it.
            tlsProxy.setSoTimeout(5000);
            try (Socket client = tlsProxy.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                // The first line is the tunnel request for port 443 of the strategy host; the
                // assertion message shows the line if the check fails.
                assertTrue(line, line.startsWith("CONNECT **********:443 "));
            }
        } finally {
            // Restores the HTTPS proxy port even when an assertion above has failed.
            System.setProperty("https.proxyPort", oldTlsProxyPort);
        }
        // The strategy host never reached the HTTP server, and the failed request stored no
        // strategy value.
        assertFalse(mRequestedHosts.contains("**********"));
        assertNull(TesSharedPreferenceUtils.getPreference(mApp, "is_open_unlock_watch", null));
    }

    @Test
    public void pagesShowTheirExtrasAndTheExitPageAnswers() {
        ActivityController<AboutWifiActivityQuitPice> wifi = Robolectric.buildActivity(AboutWifiActivityQuitPice.class,
                new Intent().putExtra("wifi_name", "HomeNet")).setup();
        TextView name = (TextView) wifi.get().findViewById(R.id.tv_number);
        TextView speed = (TextView) wifi.get().findViewById(R.id.tv_body);
        assertEquals("HomeNet", name.getText().toString());
        // Cleared, so the next assertion sees a value written during the one second of clock
        // below.
        speed.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Within that second the page has written a speed reading ending in /s.
        assertTrue(speed.getText().toString().endsWith("/s"));
        // A new intent on the running page replaces the name it shows.
        wifi.newIntent(new Intent().putExtra("wifi_name", "Office"));
        assertEquals("Office", name.getText().toString());

        // Closed, the unlock and charging pages go on to the host's splash.
        ActivityController<MainUnLockCleanAct> unlock = Robolectric.buildActivity(MainUnLockCleanAct.class).setup();
        unlock.get().findViewById(R.id.ad_close).performClick();
        assertTrue(unlock.get().isFinishing());
        // Destroying either page starts WelcomeActivityQuit. The queue is cleared first, so the
        // intent read is the one the destroy started.
        for (ActivityController<?> page : Arrays.asList(unlock, Robolectric.buildActivity(StrChargeActivityQuitPice.class).setup())) {
            shadowOf(mApp).clearNextStartedActivities();
            page.pause().stop().destroy();
            assertEquals(WelcomeActivityQuit.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        }

        // A new exit page is built for each button, because the click finishes it; confirm gives
        // RESULT_OK and cancel gives RESULT_CANCELED.
        for (int button : new int[]{R.id.btn_comfirm, R.id.btn_cancel}) {
            MoreExitActivityQuit exit = Robolectric.buildActivity(MoreExitActivityQuit.class).setup().get();
            exit.findViewById(button).performClick();
            assertTrue(exit.isFinishing());
            assertEquals(button == R.id.btn_comfirm ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    shadowOf(exit).getResultCode());
        }
    }

    /**
     * Setting a screen name twice must not fail, and every call to initGoogleAnalytics returns the
     * same non-null tracker.
     */
    @Test
    public void googleAnalyticsBuildsItsTrackerOnceAndSendsAScreenView() {
        AboutGoogleAnalyticsHelp.getInstance().setScreenName(mApp, "Home");
        AboutGoogleAnalyticsHelp.getInstance().setScreenName(mApp, "Home");
        assertNotNull(AboutGoogleAnalyticsHelp.getInstance().initGoogleAnalytics(mApp));
        assertSame(AboutGoogleAnalyticsHelp.getInstance().initGoogleAnalytics(mApp),
                AboutGoogleAnalyticsHelp.getInstance().initGoogleAnalytics(mApp));
    }
}
