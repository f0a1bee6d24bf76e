/*
 * A fragment that lists cloneable apps in a grid and acts as the view half of the list contract.
 * It optionally carries a folder path in its arguments. onViewCreated wires the grid, then builds
 * a presenter for the same folder and starts it, and the presenter drives startLoading and
 * loadFinish. A tap wraps the chosen app in a one-item list inside an Intent and passes it to the
 * host's refreshUI, so the host must be CloseChoiceHomeActivityLittleQuit.
 */
package com.bellevo.space.clone.been.oreagethome;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.karrtaketabs.cubui.SpaceParallelFragment;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.VicMainAppInfoLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The apps that can be cloned; a tap clones one into the home.
 */
public class MoreTakeAppManagerFragmentSpace extends SpaceParallelFragment<NatiGlListAppContract.ListAppPresenterNatiShow>
        implements NatiGlListAppContract.ListAppViewProSelect {
    /**
     * Argument key for the folder path; when it is absent, the installed apps are listed.
     */
    private static final String KEY_SELECT_FROM = "key_select_from";

    private final AppGridAdapter<JoyBeenAppInfo> mAdapter = new AppGridAdapter<>();
    private ProgressBar mLoading;

    /**
     * A null dir lists the installed apps, another the APK files under it.
     */
    public static MoreTakeAppManagerFragmentSpace newInstance(File dir) {
        // Arguments are set even when empty, so getArguments in onViewCreated is never null here.
        Bundle args = new Bundle();
        if (dir != null) {
            // Only the path is stored; onViewCreated rebuilds a File from it.
            args.putString(KEY_SELECT_FROM, dir.getPath());
        }
        MoreTakeAppManagerFragmentSpace fragment = new MoreTakeAppManagerFragmentSpace();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the presenter starts, because start calls startLoading at once.
        mLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
        GridView grid = (GridView) view.findViewById(R.id.gv_apps);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                cloneApp(mAdapter.getItem(position));
            }
        });
        String dir = getArguments().getString(KEY_SELECT_FROM);
        // The presenter is not kept; each new view builds a new one and runs a new load.
        new LoacalJackPeaceListAppPresenterNatiShow(getActivity(), this, dir == null ? null : new File(dir)).start();
    }

    private void cloneApp(JoyBeenAppInfo app) {
        ArrayList<VicMainAppInfoLite> dataList = new ArrayList<>();
        // fastOpen is passed on unchanged: the repository sets it true for installed apps and
        // false for APK files.
        dataList.add(new VicMainAppInfoLite(app.packageName, app.path, app.fastOpen));
        // The host cast below throws a ClassCastException under any other activity.
        Intent data = new Intent();
        // The same key that refreshUI reads.
        data.putParcelableArrayListExtra("va.extra.APP_INFO_LIST", dataList);
        ((CloseChoiceHomeActivityLittleQuit) getActivity()).refreshUI(data);
    }

    @Override
    public void startLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFinish(List<JoyBeenAppInfo> appInfos) {
        // The progress bar is hidden and then the grid is filled with the loaded list.
        mLoading.setVisibility(View.GONE);
        mAdapter.setList(appInfos);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengReportHelper.report(getActivity(), UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.AddClonePage,
                UmengUtils.UmengValue.PageShow);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengReportHelper.report(getActivity(), UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.AddClonePage,
                UmengUtils.UmengValue.PageDismiss);
    }
}
