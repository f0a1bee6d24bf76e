/*
 * Charging page that shows the ADX native ad in ad_container from onCreate and reports each show
 * under the ChargePage key. close finishes the activity, and onDestroy launches the splash screen
 * through finishAd before the base onDestroy runs.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.advotheract.OnNativeAdListener;
import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;
import adspace.showpricticead.UseAdFactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.logic.ad.adlibrary.R;

public class StrChargeActivityQuitPice extends PiceOutPageBaseActivityQuit {

    /**
     * Public with a single View parameter, the shape Android needs for a layout onClick handler.
     */
    public void close(View view) {
        finish();
    }

    /**
     * Shows no ad; it only routes to gotoNextActivity.
     */
    private void finishAd() {
        gotoNextActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_charge);

        RelativeLayout adParentView = (RelativeLayout) findViewById(R.id.ad_container);

        UseAdFactory.getInstance().showNativeAdWithType(this, UseAdFactory.ADType.ADX, adParentView, new OnNativeAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {

            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(StrChargeActivityQuitPice.this, UmengReportHelper.getNativeEventIdForAdType(ad_Type),
                        UmengUtils.UmengKey.ChargePage, UmengUtils.UmengValue.AdShow); //广告展示的事件统计
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The next screen starts before super.onDestroy, unlike the weather page, which calls
        // super first.
        finishAd();
        super.onDestroy();
    }

    /**
     * Only delegates to the base behaviour.
     */
    protected void gotoNextActivity() {
        super.gotoNextActivity();
    }


}
