/*
 * The Application subclass that brings up the shared services once per process and answers the ad
 * library's questions about which activities are the splash and the main page. onCreate stores the
 * instance in a static field before anything else, so getApp and getPreferences work only after it
 * has run. It then attaches itself as host, starts analytics and syncs the strategy, and starts
 * the virtual engine before giving that engine a phone-info delegate.
 */
package com.bellevo.space.clone.been;

import adspace.linecontent.FitKeyTools;
import adspace.moreinteraction.brostrategy.MainLocalStrategyHelper;
import adspace.moreinteraction.lowutils.KeyPackageUtils;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bellevo.space.clone.been.besizesplash.WelcomeActivityQuit;
import com.bellevo.space.clone.been.domakedelegate.FocusConfigMyPhoneInfoDelegate;
import com.lody.virtual.client.core.VirtualCore;
import com.umeng.analytics.MobclickAgent;

/**
 * The app: at start it joins the ad library, Umeng, the ad strategy and the clone engine.
 */
public class FreeVAppDefau extends Application implements KeyPackageUtils.HostApp {
    /**
     * Set in onCreate and null before it runs, so the static getters below must not be called
     * earlier.
     */
    private static FreeVAppDefau sApp;

    public static FreeVAppDefau getApp() {
        return sApp;
    }

    public static SharedPreferences getPreferences() {
        // Reads the default preferences through sApp, so it depends on onCreate having run.
        return PreferenceManager.getDefaultSharedPreferences(sApp);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        // Passes this as both context and HostApp, so the ad library can call getSplashClass and
        // getMainClass.
        KeyPackageUtils.attachHost(this, this);
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, FitKeyTools.U_MENG_KEY,
                FitKeyTools.U_MENG_CHANNEL));
        MainLocalStrategyHelper.syncStrategy(this);
        VirtualCore.get().startup(this);
        // The delegate is set only after startup, on the same engine instance that VirtualCore.get
        // returns.
        VirtualCore.get().setPhoneInfoDelegate(new FocusConfigMyPhoneInfoDelegate());
    }

    @Override
    public Class<?> getSplashClass() {
        return WelcomeActivityQuit.class;
    }

    @Override
    public Class<?> getMainClass() {
        return MainActivityQuit.class;
    }
}
