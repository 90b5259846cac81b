/*
 * Builds Device objects by reflection from class names kept in string and array resources. Any
 * model found in the PermissionUtils.hiddenModels string is skipped. loadDevice turns one model
 * string into one instance, and loadDevices builds the list for a category code. Both print and
 * swallow reflection failures. A missing or bad class name therefore makes loadDevice return null,
 * or drops that entry from the list. In the 0089 and generic branches, loadDevice passes the model
 * string to PermissionUtils.registerModel before instantiating; the 0088 branch does not.
 */
package app.devices;

import android.content.Context;

import app.config.PermissionUtils;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceLoader {
    public static Device loadDevice(Context context, String str) {
        // hiddenModels is one String, so this is a substring test: a model string found anywhere
        // inside it is skipped and null is returned; a null hiddenModels hides nothing.
        if (PermissionUtils.hiddenModels == null || !PermissionUtils.hiddenModels.contains(str)) {
            String className = null;
            // Both special codes are matched with contains, tested in order, so a model string
            // holding both "0088" and "0089" takes the 0088 branch.
            if (str.contains("0088")) {
                try {
                    return (Device) Class.forName(context.getString(R.string._0088)).newInstance();
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            } else if (str.contains("0089")) {
                try {
                    Class<?> deviceClass = Class.forName(context.getString(R.string._0089));
                    // registerModel runs once the class resolves but before newInstance, so it has
                    // already run if instantiation then throws.
                    PermissionUtils.registerModel(str);
                    return (Device) deviceClass.newInstance();
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            } else {
                // The model string is mapped to a resource name, e.g. "1234" looks up string
                // resource "_1234"; getIdentifier yields 0 when none exists, leaving className
                // null so the method falls through to return null.
                int identifier = context.getResources()
                        .getIdentifier("_" + str, "string", context.getPackageName());
                if (identifier != 0) {
                    className = context.getResources().getString(identifier);
                }
                if (className != null) {
                    try {
                        PermissionUtils.registerModel(str);
                        return (Device) Class.forName(className).newInstance();
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public static List<Device> loadDevices(Context context, int i) {
        ArrayList arrayList = new ArrayList();
        String hiddenModels = PermissionUtils.hiddenModels;
        // Category codes: 1003 prenatal, 1002 baby, 1001 home, 1004 baby wellness; any other code
        // falls back to the home array.
        String[] classNames = i == 1003 ? context.getResources().getStringArray(R.array.prenatal_model_classes) : i == 1002 ? context.getResources().getStringArray(R.array.baby_model_classes) : i == 1001 ? context.getResources().getStringArray(R.array.home_model_classes) : i == 1004 ? context.getResources().getStringArray(R.array.baby_wellness_model_classes) : context.getResources().getStringArray(R.array.home_model_classes);
        for (String str : classNames) {
            try {
                Device device = (Device) Class.forName(str).newInstance();
                // Here the hidden test uses the model the instance reports about itself, so each
                // class is instantiated even when it is then left out.
                if (hiddenModels == null || !hiddenModels.contains(device.getDeviceModel(context))) {
                    arrayList.add(device);
                }
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Only the 1002 and 1001 categories get the extra class named by R.string.hubble_device,
        // appended last and not checked against hiddenModels.
        if (i == 1002 || i == 1001) {
            try {
                arrayList.add((Device) Class.forName(context.getResources().getString(R.string.hubble_device)).newInstance());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }
}
