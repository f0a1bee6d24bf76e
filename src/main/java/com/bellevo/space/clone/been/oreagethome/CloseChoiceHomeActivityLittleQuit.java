/*
 * The home activity that shows the engine's clones in a grid and the cloneable apps in a ViewPager
 * of fragments, with all reads and changes going through one KarrInforAppRepository. refreshClones
 * reloads the whole clone list asynchronously, once at create and after every add or remove. A
 * first-visit flag in the default preferences limits the bulk clone of installed apps to a single
 * onCreate. Fragments add clones by calling refreshUI with an Intent that carries the app list.
 */
package com.bellevo.space.clone.been.oreagethome;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bellevo.space.clone.been.FreeVAppDefau;
import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.BesiShowAppData;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.VicMainAppInfoLite;
import com.bellevo.space.clone.been.oreagethome.prohellodisrepo.KarrInforAppDataSource;
import com.bellevo.space.clone.been.oreagethome.prohellodisrepo.KarrInforAppRepository;
import com.bellevo.space.clone.been.oreagethome.searchawayparadapters.LowFlyAppMangerAdapter;
import com.lody.virtual.client.core.VirtualCore;

import org.jdeferred.DoneCallback;

import java.util.List;

/**
 * The clone home: the clones, each launched by a tap and removed by a long press, above the apps
 * that can be cloned. The first visit clones the installed apps that BroadInitInstallAppsLogic
 * names.
 */
public class CloseChoiceHomeActivityLittleQuit extends LittleSpaceActivityQuit {
    /**
     * Written before loadingApps is called, so later creates skip that call however it ends.
     */
    private static final String KEY_FIRST_VISIT_DONE = "clone_home_first_visit_done";

    /**
     * The single adapter of the clone grid; its items carry the package and userId that tap and
     * long press use.
     */
    private final AppGridAdapter<BesiShowAppData> mAdapter = new AppGridAdapter<>();
    private KarrInforAppDataSource mRepository;

    public static void goHome(Context context) {
        context.startActivity(new Intent(context, CloseChoiceHomeActivityLittleQuit.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clone_home);
        mRepository = new KarrInforAppRepository(this);

        GridView clones = (GridView) findViewById(R.id.gv_clones);
        clones.setAdapter(mAdapter);
        clones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BesiShowAppData clone = mAdapter.getItem(position);
                // Launches inside the virtual engine as the clone's user, so two clones of one
                // package start as different users.
                VirtualCore.get().launchApp(clone.packageName, clone.userId);
                UmengReportHelper.report(CloseChoiceHomeActivityLittleQuit.this, UmengUtils.UmengEventId.Activity,
                        UmengUtils.UmengKey.LaunchCloneApp, UmengUtils.UmengValue.PageShow);
            }
        });
        clones.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                BesiShowAppData clone = mAdapter.getItem(position);
                // Removal runs on the main thread, and the grid is then reloaded from the engine
                // instead of dropping the item locally.
                mRepository.removeParallelSpace(clone.packageName, clone.userId);
                refreshClones();
                return true;
            }
        });
        ((ViewPager) findViewById(R.id.vp_apps)).setAdapter(new LowFlyAppMangerAdapter(getSupportFragmentManager()));
        findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CloseChoiceHomeActivityLittleQuit.this, OkImporSettingActivityLittleQuit.class));
            }
        });

        SharedPreferences preferences = FreeVAppDefau.getPreferences();
        // The default false makes a first run, with no key stored, take this branch.
        if (!preferences.getBoolean(KEY_FIRST_VISIT_DONE, false)) {
            preferences.edit().putBoolean(KEY_FIRST_VISIT_DONE, true).apply();
            BroadInitInstallAppsLogic.getInstance(this).loadingApps();
        }
        // Runs on every create; the list reaches the adapter through the deferred manager's done
        // callback.
        refreshClones();
        showBannerADX(this, UmengUtils.UmengKey.ClonedPage);
    }

    /**
     * Clones the apps that data lists under va.extra.APP_INFO_LIST, then shows the clones anew.
     */
    public void refreshUI(Intent data) {
        // Precondition: data carries this extra, because the loop reads it without a null check.
        List<VicMainAppInfoLite> apps = data.getParcelableArrayListExtra("va.extra.APP_INFO_LIST");
        for (VicMainAppInfoLite app : apps) {
            // Each install runs on the calling thread, one after another, before the single
            // refresh below.
            mRepository.addParallelSpace(app);
        }
        refreshClones();
    }

    private void refreshClones() {
        // The whole list is replaced with what the engine reports now.
        mRepository.getParallelSpaces().done(new DoneCallback<List<BesiShowAppData>>() {
            @Override
            public void onDone(List<BesiShowAppData> spaces) {
                mAdapter.setList(spaces);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PageShow on every resume, paired with PageDismiss in onPause.
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.ClonedPage,
                UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.ClonedPage,
                UmengUtils.UmengValue.PageDismiss);
    }
}
