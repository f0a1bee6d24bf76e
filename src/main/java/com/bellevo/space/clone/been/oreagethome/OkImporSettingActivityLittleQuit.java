/*
 * Shows a settings screen whose rows open a lock-manager screen, an about screen, a share chooser,
 * a privacy-policy page in a browser, or an email chooser. onCreate inflates the layout. initView
 * then binds the toolbar and registers this activity as the click listener for all five rows, and
 * setupToolBar installs that toolbar as the action bar with an up arrow. onClick dispatches by
 * view id, so a new row reacts only once it is registered in initView and also has a case in
 * onClick. The up arrow finishes the activity.
 */
package com.bellevo.space.clone.been.oreagethome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.joyservicesetting.KarrCusAppAboutActivityLittleQuit;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;

public class OkImporSettingActivityLittleQuit extends LittleSpaceActivityQuit implements View.OnClickListener {

    private Toolbar mToolBar;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout and finds
     * nothing before it.
     */
    private void initView() {
        mToolBar = (Toolbar) findViewById(R.id.clone_app_tool_bar);
        findViewById(R.id.ln_email_us).setOnClickListener(this);
        findViewById(R.id.ln_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ln_password).setOnClickListener(this);
        findViewById(R.id.ln_app_about).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
    }

    private void setupToolBar() {
        // Installing the toolbar can throw, for example when the theme already supplies an action
        // bar. The exception is only logged so the screen still opens, and the null check below
        // covers a missing action bar.
        try {
            setSupportActionBar(mToolBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupToolBar; any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_password:
                startActivity(new Intent(this, KitCusLockManagerActivityLittleQuit.class));
                break;
            case R.id.tv_share: {
                // ACTION_SEND with the MIME type from resources makes the chooser list apps that
                // accept shared text.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(getString(R.string.text_type));
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.action_share_text));
                startActivity(Intent.createChooser(share, getResources().getString(R.string.action_share)));
            }
            break;
            case R.id.ln_privacy_policy:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy/"));
                startActivity(intent);
                System.gc();
                break;
            case R.id.ln_email_us:
                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        "support@mail.example");// 收件人
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");// 主题
                emailIntent.putExtra(Intent.EXTRA_CC,
                        new String[]{"support@mail.example"});// 抄送人
                // Putting EXTRA_EMAIL again replaces the plain string set above, so the recipients
                // reach the mail app as a String array.
                emailIntent
                        .putExtra(
                                Intent.EXTRA_EMAIL,
                                new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");// 邮件内容
                emailIntent.setType(getString(R.string.message_type));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.chose_the_software_to_send_email)));// 邮件发出前的选择对话框标题

                break;
            case R.id.ln_app_about:
                startActivity(new Intent(OkImporSettingActivityLittleQuit.this, KarrCusAppAboutActivityLittleQuit.class));

                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must come before setupToolBar, which reads the mToolBar field that initView
        // assigns.
        initView();
        setupToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
