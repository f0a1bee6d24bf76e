/*
 * Mutable record of one app's package name, last launch time and launch count, with a getter and
 * setter for each.
 */
package adspace.moreinteraction.prodata;

import android.util.Log;

public class FindAppLaunchInfo {
    static {
        Log.d("Static", "Static");
    }
    private String packageName;
    private long lastLaunchTime;
    private int launchCount;

    /**
     * Leaves packageName null and both numbers at 0 until the setters fill them.
     */
    public FindAppLaunchInfo() {
    }

    public FindAppLaunchInfo(String packageName, long lastLaunchTime, int launchCount) {
        this.packageName = packageName;
        this.lastLaunchTime = lastLaunchTime;
        this.launchCount = launchCount;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    /**
     * Same as the three-argument form, with a launch count of 0.
     */
    public FindAppLaunchInfo(String packageName, long lastLaunchTime) {
        this(packageName,lastLaunchTime,0);
        Log.i("TAG", "Parallel Space Free - admodule");
    }


    public long getLastLaunchTime() {
        return lastLaunchTime;
    }

    public void setLastLaunchTime(long lastLaunchTime) {
        this.lastLaunchTime = lastLaunchTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
