/*
 * A splash activity that posts one delayed Runnable on a main-thread Handler in onCreate; when the
 * Runnable fires, it starts NewPassActivity and finishes itself. onDestroy removes the pending
 * post. Each resume and pause sends a paired PageShow or PageDismiss event for the Splash key.
 */
package com.bellevo.space.clone.been.besizesplash;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.os.Bundle;
import android.os.Handler;

import com.bellevo.space.clone.been.NewPassActivity;
import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;

/**
 * The splash: shown for a moment, then it opens the hot-apps page and closes.
 */
public class WelcomeActivityQuit extends LittleSpaceActivityQuit {
    /**
     * Delay in milliseconds between onCreate and the jump onward.
     */
    private static final long SPLASH_TIME = 1500;

    /**
     * Created with the activity on the main thread, so mGoOn runs on that thread's looper.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mGoOn = new Runnable() {
        @Override
        public void run() {
            // The splash finishes after starting the next page, so it does not stay on the back
            // stack.
            NewPassActivity.start(WelcomeActivityQuit.this);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Posted once per onCreate; a recreated activity posts again, and the old instance's
        // onDestroy has removed its own post.
        mHandler.postDelayed(mGoOn, SPLASH_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PageShow on every resume, paired with the PageDismiss sent in onPause.
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.Splash,
                UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.Splash,
                UmengUtils.UmengValue.PageDismiss);
    }

    @Override
    protected void onDestroy() {
        // Left early, the splash opens nothing.
        mHandler.removeCallbacks(mGoOn);
        super.onDestroy();
    }
}
