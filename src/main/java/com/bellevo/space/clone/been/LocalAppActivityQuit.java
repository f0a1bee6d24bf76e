/*
 * Lists the user-installed apps on the device in a three-column grid. onStart shows a loading
 * animation and starts a worker thread that scans installed packages into separate user and system
 * lists. The worker then posts DISMISS_LOADING to the main-thread handler, which hides the
 * animation and chains LOAD_INT. After a one-second delay, REFRESH_UI copies the user list into
 * the adapter's list and redraws it. The scan and the copy lock the same activity monitor, and
 * onDestroy clears pending messages and drops the handler.
 */
package com.bellevo.space.clone.been;

import adspace.advotheract.SeeAppInfo;
import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.bellevo.space.clone.been.karrtaketabs.cubui.CarUserFullVUiKit;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;
import com.bellevo.space.clone.been.oreagethome.searchawayparadapters.LockAppAdapter;
import com.bellevo.space.clone.been.oreagethome.searchawayparadapters.titleputparadecorations.ProJackItemOffsetDecoration;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 本地应用
 */

public class LocalAppActivityQuit extends LittleSpaceActivityQuit {
    //应用
    private List<SeeAppInfo> appinfos;
    //系统
    private List<SeeAppInfo> systemAppInfos;
    //用户
    private List<SeeAppInfo> userAppInfos;
    private LockAppAdapter lockAppAdapter;
    private AVLoadingIndicatorView avLoading;
    private RecyclerView rcvApp;
    /**
     * The handler is created with the activity on the main thread, so its callback runs there and
     * may touch views.
     */
    private Handler mHandler = new Handler(new HandlerCallback());

    /**
     * Message codes, in the order they chain: DISMISS_LOADING, then LOAD_INT, then REFRESH_UI.
     */
    private static final int DISMISS_LOADING = 0x01;
    private static final int LOAD_INT = 0x02;
    private static final int REFRESH_UI = 0x03;
    /**
     * Packages the scan skips. The test is String.contains on this whole text, so any package name
     * that appears anywhere inside it, including a shorter name that is a substring, is skipped as
     * well.
     */
    private static final String PKGS="com.logic.ad.adlibrary, com.google.android.instantapps.supervisor";
    /**
     * 初始化加载动画
     */
    private void initLoadingView() {
        avLoading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        avLoading.setIndicator("BallScaleRippleMultipleIndicator");
        avLoading.setIndicatorColor(getResources().getColor(R.color.white));
    }

