/*
 * Setup-list tile for the monitoring-camera category. It supplies the tile's selector image and
 * name, and on click sends the container's NavController to the flavour screen with category code
 * 1002.
 */
package com.jalbebex.android.app.model.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.setup.DeviceListDirections;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.DeviceCategory;

public class Baby extends DeviceCategory {

    @Override
    public Drawable getSetupDeviceImage(Context context) {
        return context.getDrawable(R.drawable.baby_camera_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.monitoring_camera);
    }

    @Override
    public boolean isTextLeft() {
        // Text-left layout, as in BabyWellness. Home, BrataDex and Prenatal return false.
        return true;
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {
        NavController controller = Navigation.findNavController(activity, R.id.container);
        // Needs a navigation host with id container in the activity's layout. findNavController
        // throws IllegalStateException if none is found.
        controller.navigate(DeviceListDirections.actionSetupFragmentToFlavourFragment(1002));
    }
}
