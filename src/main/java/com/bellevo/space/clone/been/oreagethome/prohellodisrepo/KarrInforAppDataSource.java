/*
 * Declares the operations for app data in the cloned space. The three queries return jdeferred
 * Promises that resolve to lists: the parallel-space entries, the apps installed on the device,
 * and the apps found under a storage root directory. Adding and removing an entry are synchronous
 * calls. Removal takes a package name and a user id and returns a boolean.
 */
package com.bellevo.space.clone.been.oreagethome.prohellodisrepo;

import android.content.Context;

import com.lody.virtual.remote.InstallResult;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.BesiShowAppData;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.VicMainAppInfoLite;

import java.io.File;
import java.util.List;

import org.jdeferred.Promise;

public interface KarrInforAppDataSource {

    Promise<List<BesiShowAppData>, Throwable, Void> getParallelSpaces();

    InstallResult addParallelSpace(VicMainAppInfoLite info);

    boolean removeParallelSpace(String packageName, int userId);

    Promise<List<JoyBeenAppInfo>, Throwable, Void> getInstalledApps(Context context);

    Promise<List<JoyBeenAppInfo>, Throwable, Void> getStorageApps(Context context, File rootDir);
}
