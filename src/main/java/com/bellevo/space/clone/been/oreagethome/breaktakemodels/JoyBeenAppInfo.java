/*
 * Plain mutable holder for an app's icon, name, package name, path, clone count and fast-open
 * flag.
 */
package com.bellevo.space.clone.been.oreagethome.breaktakemodels;

import android.graphics.drawable.Drawable;

public class JoyBeenAppInfo {

    public Drawable icon;
    public boolean fastOpen;
    public int cloneCount;
    public CharSequence name;
    public String packageName;
    public String path;

}
