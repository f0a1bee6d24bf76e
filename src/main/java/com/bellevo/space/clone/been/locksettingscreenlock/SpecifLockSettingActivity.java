/*
 * Screen where the user sets the unlock pattern. Each completed pattern goes to
 * ShareOtherPatternHelper.validateForSetting, and both views show an error state when it is not
 * accepted. updateMsg then shows the helper's message. When that message equals the helper's
 * setting-success message, the activity returns RESULT_OK with an "islock" extra of true and
 * finishes. onClear finishes without a result once the helper reports isFinish. Page show and
 * dismiss are reported under the LockSetting key.
 */
package com.bellevo.space.clone.been.locksettingscreenlock;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.bellevo.space.clone.been.R;

import java.util.List;

public class SpecifLockSettingActivity extends AppCompatActivity {
    private PatternIndicatorView patternIndicatorView;
    private PatternLockerView patternLockerView;
    private TextView textMsg;
    private ShareOtherPatternHelper shareOtherPatternHelper;
    private boolean islock;

    @Override
    protected void onResume() {
        super.onResume();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.LockSetting, UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.LockSetting, UmengUtils.UmengValue.PageDismiss);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setting);
        initview();
        initData();
    }

    private void initData() {
        patternLockerView.setOnPatternChangedListener(
                new OnPatternChangeListener() {
                    @Override
                    public void onStart(PatternLockerView view) {

                    }

                    @Override
                    public void onChange(PatternLockerView view, List<Integer> hitList) {

                    }

                    @Override
                    public void onComplete(PatternLockerView view, List<Integer> hitList) {
                        // Unlike the checking screen, validateForSetting is not wrapped in
                        // try/catch, so an exception from the helper propagates out of this
                        // callback.
                        final boolean isOk = isPatternOk(hitList);
                        view.updateStatus(!isOk);
                        patternIndicatorView.updateState(hitList, !isOk);
                        updateMsg();
                    }

                    @Override
                    public void onClear(PatternLockerView view) {
                        // The pattern is cleared after each attempt, and the screen only closes
                        // here once the helper reports isFinish.
                        finishIfNeeded();
                    }
                }
        );
        textMsg.setText("Set the unlock pattern");
        shareOtherPatternHelper = new ShareOtherPatternHelper();
        // Whatever value arrives here is replaced by true before updateMsg sends it back.
        islock = getIntent().getBooleanExtra("islock", false);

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

    private void initview() {
        patternIndicatorView = (PatternIndicatorView) findViewById(R.id.pattern_indicator_view);
        patternLockerView = (PatternLockerView) findViewById(R.id.pattern_lock_view);
        textMsg = (TextView) findViewById(R.id.text_msg);
    }


    private boolean isPatternOk(List<Integer> hitList) {
        shareOtherPatternHelper.validateForSetting(hitList);
        return shareOtherPatternHelper.isOk();
    }


    private void updateMsg() {
        textMsg.setText(shareOtherPatternHelper.getMessage());
        // Accepted steps are shown in white here, whereas the checking screen uses main_theme.
        textMsg.setTextColor(shareOtherPatternHelper.isOk() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_red));
        // Finishing depends on exact equality with getSettingSuccessMsg, not on isOk. An accepted
        // pattern whose message differs keeps the screen open for the next step.
        if (shareOtherPatternHelper.getMessage().equals(shareOtherPatternHelper.getSettingSuccessMsg())) {
            Log.e("TAG", "LOCK_SETTING_REQUEST_CODE---");
            islock = true;
            Log.e("MM", "updateMsg");
            Intent intent = new Intent();
            intent.putExtra("islock", islock);
            // Only this path sets a result. Leaving through onClear or the back button gives the
            // caller RESULT_CANCELED with no data.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void finishIfNeeded() {
        // The helper decides when setting is over. Finishing here sends the caller no result data.
        if (shareOtherPatternHelper.isFinish()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
