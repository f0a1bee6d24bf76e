/*
 * Unlock screen that checks a drawn pattern before sending the user on to WelcomeActivityQuit.
 * onResume first reads the "islock" flag from the "data" preferences and skips straight to the
 * welcome screen when no lock is set. Otherwise each completed pattern goes through
 * ShareOtherPatternHelper.validateForChecking. The helper's isOk, getMessage and isFinish then
 * drive the error state of both views, the message text and colour, and whether the activity moves
 * on. Page show and dismiss are reported in onResume and onPause under the LockCheck key.
 */
package com.bellevo.space.clone.been.locksettingscreenlock;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.besizesplash.WelcomeActivityQuit;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;

import java.util.List;

public class LookFeatherLockCheckingActivity extends LittleSpaceActivityQuit {
    private PatternIndicatorView patternIndicatorView;
    private PatternLockerView patternLockerView;
    private TextView textMsg;
    /**
     * Created at the end of onCreate, after the listener is registered. It exists before any
     * pattern callback runs, because those callbacks come from touches after onCreate returns.
     */
    private ShareOtherPatternHelper shareOtherPatternHelper;

    private boolean isPatternOk(List<Integer> hitList) {
        // If validation throws, the stack trace is printed. The result then falls back to whatever
        // isOk held from the previous validation, or the helper's initial state.
        try {
            shareOtherPatternHelper.validateForChecking(hitList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareOtherPatternHelper.isOk();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences spf = getSharedPreferences("data", MODE_PRIVATE);
        boolean islock = spf.getBoolean("islock", false);
        // A missing flag counts as no lock. The activity then jumps to the welcome screen and
        // finishes, but the page-show report below is still sent.
        if (!islock) {
            Intent intent = new Intent(this, WelcomeActivityQuit.class);
            startActivity(intent);
            finish();
        }
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.LockCheck, UmengUtils.UmengValue.PageShow);
    }


    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.LockCheck, UmengUtils.UmengValue.PageDismiss);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alock_checking);
        initview();

        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {

            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> hitList) {

            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitList) {
                // Both views receive true when the pattern was not accepted, as in
                // SpecifLockSettingActivity.
                final boolean isError = !isPatternOk(hitList);
                view.updateStatus(isError);
                patternIndicatorView.updateState(hitList, isError);
                // The message is updated before finishIfNeeded, so the helper's final message is
                // set even on the call that closes the screen.
                updateMsg();
                finishIfNeeded();
            }

            @Override
            public void onClear(PatternLockerView view) {
                Log.e("onclear", "onclear");
                // Clearing the pattern also checks isFinish, so leaving for the welcome screen can
                // happen on clear as well as on completion.
                finishIfNeeded();
            }
        });
        // Initial prompt. After the first completed pattern it is replaced by the helper's
        // message.
        textMsg.setText("Drawing an unlock pattern");
        shareOtherPatternHelper = new ShareOtherPatternHelper();

        showBannerADX(this, UmengUtils.UmengKey.LockCheck);
    }

    private void initview() {
        patternIndicatorView = (PatternIndicatorView) findViewById(R.id.pattern_indicator_view);
        patternLockerView = (PatternLockerView) findViewById(R.id.pattern_lock_view);
        textMsg = (TextView) findViewById(R.id.text_msg);

        // The indicator uses a 2 dp line and the lock view uses 5 dp. At a display density of 3,
        // applyDimension gives 6 px and 15 px.
        patternIndicatorView.setFillColor(getResources().getColor(R.color.main_theme))//实心的颜色
                .setNormalColor(getResources().getColor(R.color.colorPrimary))//未选中点的颜色
                .setHitColor(getResources().getColor(R.color.colorPrimary))//轨迹经过的点的颜色
                .setErrorColor(getResources().getColor(R.color.color_red))//错误的颜色
                .setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()))//线条的宽度
                .buildWithDefaultStyle();
        patternLockerView.setFillColor(getResources().getColor(R.color.main_theme))
                .setNormalColor(getResources().getColor(R.color.colorPrimary))
                .setHitColor(getResources().getColor(R.color.colorPrimary))
                .setErrorColor(getResources().getColor(R.color.color_red))
                .setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))
                .buildWithDefaultStyle();

    }


    private void updateMsg() {
        textMsg.setText(shareOtherPatternHelper.getMessage());
        // Accepted patterns show the message in main_theme and rejected ones in color_red.
        textMsg.setTextColor(shareOtherPatternHelper.isOk() ? getResources().getColor(R.color.main_theme) : getResources().getColor(R.color.color_red));
    }

    private void finishIfNeeded() {
        // Only the helper decides when checking is over. The welcome screen is started first, then
        // this activity finishes so back does not return to it.
        if (shareOtherPatternHelper.isFinish()) {
            Intent intent = new Intent(this, WelcomeActivityQuit.class);
            startActivity(intent);
            finish();
        }
    }
}
