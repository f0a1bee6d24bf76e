/*
 * Phone-info delegate that passes the device ID, MAC address and Bluetooth address through
 * unchanged. Each method returns the value it received as old, whatever the userId. getMacAddress
 * also writes a fixed log line.
 */
package com.bellevo.space.clone.been.domakedelegate;

import android.util.Log;

import com.lody.virtual.client.hook.delegate.PhoneInfoDelegate;

public class FocusConfigMyPhoneInfoDelegate implements PhoneInfoDelegate {


    @Override
    public String getDeviceId(String old, int userId) {
        return old;
    }

    @Override
    public String getMacAddress(String old, int userId) {
    	Log.i("TAG", "Parallel Space Free - Clone App");
        return old;
    }

    @Override
    public String getBluetoothAddress(String old, int userId) {
        return old;
    }
}
