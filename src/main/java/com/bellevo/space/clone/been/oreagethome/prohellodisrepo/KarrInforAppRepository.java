/*
 * A data source that reads and changes clones through the VirtualCore engine, and lists cloneable
 * apps from the system package manager or from APK files on storage. The three listing methods
 * each wrap their work in a Callable on the shared AndroidDeferredManager and return its promise,
 * while adding and removing clones run immediately on the calling thread. Both listing paths build
 * their items through toAppInfo, which counts the engine's current clones of each package.
 */
package com.bellevo.space.clone.been.oreagethome.prohellodisrepo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bellevo.space.clone.been.karrtaketabs.cubui.CarUserFullVUiKit;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.BesiShowAppData;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.VicMainAppInfoLite;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import org.jdeferred.Promise;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The apps that can be cloned, from the device or from APK files, and the clones in the engine.
 */
public class KarrInforAppRepository implements KarrInforAppDataSource {
    private final Context mContext;

    public KarrInforAppRepository(Context context) {
        // Keeps the application context rather than the given one, so the repository does not keep
        // an activity alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public Promise<List<BesiShowAppData>, Throwable, Void> getParallelSpaces() {
        return CarUserFullVUiKit.defer().when(new Callable<List<BesiShowAppData>>() {
            @Override
            public List<BesiShowAppData> call() {
                PackageManager pm = mContext.getPackageManager();
                List<BesiShowAppData> spaces = new ArrayList<>();
                // One entry per engine install, each with its userId, so a package cloned for two
                // users gives two entries.
                for (InstalledAppInfo app : VirtualCore.get().getInstalledApps()) {
                    BesiShowAppData data = new BesiShowAppData();
                    data.packageName = app.packageName;
                    data.path = app.apkPath;
                    data.userId = app.userId;
                    try {
                        // Label and icon come from the package as installed on the device itself.
                        ApplicationInfo info = pm.getApplicationInfo(app.packageName, 0);
                        data.name = info.loadLabel(pm);
                        data.icon = info.loadIcon(pm);
                    } catch (PackageManager.NameNotFoundException e) {
                        // When the device no longer has the package, the name falls back to the
                        // package name and the icon is left unset.
                        data.name = app.packageName;
                    }
                    spaces.add(data);
                }
                return spaces;
            }
        });
    }

    @Override
    public InstallResult addParallelSpace(VicMainAppInfoLite info) {
        // Installs from the APK path on the calling thread and returns the engine's result.
        return VirtualCore.get().installPackage(info.path);
    }

    @Override
    public boolean removeParallelSpace(String packageName, int userId) {
        // Removes the package for the given user only, on the calling thread.
        return VirtualCore.get().uninstallPackageAsUser(packageName, userId);
    }

    /**
     * The launchable apps that the user installed, this one left out.
     */
    @Override
    public Promise<List<JoyBeenAppInfo>, Throwable, Void> getInstalledApps(final Context context) {
        return CarUserFullVUiKit.defer().when(new Callable<List<JoyBeenAppInfo>>() {
            @Override
            public List<JoyBeenAppInfo> call() {
                PackageManager pm = context.getPackageManager();
                // The clone list is fetched once per load and reused for every package.
                List<InstalledAppInfo> clones = VirtualCore.get().getInstalledApps();
                List<JoyBeenAppInfo> apps = new ArrayList<>();
                for (PackageInfo pkg : pm.getInstalledPackages(0)) {
                    ApplicationInfo info = pkg.applicationInfo;
                    // Keeps a package only if it lacks FLAG_SYSTEM, is not this app, and has a
                    // launcher intent; for example, an updated system app still carries
                    // FLAG_SYSTEM and is dropped.
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            && !pkg.packageName.equals(context.getPackageName())
                            && pm.getLaunchIntentForPackage(pkg.packageName) != null) {
                        apps.add(toAppInfo(pm, info, true, clones));
                    }
                }
                return apps;
            }
        });
    }

    /**
     * The apps of the APK files found under rootDir and its folders.
     */
    @Override
    public Promise<List<JoyBeenAppInfo>, Throwable, Void> getStorageApps(final Context context, final File rootDir) {
        return CarUserFullVUiKit.defer().when(new Callable<List<JoyBeenAppInfo>>() {
            @Override
            public List<JoyBeenAppInfo> call() {
                List<JoyBeenAppInfo> apps = new ArrayList<>();
                // The clones are fetched once here, and findApks fills apps recursively.
                findApks(context.getPackageManager(), rootDir, VirtualCore.get().getInstalledApps(), apps);
                return apps;
            }
        });
    }

    /**
     * Walks depth-first and appends matches to apps; when listFiles returns null, as it does for
     * an unreadable folder, that branch is skipped.
     */
    private void findApks(PackageManager pm, File dir, List<InstalledAppInfo> clones, List<JoyBeenAppInfo> apps) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findApks(pm, file, clones, apps);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                PackageInfo pkg = pm.getPackageArchiveInfo(file.getPath(), 0);
                // Files the package manager cannot parse are skipped.
                if (pkg != null && pkg.applicationInfo != null) {
                    // Label and icon are read from the file itself.
                    pkg.applicationInfo.sourceDir = file.getPath();
                    pkg.applicationInfo.publicSourceDir = file.getPath();
                    apps.add(toAppInfo(pm, pkg.applicationInfo, false, clones));
                }
            }
        }
    }

    /**
     * The app with its label, icon and APK, and how many of the listed clones are of it.
     */
    private JoyBeenAppInfo toAppInfo(PackageManager pm, ApplicationInfo info, boolean fastOpen,
                                     List<InstalledAppInfo> clones) {
        JoyBeenAppInfo app = new JoyBeenAppInfo();
        app.packageName = info.packageName;
        // For installed apps this is the installed APK path; for files, it is the file path set in
        // findApks.
        app.path = info.sourceDir;
        app.name = info.loadLabel(pm);
        app.icon = info.loadIcon(pm);
        app.fastOpen = fastOpen;
        // Matches by package name across all users; for example, clones for users 0 and 1 give a
        // count of 2.
        for (InstalledAppInfo clone : clones) {
            if (clone.packageName.equals(info.packageName)) {
                app.cloneCount++;
            }
        }
        return app;
    }
}
