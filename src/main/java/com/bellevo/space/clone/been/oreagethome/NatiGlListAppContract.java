/*
 * Groups the two interfaces of the app-list screen. The view is handed its presenter through
 * ProSelectBaseView and then receives startLoading and loadFinish, while the presenter adds
 * nothing beyond start.
 */
package com.bellevo.space.clone.been.oreagethome;

import com.bellevo.space.clone.been.karrtaketabs.NatiShowBasePresenter;
import com.bellevo.space.clone.been.karrtaketabs.ProSelectBaseView;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;

import java.util.List;

/**
 * The app list: its presenter loads the apps, its view shows them.
 */
public class NatiGlListAppContract {

    public interface ListAppViewProSelect extends ProSelectBaseView<ListAppPresenterNatiShow> {
        /**
         * Called by the presenter before the load begins.
         */
        void startLoading();

        /**
         * Called with the loaded list once the load is done.
         */
        void loadFinish(List<JoyBeenAppInfo> appInfos);
    }

    public interface ListAppPresenterNatiShow extends NatiShowBasePresenter {
    }
}
