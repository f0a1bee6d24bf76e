/*
 * View contract for a presenter of type T that also exposes the host activity and context.
 */
package com.bellevo.space.clone.been.karrtaketabs;

import android.app.Activity;
import android.content.Context;

public interface ProSelectBaseView<T> {
    void setPresenter(T presenter);

    Activity getActivity();

    Context getContext();


}
