/*
 * Setup-list tile for the prenatal device category. Its click handler first checks the mother
 * profile on the hosting DeviceSetupActivity. If that profile is flagged for twins, it shows a
 * centred toast and returns to the dashboard instead of going on with setup. Otherwise it
 * navigates to the flavour screen, passing code 1003 under the device_type key in a Bundle.
 */
package com.jalbebex.android.app.model.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.prenatal.MotherProfile;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.DeviceCategory;

public class Prenatal extends DeviceCategory {
    public static final String DEVICE_TYPE = "device_type";
    public MotherProfile mMotherProfile;

    @Override
    public Drawable getSetupDeviceImage(Context context) {
        return context.getDrawable(R.drawable.prenatal_device_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.prenatal_device);
    }

    @Override
    public boolean isTextLeft() {
        return false;
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {

        // Do not allow user to proceed for roo setup if device is already linked
        if(activity instanceof DeviceSetupActivity){
            // Only a DeviceSetupActivity host is checked; any other activity goes straight to
            // navigation. A null profile also falls through to navigation.
            MotherProfile profile = ((DeviceSetupActivity) activity).motherProfile;
            if (profile != null && profile.hasTwins) {
                Toast toast = Toast.makeText(activity, activity.getString(R.string.roo_device_already_added), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                //Go back to dashboard
                Intent intent = new Intent(activity, MainActivity.class);
                // Marks the dashboard launch with from_roo_setup set to true.
                intent.putExtra("from_roo_setup", true);
                activity.startActivity(intent);
                // Finishing removes the setup activity from the back stack. The return then skips
                // navigation on an activity that is closing.
                activity.finish();
                return;
            }
        }
        NavController navController = Navigation.findNavController(activity, R.id.container);
        Bundle args = new Bundle(); args.putInt(DEVICE_TYPE, 1003);
        // Navigates by raw action id with a hand-built Bundle instead of the Directions helper the
        // other categories use. The argument key is DEVICE_TYPE.
        navController.navigate(R.id.action_setup_fragment_to_flavour_fragment, args, null, null);
    }


}