    private class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS_LOADING:
                    // The animation is hidden only while the activity is not finishing; the chain
                    // continues either way.
                    if (!isFinishing()) {
                        if (rcvApp != null)
                            avLoading.hide();
                    }
                    mHandler.sendEmptyMessage(LOAD_INT);
                    break;
                case LOAD_INT:
                    // Waits 1000 ms before the list is refreshed.
                    mHandler.sendEmptyMessageDelayed(REFRESH_UI, 1000);
                    break;
                case REFRESH_UI:
                    // The adapter holds this same list object, so it is refilled in place, here on
                    // the main thread, never while a layout may read it nor while a scan fills
                    // userAppInfos. Only user apps go into it.
                    synchronized (LocalAppActivityQuit.this) {
                        appinfos.clear();
                        appinfos.addAll(userAppInfos);
                    }
                    Log.e("SSW", "appinfos" + appinfos.toString());
                    lockAppAdapter.setList(appinfos);
                    lockAppAdapter.notifyDataSetChanged();
                    // Clears every pending message and callback, so the chain ends here; a later
                    // onStart begins a new one.
                    mHandler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, LocalAppActivityQuit.class);
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a second one;
        // NEW_TASK lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external);
        initLoadingView();
        // The three lists must exist before setList and before onStart's scan; appinfos is the
        // object the adapter keeps for its whole life.
        appinfos = new ArrayList<SeeAppInfo>();
        userAppInfos = new ArrayList<SeeAppInfo>();
        systemAppInfos = new ArrayList<SeeAppInfo>();
        rcvApp = (RecyclerView) findViewById(R.id.rcv_app);
        rcvApp.setHasFixedSize(true);
        // Three columns scrolling vertically, with a 5 dp offset around each item.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcvApp.setLayoutManager(layoutManager);
        rcvApp.addItemDecoration(new ProJackItemOffsetDecoration(CarUserFullVUiKit.dpToPx(getContext(), 5)));
        lockAppAdapter = new LockAppAdapter(this);
        lockAppAdapter.setList(appinfos);
        rcvApp.setAdapter(lockAppAdapter);
        returnAct();

        showBannerADX(this,UmengUtils.UmengKey.LocalAppPage);
        
    }

    public void returnAct() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start, including a return from the background, shows the animation and rescans, so
        // newly installed apps appear.
        avLoading.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                findApp();
                // If onDestroy ran first, mHandler is null and the send throws; the catch keeps
                // the worker thread from crashing.
                try {
                    mHandler.sendEmptyMessage(DISMISS_LOADING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "e.showPopupWindow()");
            }
        }).start();
    }

    /**
     * 查找本地应用
     */
    private synchronized void findApp() {
        Log.i("SystemAppInfos", "====");
        PackageManager pm = getPackageManager();
        //查询所有已经安装的应用程序
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        // Both result lists are cleared first, so each call rebuilds them from scratch rather than
        // appending to them.
        userAppInfos.clear();
        systemAppInfos.clear();
        Log.i("SystemAppInfos", "====");
        for (PackageInfo packInfo:packInfos){
        	if(!PKGS.contains(packInfo.packageName)) {
        		SeeAppInfo appInfo = new SeeAppInfo();
                //应用图标
                Drawable appIcon = packInfo.applicationInfo.loadIcon(pm);
                appInfo.setAppIcon(appIcon);
                //uid
                int flags=packInfo.applicationInfo.flags;
                int uid=packInfo.applicationInfo.uid;
                appInfo.setUid(uid);
                // Size is the length in bytes of the installed package file at sourceDir;
                // File.length gives 0 if that file can't be read.
                appInfo.setPkgSize(new File(packInfo.applicationInfo.sourceDir).length());
                //用户应用
                if ((ApplicationInfo.FLAG_SYSTEM & flags) != 0) {
                    appInfo.setUserApp(false);
                } else {
                    appInfo.setUserApp(true);
                }
                //安装在sdcard
                if ((ApplicationInfo.FLAG_EXTERNAL_STORAGE & flags) != 0) {
                    // An app flagged as on external storage is marked as not in internal storage;
                    // every other app counts as in internal storage.
                    appInfo.setInRom(false);
                } else {
                    appInfo.setInRom(true);
                }
                //应用名称
                String appName = packInfo.applicationInfo.loadLabel(pm).toString();
                appInfo.setAppName(appName);
                //包名
                String packname = packInfo.packageName;
                appInfo.setPackname(packname);
                //版本
                String version = packInfo.versionName;
                // versionName may be null for a package that declares none; it is stored as is.
                appInfo.setVersion(version);
                //用户程序与系统程序
                if ((ApplicationInfo.FLAG_SYSTEM & flags) != 0) {
                    // The user flag is set again with the same value as above; this branch also
                    // sorts the entry into the system or user list, and only the user list is ever
                    // shown.
                    appInfo.setUserApp(false);
                    systemAppInfos.add(appInfo);
                } else {
                    appInfo.setUserApp(true);
                    userAppInfos.add(appInfo);
                }
        	}
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The hide and the handler cleanup run before super.onDestroy, and any exception is
            // caught so that teardown still finishes.
            avLoading.hide();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                // Nulling the handler ends the chain for good; messages the worker sends later
                // land in the catch in onStart.
                mHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        showIntAll(this,UmengUtils.UmengKey.LocalAppPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The show report here pairs with the dismiss report in onPause for this page.
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity,
                UmengUtils.UmengKey.LocalAppPage, UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity,
                UmengUtils.UmengKey.LocalAppPage, UmengUtils.UmengValue.PageDismiss);
    }
}
