/*
 * Shows a full-screen page with a close button and a native ad container. The ADX native ad is
 * requested and the page show is reported on every onResume, so each return to the foreground asks
 * for the ad again. Closing finishes the activity. onDestroy then launches the splash screen
 * through the base class and catches any failure, so super.onDestroy still runs.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.advotheract.OnNativeAdListener;
import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;
import adspace.showpricticead.UseAdFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.logic.ad.adlibrary.R;

public class MainUnLockCleanAct extends PiceOutPageBaseActivityQuit {
    private RelativeLayout adViewParent;

    @Override
    protected void onDestroy() {
        try {
            gotoNextActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_unlock_clean);

        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClose(v);
            }
        });

        // Kept in a field because onResume, not onCreate, fills it with the ad.
        adViewParent = (RelativeLayout) findViewById(R.id.ad_container);
    }

    public void adClose(View v) {
        finish();
    }

    /**
     * Only delegates to the base behaviour.
     */
    protected void gotoNextActivity() {
        super.gotoNextActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();

        UseAdFactory.getInstance().showNativeAdWithType(this, UseAdFactory.ADType.ADX, adViewParent, new OnNativeAdListener() {

            @Override
            public void onAdClick(UseAdFactory.ADType type) {

            }

            @Override
            public void onAdShow(UseAdFactory.ADType adType) {
                UmengReportHelper.report(MainUnLockCleanAct.this, UmengReportHelper.getNativeEventIdForAdType(adType),
                        UmengUtils.UmengKey.UnLockPage, UmengUtils.UmengValue.AdShow);

            }
        });

        // The page-show event is sent on each resume, whether or not the ad shows.
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.UnLockPage, UmengUtils.UmengValue.PageShow);
    }
}
