/*
 * Plain Serializable holder pairing a device sid with a name, with a shallow clone and a two-line
 * text form.
 */
package com.zenvivio.liborbwebiot;

import java.io.Serializable;

public class DeviceInfo implements Cloneable, Serializable {

    private final String TAG = getClass().getSimpleName();

    public String sid;
    public String name;


    @Override
    public DeviceInfo clone() throws CloneNotSupportedException {
        return (DeviceInfo)super.clone();
    }


    @Override
    public String toString() {
        return "sid:" + sid + "\nname:" + name;
    }
}
