/*
 * Base for the ad pages. On each creation it reloads all ads through UseAdFactory, but only when
 * more than two minutes have passed since the reload time stored in DisAdTimeHelper; it then
 * stores the new time.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.moreinteraction.lowutils.DisAdTimeHelper;
import adspace.showpricticead.UseAdFactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

public class PiceOutPageBaseActivityQuit extends QuitAbstractActivity{

    private boolean isShouldReloadAd() {
        long lastReloadAdTime = DisAdTimeHelper.getAdReloadTime();
        long timeNow = System.currentTimeMillis();
        Log.i("TAG","Parallel Space Free - admodule");
        // 距上次加载超过两分钟才重新加载
        return timeNow - lastReloadAdTime > 120000L;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(isShouldReloadAd()) {
            UseAdFactory.getInstance().loadAllAds(this);
            // The stamp is written after loadAllAds is called, so it marks when the last reload
            // was requested.
            DisAdTimeHelper.setAdReloadTime(System.currentTimeMillis());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
