// Stand-in for the virtual-app engine (com.lody.virtual), a host that is not rebuilt here: no
// virtual process runs, and a clone launches the original app.
package com.lody.virtual.client.hook.delegate;

/**
 * Lets the host change the device identifiers that a clone of user userId reads; each method gets
 * the real value and returns the one to hand on.
 */
public interface PhoneInfoDelegate {
    String getDeviceId(String old, int userId);

    String getMacAddress(String old, int userId);

    String getBluetoothAddress(String old, int userId);
}
