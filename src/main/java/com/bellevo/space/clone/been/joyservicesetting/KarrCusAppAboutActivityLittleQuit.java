/*
 * About screen that shows the listview_app_about layout and wires its back button to finish. It
 * shows a banner in onCreate and calls showIntAll in onDestroy, both inherited from the base
 * activity chain. onResume and onPause send a page-show and a page-dismiss report under the
 * AboutPage key, so each visible stretch of the page is reported as a pair.
 */
package com.bellevo.space.clone.been.joyservicesetting;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.os.Bundle;
import android.view.View;

import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;

public class KarrCusAppAboutActivityLittleQuit extends LittleSpaceActivityQuit {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_app_about);
        initview();
        showBannerADX(this, UmengUtils.UmengKey.AboutPage);
    }

    public void returnAct() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initview() {
        // This must run after setContentView; otherwise findViewById(R.id.iv_return) finds no view
        // and setting the listener fails.
        returnAct();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showIntAll(this, UmengUtils.UmengKey.AboutPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.AboutPage, UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.AboutPage, UmengUtils.UmengValue.PageDismiss);
    }
}
