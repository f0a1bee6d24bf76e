package adspace.moreinteraction.lowutils;

import adspace.moreinteraction.daystatactivity.PiceOutPageWatcher;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * The library's hold on its host app: the host hands itself in once at start.
 */
public class KeyPackageUtils {

    /**
     * What the host app tells the library: the pages its own pages go on to.
     */
    public interface HostApp {
        Class<?> getSplashClass();

        Class<?> getMainClass();
    }

    private static final KeyPackageUtils DEFAULT = new KeyPackageUtils();

    private Context mContext;
    private HostApp mApp;

    /**
     * Called from the host's Application.onCreate. It also starts the watcher that opens the
     * library's out-of-app pages.
     */
    public static void attachHost(Context context, HostApp app) {
        DEFAULT.mContext = context.getApplicationContext();
        DEFAULT.mApp = app;
        PiceOutPageWatcher.register(DEFAULT.mContext);
    }

    public static KeyPackageUtils defaultContext() {
        return DEFAULT;
    }

    public Context getContext() {
        return mContext;
    }

    public HostApp getApp() {
        return mApp;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The name of the process this code runs in, or null when it cannot be found.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
