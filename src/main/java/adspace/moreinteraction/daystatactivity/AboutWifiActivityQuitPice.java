/*
 * Shows a Wi-Fi page with the network name from the launching intent, an ADX native ad, and a
 * download speed readout that refreshes once per second. onCreate inflates the layout before it
 * calls onNewIntent, because onNewIntent looks up the views and starts the handler loop. The
 * runnable keeps lastTotalRxBytes and lastTimeStamp between runs, so it can turn the byte-count
 * difference into a rate. onDestroy launches the splash screen through gotoNextActivity and
 * removes the pending runnable, which stops the loop.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.advotheract.OnNativeAdListener;
import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;
import adspace.showpricticead.UseAdFactory;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logic.ad.adlibrary.R;

public class AboutWifiActivityQuitPice extends PiceOutPageBaseActivityQuit {
    private TextView mTvBody;
    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wifi);
        // The launching intent goes through the same path as later intents; this must come after
        // setContentView so the views exist.
        onNewIntent(getIntent());
        showNativeAd();
    }

    private void showNativeAd() {
        RelativeLayout adParentView = (RelativeLayout) findViewById(R.id.ad_container);

        // Only ad shows are reported under the WifiPage key; clicks are ignored.
        UseAdFactory.getInstance().showNativeAdWithType(this, UseAdFactory.ADType.ADX, adParentView, new OnNativeAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(AboutWifiActivityQuitPice.this, UmengReportHelper.getNativeEventIdForAdType(ad_Type),
                        UmengUtils.UmengKey.WifiPage, UmengUtils.UmengValue.AdShow);
                //广告展示的事件统计
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        if (intent != null) {
            // A missing wifi_name extra leaves the text null. Any exception here is printed and
            // skips the remaining steps, which can leave the speed loop unstarted.
            try {
                String wifiName = intent.getStringExtra("wifi_name");
                TextView tvNumber = (TextView) findViewById(R.id.tv_number);
                tvNumber.setText(wifiName);
                mTvBody = (TextView) findViewById(R.id.tv_body);
                mHandler = new Handler();
                mHandler.post(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void close(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        finishAd();
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void finishAd() {
        gotoNextActivity();
    }

    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long nowTotalRxBytes = getTotalRxBytes();
            long nowTimeStamp = System.currentTimeMillis();
            // The bytes received since the last run, times 1000, divided by the elapsed
            // milliseconds give bytes per second. For example, 512,000 more bytes over 1000 ms
            // gives 512,000. On the first run both saved values are 0, so the divisor is the
            // current epoch time. When the timestamps are equal, the current time is the divisor
            // instead of zero.
            long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp == lastTimeStamp ? nowTimeStamp
                    : nowTimeStamp - lastTimeStamp));//毫秒转换
            mTvBody.setText(Formatter.formatFileSize(getApplicationContext(), speed) + "/s");
            lastTimeStamp = nowTimeStamp;
            lastTotalRxBytes = nowTotalRxBytes;
            // Reschedules itself every 1000 ms on mHandler until onDestroy removes it.
            mHandler.postDelayed(runnable, 1000);
        }
    };

    private long getTotalRxBytes() {
        // Returns 0 when per-UID counting is unsupported; otherwise it returns the device-wide
        // total of received bytes.
        return TrafficStats.getUidRxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats
                .getTotalRxBytes());
    }
}
