package com.jalbebex.android.app.model.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.setup.DeviceListDirections;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.DeviceCategory;

public class Home extends DeviceCategory {

    @Override
    public Drawable getSetupDeviceImage(Context context) {
        // Same drawable as BrataDex, so only the name string tells the two tiles apart.
        return context.getDrawable(R.drawable.home_camera_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.home_camera);
    }

    @Override
    public boolean isTextLeft() {
        String[] permissions = PermissionUtils.PERMISSIONS;
        return false;
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {
        NavController controller = Navigation.findNavController(activity, R.id.container);
        // Code 1001 is shared with BrataDex. Changing it here alone would split the two
        // categories' flavour lists.
        controller.navigate(DeviceListDirections.actionSetupFragmentToFlavourFragment(1001));
    }
}
