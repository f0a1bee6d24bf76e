// Stand-in for the virtual-app engine (com.lody.virtual), a host that is not rebuilt here: no
// virtual process runs, and a clone launches the original app.
package com.lody.virtual.remote;

/**
 * One installed clone: a package, the APK it came from and the virtual user it runs as.
 */
public class InstalledAppInfo {
    public final String packageName;
    public final String apkPath;
    public final int userId;

    public InstalledAppInfo(String packageName, String apkPath, int userId) {
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.userId = userId;
    }
}
