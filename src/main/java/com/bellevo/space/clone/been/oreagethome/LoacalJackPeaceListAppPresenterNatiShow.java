/*
 * A presenter that binds itself to a list view and feeds it one asynchronous load from
 * KarrInforAppRepository. start first calls setPresenter and startLoading on the view, then
 * chooses the source by mRootDir, and passes the resulting list to loadFinish once the promise is
 * done.
 */
package com.bellevo.space.clone.been.oreagethome;

import android.app.Activity;

import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;
import com.bellevo.space.clone.been.oreagethome.prohellodisrepo.KarrInforAppDataSource;
import com.bellevo.space.clone.been.oreagethome.prohellodisrepo.KarrInforAppRepository;

import org.jdeferred.DoneCallback;

import java.io.File;
import java.util.List;

/**
 * Loads the apps for a list view: the installed ones, or the APK files under a storage folder.
 */
public class LoacalJackPeaceListAppPresenterNatiShow implements NatiGlListAppContract.ListAppPresenterNatiShow {
    /**
     * Passed to the repository's listing calls as their context.
     */
    private final Activity mActivity;
    private final NatiGlListAppContract.ListAppViewProSelect mView;
    /**
     * Chosen at construction and fixed for the presenter's life; it decides between the installed
     * apps and the APK files.
     */
    private final File mRootDir;
    private final KarrInforAppDataSource mRepository;

    public LoacalJackPeaceListAppPresenterNatiShow(Activity activity, NatiGlListAppContract.ListAppViewProSelect view) {
        this(activity, view, null);
    }

    /**
     * A null rootDir lists the installed apps.
     */
    public LoacalJackPeaceListAppPresenterNatiShow(Activity activity, NatiGlListAppContract.ListAppViewProSelect view,
                                                  File rootDir) {
        mActivity = activity;
        mView = view;
        mRootDir = rootDir;
        // Built from the activity, but the repository keeps only the application context.
        mRepository = new KarrInforAppRepository(activity);
    }

    /**
     * The apps reach the view's loadFinish on the main thread.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        // Called before the load starts, so the view's progress shows until loadFinish.
        mView.startLoading();
        (mRootDir == null ? mRepository.getInstalledApps(mActivity) : mRepository.getStorageApps(mActivity, mRootDir))
                .done(new DoneCallback<List<JoyBeenAppInfo>>() {
                    @Override
                    public void onDone(List<JoyBeenAppInfo> appInfos) {
                        mView.loadFinish(appInfos);
                    }
                });
    }
}
