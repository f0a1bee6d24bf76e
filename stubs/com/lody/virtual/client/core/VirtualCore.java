// Stand-in for the virtual-app engine (com.lody.virtual), a host that is not rebuilt here: no
// virtual process runs, and a clone launches the original app.
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lody.virtual.client.hook.delegate.PhoneInfoDelegate;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The engine: installs clones of the host's apps, lists, removes and launches them. It keeps one
 * clone of each package, run as user 0, in the host's preferences (package name to APK path), so
 * the clones stay across restarts.
 */
public final class VirtualCore {
    public static final int USER_ID = 0;

    private static final VirtualCore CORE = new VirtualCore();
    private static final String PREFERENCES_NAME = "virtual_core";

    private Context mContext;
    private PhoneInfoDelegate mPhoneInfoDelegate;

    public static VirtualCore get() {
        return CORE;
    }

    public void startup(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setPhoneInfoDelegate(PhoneInfoDelegate phoneInfoDelegate) {
        mPhoneInfoDelegate = phoneInfoDelegate;
    }

    public PhoneInfoDelegate getPhoneInfoDelegate() {
        return mPhoneInfoDelegate;
    }

    private SharedPreferences clones() {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Installs the host's app whose APK lies at apkPath; installing a package again updates it.
     */
    public InstallResult installPackage(String apkPath) {
        InstallResult result = new InstallResult();
        for (PackageInfo info : mContext.getPackageManager().getInstalledPackages(0)) {
            if (apkPath != null && apkPath.equals(info.applicationInfo.sourceDir)) {
                result.packageName = info.packageName;
                result.isUpdate = clones().contains(info.packageName);
                clones().edit().putString(info.packageName, apkPath).apply();
                result.isSuccess = true;
                return result;
            }
        }
        result.error = "No installed app at " + apkPath;
        return result;
    }

    public List<InstalledAppInfo> getInstalledApps() {
        List<InstalledAppInfo> apps = new ArrayList<>();
        for (Map.Entry<String, ?> clone : clones().getAll().entrySet()) {
            apps.add(new InstalledAppInfo(clone.getKey(), (String) clone.getValue(), USER_ID));
        }
        return apps;
    }

    public boolean uninstallPackageAsUser(String packageName, int userId) {
        if (userId != USER_ID || !clones().contains(packageName)) {
            return false;
        }
        clones().edit().remove(packageName).apply();
        return true;
    }

    /**
     * No virtual process can run here, so the clone's launch starts the original app.
     */
    public boolean launchApp(String packageName, int userId) {
        PackageManager pm = mContext.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (userId != USER_ID || !clones().contains(packageName) || intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }
}
