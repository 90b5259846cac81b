/*
 * Setup-list tile for the comfort-cloud category, drawn with its text not on the left. A click
 * opens the flavour screen with code 1001.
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

public class BrataDex extends DeviceCategory {

    @Override
    public Drawable getSetupDeviceImage(Context context) {
        // Shares the home_camera_selector drawable with Home.
        return context.getDrawable(R.drawable.home_camera_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.comfort_cloud);
    }

    @Override
    public boolean isTextLeft() {
        return false;
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {
        NavController controller = Navigation.findNavController(activity, R.id.container);
        // Home passes 1001 as well, so both tiles reach the same flavour list.
        controller.navigate(DeviceListDirections.actionSetupFragmentToFlavourFragment(1001));
    }
}
