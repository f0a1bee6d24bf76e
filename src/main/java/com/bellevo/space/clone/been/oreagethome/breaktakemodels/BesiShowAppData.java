package com.bellevo.space.clone.been.oreagethome.breaktakemodels;

/**
 * One clone as the home lists it: the app's name, icon and package, and the user it runs as.
 */
public class BesiShowAppData extends JoyBeenAppInfo {

    public int userId;

}
