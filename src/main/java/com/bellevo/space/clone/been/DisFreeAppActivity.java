/*
 * Shows a single web page inside the app, with a title bar and a progress bar. Callers launch it
 * through startWebFreeActivity, which packs the address and label into the intent. onCreate reads
 * the label for the title, configures the WebView, and attaches clients for progress, errors and
 * link handling; only then does it load the address. The back key walks the WebView's history
 * first and leaves the screen only when there is nothing to go back to, while the return icon
 * always finishes at once.
 */
package com.bellevo.space.clone.been;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;

/**
 * Web pages to display free hot apps.
 *
 */

public class DisFreeAppActivity extends LittleSpaceActivityQuit {

    /**
     * Keys for the intent extras; startWebFreeActivity writes them, and initToolBar and onCreate
     * read the label and the address back from getIntent().
     */
    private static final String EXTRA_LOGO = "com.lody.virtual.extra_logo";
    private static final String EXTRA_URL = "com.lody.virtual.extra_url";
    private static final String EXTRA_APPLABEL = "com.lody.virtual.extra_applabel";

    private TextView tvTitle;
    private WebView webView;

    private void initToolBar() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        String labelName=getIntent().getStringExtra(EXTRA_APPLABEL);
        tvTitle.setText(labelName);
                
    }

    /**
     * Packs url, label and logo under the keys above and starts this screen; the url becomes the
     * first page loaded in onCreate.
     */
    public static void startWebFreeActivity(Context context, String url,String appLabel, int logo) {
        Intent intent = new Intent(context, DisFreeAppActivity.class);

        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_APPLABEL,appLabel);
        intent.putExtra(EXTRA_LOGO, logo);

        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If the view is missing or has no history, the normal back handling closes the screen.
        if(webView!=null && webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_app_web);

        initToolBar();

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        // Kept in a field so onBackPressed can reach the view.
        webView = (WebView) findViewById(R.id.web_app);

        WebSettings settings = webView.getSettings();

        // Settings are applied only when the view provides them; otherwise the page still loads,
        // with default settings.
        if (settings != null) {

            settings.setJavaScriptEnabled(true);

            // The app cache is turned on only after its folder is set, and only when a cache
            // directory exists.
            if (this.getCacheDir() != null) {
                settings.setAppCachePath(this.getCacheDir().getAbsolutePath());
                settings.setAppCacheEnabled(true);
            }

            settings.setDomStorageEnabled(true);

            //won't show zoom button
            settings.setDisplayZoomControls(false);
            // Built-in zoom enables pinch zoom, while the line above keeps the on-screen zoom
            // buttons hidden.
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);

            settings.setAllowContentAccess(false);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. At 100 the bar is hidden, and any lower value, say
                // 40, shows it again at 40, so a new navigation brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each reported load error shows a short toast without leaving the screen.
                Toast.makeText(DisFreeAppActivity.this, "Failed to open web page", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Web links are loaded in this same view and reported as handled; other schemes
                // and empty urls fall back to the base class decision.
                boolean handled = false;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {

                        view.loadUrl(url);
                        handled = true;
                    } else {
                        handled = super.shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    handled = super.shouldOverrideUrlLoading(view, url);
                }
                return handled;
            }
        });

        // This url is the first history entry, so pressing back while on it closes the screen.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        returnAct();
    }

    /**
     * Wires the return icon to finish directly, skipping the history walk that onBackPressed does.
     */
    public void returnAct() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
