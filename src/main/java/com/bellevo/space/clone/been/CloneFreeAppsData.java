/*
 * Holds one eagerly built, process-wide list of five web entries, each pairing a drawable resource
 * id, a start address and a display label. Callers reach it through singleInstance() and read it
 * with getList(), and the grid of hot apps uses it as its data.
 */
package com.bellevo.space.clone.been;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * @description Free hot app data
 */

public final class CloneFreeAppsData {

    private static final CloneFreeAppsData instance = new CloneFreeAppsData();

    /**
     * getList returns this same mutable list, not a copy, so any change a caller makes is seen by
     * every later reader.
     */
    private List<FreeAppInfo> list = new ArrayList<>();

    public List<FreeAppInfo> getList() {
        return list;
    }

    /**
     * Private, so the entries are added exactly once, when the static instance field is
     * initialised; their order here is the order the grid shows them in.
     */
    private CloneFreeAppsData() {

        //free list
        list.add(new FreeAppInfo(R.mipmap.fp_facebook,
                "https://www.facebook.com/",
                "Facebook"));

        list.add(new FreeAppInfo(R.mipmap.fp_twitter,
                "https://twitter.com/login",
                "Twitter"));

        list.add(new FreeAppInfo(R.mipmap.fp_instagram,
                "https://www.instagram.com/?hl=en",
                "Instagram"));

        list.add(new FreeAppInfo(R.mipmap.fp_snapchat,
                "https://accounts.snapchat.com/accounts/login",
                "Snapchat"));

        list.add(new FreeAppInfo(R.mipmap.fp_dailymotion,
                "http://www.dailymotion.com",
                "Dailymotion"));


    }

    public static CloneFreeAppsData singleInstance() {
        return instance;
    }


    public static class FreeAppInfo {
        public int logo;
        public String url;
        public String label;

        /**
         * logo is a drawable resource id that the grid passes straight to setImageResource.
         */
        public FreeAppInfo(int logo, String url, String label) {
            Log.i("TAG","Clone My App");
            this.logo = logo;
            this.url = url;
            this.label=label;
        }
    }
}
