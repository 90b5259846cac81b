/*
 * Setup-list tile for the baby wellness category, drawn with its text on the left. A click opens
 * the flavour screen with code 1004.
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

public class BabyWellness extends DeviceCategory {
    /**
     * Bundle key "device_type", the same string Prenatal uses for its navigation argument.
     */
    public static final String DEVICE_TYPE = "device_type";
    @Override
    public Drawable getSetupDeviceImage(Context context) {
        return context.getDrawable(R.drawable.category_baby_wellness_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.baby_wellness);
    }

    @Override
    public boolean isTextLeft() {
        return true;
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {
        NavController controller = Navigation.findNavController(activity, R.id.container);
        // Code 1004 picks this category on the flavour screen. Each category passes its own code,
        // except Home, which shares 1001 with BrataDex.
        controller.navigate(DeviceListDirections.actionSetupFragmentToFlavourFragment(1004));
    }
}
