/*
 * Base activity that returns itself as both its Context and its Activity, which fits contracts
 * such as ProSelectBaseView's getContext/getActivity. defer hands out the deferred manager from
 * CarUserFullVUiKit. The onStart and onStop overrides only call super.
 */
package com.bellevo.space.clone.been.karrtaketabs.cubui;

import adspace.moreinteraction.daystatactivity.QuitAbstractActivity;

import android.app.Activity;
import android.content.Context;

import org.jdeferred.android.AndroidDeferredManager;

public class LittleSpaceActivityQuit extends QuitAbstractActivity {
    public Context getContext() {
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public Activity getActivity() {
        return this;
    }

     protected AndroidDeferredManager defer() {
        return CarUserFullVUiKit.defer();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
