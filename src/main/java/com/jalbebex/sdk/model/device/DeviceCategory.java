/*
 * Abstract setup-category entry: subclasses give its image, name and text placement, and handle a
 * click using the calling Activity.
 */
package com.jalbebex.sdk.model.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DeviceCategory {
    public abstract Drawable getSetupDeviceImage(Context context);

    public abstract String getSetupDeviceName(Context context);

    public abstract boolean isTextLeft();

    public abstract void onDeviceCategoryClick(Activity activity);
}
