/*
 * Base fragment that holds a presenter of type T, set through setPresenter and read through
 * getPresenter, which also logs a fixed line. finishActivity closes the host activity only while
 * the fragment is attached, because getActivity returns null otherwise. defer hands out the
 * deferred manager from CarUserFullVUiKit.
 */
package com.bellevo.space.clone.been.karrtaketabs.cubui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bellevo.space.clone.been.karrtaketabs.NatiShowBasePresenter;

import org.jdeferred.android.AndroidDeferredManager;

public class SpaceParallelFragment<T extends NatiShowBasePresenter> extends Fragment {
    protected T mPresenter;

    public T getPresenter() {
        Log.i("TAG", "Parallel Space Free - Clone App");
        return mPresenter;
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    protected AndroidDeferredManager defer() {
        return CarUserFullVUiKit.defer();
    }
}
