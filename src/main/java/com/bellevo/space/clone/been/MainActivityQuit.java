/*
 * Home screen that routes taps on its tiles to the other screens and asks for confirmation before
 * leaving. init sizes the top tile to 35 percent of the real screen height and registers this
 * activity as the click listener on five views; onClick then dispatches by view id. Back opens an
 * exit screen for a result, and only a RESULT_OK reply under REQUEST_CODE_EXIT performs the normal
 * back. onResume and onPause send page show and dismiss reports keyed to Home.
 */
package com.bellevo.space.clone.been;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;
import adspace.moreinteraction.daystatactivity.MoreExitActivityQuit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bellevo.space.clone.been.joyservicesetting.KarrCusAppAboutActivityLittleQuit;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;
import com.bellevo.space.clone.been.oreagethome.CloseChoiceHomeActivityLittleQuit;
import com.bellevo.space.clone.been.oreagethome.KitCusLockManagerActivityLittleQuit;

/**
 * @description Main interface
 */

public class MainActivityQuit extends LittleSpaceActivityQuit implements View.OnClickListener {

    /**
     * Starts the home screen with a plain intent and no extra flags.
     */
    public static void goHome(Context context) {
        Intent intent = new Intent(context, MainActivityQuit.class);
        context.startActivity(intent);
    }

    private LinearLayout lnMenu;

    /**
     * Request code matched in onActivityResult to recognise the exit screen's reply.
     */
    private static final int REQUEST_CODE_EXIT = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();

        showIntADX(this,UmengUtils.UmengKey.Home);
    }

    @Override
    public void onBackPressed() {
        // Normal back is deferred; the exit screen decides through its result.
        MoreExitActivityQuit.openExitAct(this, REQUEST_CODE_EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_EXIT && resultCode == RESULT_OK) {
            // Calls the superclass directly, because this class's onBackPressed would open the
            // exit screen again.
            super.onBackPressed();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        FrameLayout rlCopy = (FrameLayout) findViewById(R.id.rl_copy);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the full display, system bars included. For a 1080 x 2000
        // display the tile becomes 1080 wide and 2000*35/100 = 700 tall; multiplying before
        // dividing keeps the integer result exact.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels*35/100;
        rlCopy.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        rlCopy.setOnClickListener(this);


        findViewById(R.id.ln_provacy).setOnClickListener(this);
        findViewById(R.id.ln_email).setOnClickListener(this);
        findViewById(R.id.ln_local).setOnClickListener(this);
        findViewById(R.id.iv_clone).setOnClickListener(this);


        lnMenu = (LinearLayout) findViewById(R.id.ln_menu);
    }

    @Override
    public void onClick(View v) {
        // Each case matches an id registered in init; any other id does nothing.
        switch (v.getId()) {
            
            case R.id.rl_copy:

                startActivity(new Intent(this, KarrCusAppAboutActivityLittleQuit.class));
                break;
            case R.id.ln_provacy:
                startActivity(new Intent(this, KitCusLockManagerActivityLittleQuit.class));
                break;
            case R.id.ln_email:

                // 启动intent
                final Intent intent = new Intent(Intent.ACTION_SEND);
                // 附带邮件地址
                intent.putExtra(Intent.EXTRA_EMAIL, "support@mail.example");
                // 附带邮件主题
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                // The array put under EXTRA_EMAIL on the next line replaces the plain string put
                // earlier under the same key, so the recipients travel as an array, as the copy
                // recipients here do.
                intent.putExtra(Intent.EXTRA_CC, new String[] { "support@mail.example" });
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // The MIME type comes from a string resource, and createChooser lists the apps
                // that accept it under the given title.
                intent.setType(getString(R.string.message_type));
                startActivity(Intent.createChooser(intent, getString(R.string.chose_the_software_to_send_email)));
                break;
            case R.id.iv_clone:
                // The cloning entry goes through that class's own goHome helper.
                CloseChoiceHomeActivityLittleQuit.goHome(this);
                break;
            case R.id.ln_local:
                LocalAppActivityQuit.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBannerADX(this,UmengUtils.UmengKey.Home);
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity,
                UmengUtils.UmengKey.Home, UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity,
                UmengUtils.UmengKey.Home, UmengUtils.UmengValue.PageDismiss);
    }
}
