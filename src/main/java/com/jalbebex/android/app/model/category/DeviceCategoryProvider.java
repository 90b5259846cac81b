package com.jalbebex.android.app.model.category;

import android.content.Context;

import com.jalbebex.sdk.model.device.DeviceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The device types offered when a new device is set up, in the order the setup list shows them;
 * the text side alternates along the list (each category says its own side).
 */
public class DeviceCategoryProvider {

    public static List<DeviceCategory> getDeviceList(Context context) {
        List<DeviceCategory> categories = new ArrayList<>();
        categories.add(new Baby());
        categories.add(new Home());
        categories.add(new BabyWellness());
        categories.add(new Prenatal());
        categories.add(new BrataDex());
        return categories;
    }
}
