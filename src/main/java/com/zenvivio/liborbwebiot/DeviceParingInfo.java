/*
 * Plain Serializable holder for a pairing key, its creation and expiry strings and an error text;
 * dump writes each field to the verbose log under the class's simple name.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.Serializable;

public class DeviceParingInfo implements Cloneable, Serializable {

    private final String TAG = getClass().getSimpleName();

    public String pairing_key;
    public String created_at;
    public String expired_at;
    public String error;




    @Override
    public DeviceParingInfo clone() throws CloneNotSupportedException {
        return (DeviceParingInfo)super.clone();
    }

    public void dump() {
        Log.v(TAG, "pairing_key:" + pairing_key);
        Log.v(TAG, "created_at:" + created_at );
        Log.v(TAG, "expired_at:" + expired_at );
        Log.v(TAG, "error:" + error );
    }

}
