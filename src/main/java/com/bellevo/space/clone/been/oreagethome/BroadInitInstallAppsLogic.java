/*
 * Acts as a singleton view for the app-list presenter: loadingApps starts a presenter bound to
 * this object, the presenter calls loadFinish with app records, and loadFinish keeps the ones
 * whose name is in the static name list and sends them to the Activity's refreshUI inside an
 * Intent. The application context is fixed by the first Activity, while mActivity follows the
 * latest getInstance caller.
 */
package com.bellevo.space.clone.been.oreagethome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.VicMainAppInfoLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed apps through the presenter, keeps only those named in the white list, and passes
 * the result to the activity.
 */
public class BroadInitInstallAppsLogic implements NatiGlListAppContract.ListAppViewProSelect {

    private static List<String> sWhiteList;         //需要特殊处理的APP名称
    private static BroadInitInstallAppsLogic mInstance;

    static {
        // Names are compared to JoyBeenAppInfo.name with case-sensitive equals, so "Messenger" and
        // "Messenger Lite" each need their own entry.
        sWhiteList = new ArrayList<>();

        sWhiteList.add("Messenger Lite");

        sWhiteList.add("WhatsApp");
        sWhiteList.add("Twitter");
        sWhiteList.add("Google+");
        sWhiteList.add("QQ");
        sWhiteList.add("Facebook");
        sWhiteList.add("Messenger");
        sWhiteList.add("Instagram");
        sWhiteList.add("Snapchat");
    }

    private Context mContext;
    private Activity mActivity;

    public static BroadInitInstallAppsLogic getInstance(Activity activity) {
        // Later calls with another Activity get the same instance, which then reports to that
        // Activity.
        if (mInstance == null) {
            mInstance = new BroadInitInstallAppsLogic(activity);
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    private BroadInitInstallAppsLogic(Activity activity) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
    }

    public void loadingApps() {
        LoacalJackPeaceListAppPresenterNatiShow presenter =
                new LoacalJackPeaceListAppPresenterNatiShow(getActivity(), this);
        presenter.start();
    }

    /**
     * Keeps input order and duplicates; an empty list gives an empty result.
     */
    private List<JoyBeenAppInfo> filterData(List<JoyBeenAppInfo> dataList) {
        JoyBeenAppInfo appInfo;
        List<JoyBeenAppInfo> validateInfo = new ArrayList<>();
        final int size = dataList.size();
        for (int i = 0;i < size;i++) {
            appInfo = dataList.get(i);
            for (String whiteName : sWhiteList) {
                // The break stops the scan at the first match, so one app is added once even if
                // the name list held it twice.
                if (whiteName.equals(appInfo.name)) {
                    validateInfo.add(appInfo);
                    break;
                }
            }
        }
        return validateInfo;
    }

    @Override
    public void setPresenter(NatiGlListAppContract.ListAppPresenterNatiShow presenter) {

    }

    @Override
    public void startLoading() {

    }

    @Override
    public void loadFinish(List<JoyBeenAppInfo> appInfos) {
        // If filtering throws, appInfos keeps the unfiltered list and every app is passed on.
        try {
            appInfos = filterData(appInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<VicMainAppInfoLite> dataList = new ArrayList<>(appInfos.size());
        for (JoyBeenAppInfo info : appInfos) {
            dataList.add(new VicMainAppInfoLite(info.packageName, info.path, info.fastOpen));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("va.extra.APP_INFO_LIST", dataList);
        ((CloseChoiceHomeActivityLittleQuit) getActivity()).refreshUI(data);
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the shared static list itself, so changes to it alter what filterData keeps.
     */
    public List<String> getWhiteList() {
        return sWhiteList;
    }

}
