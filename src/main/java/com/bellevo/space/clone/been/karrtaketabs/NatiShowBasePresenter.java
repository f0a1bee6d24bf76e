package com.bellevo.space.clone.been.karrtaketabs;

/**
 * A presenter starts loading what its view shows.
 */
public interface NatiShowBasePresenter {
    void start();
}
