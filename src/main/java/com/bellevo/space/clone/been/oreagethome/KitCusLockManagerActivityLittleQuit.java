/*
 * A page that switches the pattern lock by one stored boolean. Turning it off writes false at
 * once. Turning it on starts SpecifLockSettingActivity for a result, and this page writes true
 * only when that activity returns RESULT_OK with an "islock" extra of true. Both the state text
 * and the button label are redrawn from the stored value after each change.
 */
package com.bellevo.space.clone.been.oreagethome;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;
import com.bellevo.space.clone.been.locksettingscreenlock.SpecifLockSettingActivity;

/**
 * Turns the pattern lock on or off. The state is "islock" in the "data" preferences, which the
 * lock check reads at start; turning it on first sets a pattern.
 */
public class KitCusLockManagerActivityLittleQuit extends LittleSpaceActivityQuit implements View.OnClickListener {
    /**
     * Matched in onActivityResult to tell the setting result apart from other results.
     */
    private static final int REQUEST_CODE_SET_LOCK = 1002;

    /**
     * The private "data" preferences file, which holds the "islock" flag.
     */
    private SharedPreferences mData;
    private TextView mTvLockState;
    private TextView mBtnLockSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_manager);
        mData = getSharedPreferences("data", MODE_PRIVATE);
        mTvLockState = (TextView) findViewById(R.id.tv_lock_state);
        mBtnLockSwitch = (TextView) findViewById(R.id.btn_lock_switch);
        mBtnLockSwitch.setOnClickListener(this);
        updateState();
        showBannerADX(this, UmengUtils.UmengKey.LockManager);
    }

    /**
     * Read from preferences on every call rather than cached; a missing key means off.
     */
    private boolean isLockOn() {
        return mData.getBoolean("islock", false);
    }

    private void updateState() {
        // Both labels come from the same stored state, so they always agree.
        mTvLockState.setText(isLockOn() ? "Pattern lock is on" : "Pattern lock is off");
        mBtnLockSwitch.setText(isLockOn() ? "Turn off" : "Turn on");
    }

    @Override
    public void onClick(View v) {
        if (isLockOn()) {
            // Only the flag is cleared here; this page does not touch the stored pattern.
            mData.edit().putBoolean("islock", false).apply();
            updateState();
        } else {
            // The stored state stays unchanged until the setting activity returns a result.
            startActivityForResult(new Intent(this, SpecifLockSettingActivity.class), REQUEST_CODE_SET_LOCK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back, cancel, or a result without a true extra all leave the lock off.
        if (requestCode == REQUEST_CODE_SET_LOCK && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("islock", false)) {
            mData.edit().putBoolean("islock", true).apply();
            updateState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PageShow on every resume, paired with PageDismiss in onPause.
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.LockManager,
                UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.LockManager,
                UmengUtils.UmengValue.PageDismiss);
    }
}
