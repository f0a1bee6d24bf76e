/*
 * Holds one installed app's icon, name, package, version, uid, flags and APK size as plain mutable
 * fields, each set by its own setter. Version, uid and the user-app flag can be set here but have
 * no getter, so callers cannot read them back.
 */
package adspace.advotheract;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the local-apps page lists it.
 */
public class SeeAppInfo {
    /**
     * Every field starts at its Java default (null, 0 or false) until its setter runs.
     */
    private Drawable appIcon;
    private String appName;
    private String packname;
    private String version;
    private int uid;
    private boolean userApp;
    private boolean inRom;
    /**
     * Stays zero until set, and BroStorageUtil.convertStorage can turn it into a readable size
     * such as 1.5 KB.
     */
    private long pkgSize;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public boolean isInRom() {
        return inRom;
    }

    public void setInRom(boolean inRom) {
        this.inRom = inRom;
    }

    /**
     * The size of the app's APK file in bytes.
     */
    public long getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }
}
