/*
 * Weather page. It reads a JSON string from the WeatherData extra and walks query, results,
 * channel, item and condition to fill the temperature and description. If anything in that walk
 * fails, it falls back to fixed text. The ADX native ad is requested in each onResume into
 * native_ad_parent. The close image finishes the activity, and onDestroy then launches the splash
 * screen through gotoNextActivity.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.advotheract.OnNativeAdListener;
import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;
import adspace.showpricticead.UseAdFactory;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logic.ad.adlibrary.R;

import org.json.JSONObject;

public class ShowWeatherActivityQuitPice extends PiceOutPageBaseActivityQuit {
    private ImageView img_off;
    private RelativeLayout mNativeAdParent;
    private TextView text_temperature;
    private TextView text_weather;

    /**
     * Shows no interstitial; it only calls gotoNextActivity, which starts the splash screen.
     */
    private void showInterstitialAd() {
        gotoNextActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_act_layout);
        // Must run after setContentView and before the text fields are filled below.
        initViews();

        String jsonDataStr = getIntent().getStringExtra("WeatherData");

        try {
            // Each getJSONObject throws if its key is missing, so any absent level ends in the
            // catch.
            JSONObject condition = new JSONObject(jsonDataStr).getJSONObject("query").getJSONObject("results")
                    .getJSONObject("channel").getJSONObject("item").getJSONObject("condition");
            text_temperature.setText(condition.getString("temp"));
            text_weather.setText(condition.getString("text"));
        } catch (Exception e) {
            e.printStackTrace();

            // Fixed fallback values, shown whenever parsing or any lookup throws.
            text_temperature.setText("38");
            text_weather.setText("Partly Cloudy");
        }

        img_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onResume() {

        super.onResume();

        // Requested on every resume, so each return to the foreground asks for the ad again.
        UseAdFactory.getInstance().showNativeAdWithType(this, UseAdFactory.ADType.ADX, mNativeAdParent, new OnNativeAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(ShowWeatherActivityQuitPice.this, UmengReportHelper.getNativeEventIdForAdType(ad_Type),
                        UmengUtils.UmengKey.WeatherPage, UmengUtils.UmengValue.AdShow);
                //广告展示的事件统计
            }
        });

    }

    private void initViews() {
        img_off = (ImageView) findViewById(R.id.img_off);
        mNativeAdParent = (RelativeLayout) findViewById(R.id.native_ad_parent);
        text_temperature = (TextView) findViewById(R.id.text_temperature);
        text_weather = (TextView) findViewById(R.id.text_weather);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy returns, so the next screen starts as the last step of
        // teardown.
        showInterstitialAd();
    }

    @Override
    protected void gotoNextActivity() {
        super.gotoNextActivity();
    }
}
