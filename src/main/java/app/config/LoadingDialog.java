package app.config;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * The app's one progress dialog ("please wait"): shown over the current screen and dismissed by
 * whoever finishes the work, a second show replacing the first. Beside it, the message dialogs
 * that explain a permission before it is asked for, and the location and picture-in-picture checks
 * that the same screens make.
 */
public final class LoadingDialog {

    private static Dialog progressDialog;

    private LoadingDialog() {
    }

    public static void show(Context context, String message, boolean cancelable) {
        dismiss();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        progressDialog = dialog;
        dialog.show();
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        show(context, message, cancelable);
    }

    /** Dismisses the progress dialog if one is showing; its window may already be gone. */
    public static void dismiss() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The activity that showed it has already been destroyed.
            }
        }
    }

    public static void dismiss(Activity activity) {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    public static void dismissProgressLoader() {
        dismiss();
    }

    public static void dismissProgressDialog() {
        dismiss();
    }

    /** A message with OK and Cancel; either listener may be null. */
    public static void show(Context context, String message, DialogInterface.OnClickListener positive,
                            DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative)
                .show();
    }

    public static void showMessage(Context context, String message, DialogInterface.OnClickListener positive,
                                   DialogInterface.OnClickListener negative) {
        show(context, message, positive, negative);
    }

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        show(context, message, positive, negative);
    }

    public static void showWithAction(Context context, String message, DialogInterface.OnClickListener positive,
                                      DialogInterface.OnClickListener negative) {
        show(context, message, positive, negative);
    }

    /** True when fine or coarse location is granted. */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the device's location service is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public static boolean isLocationServiceEnabled(Context context) {
        return isLocationEnabled(context);
    }

    /** True when the device offers picture-in-picture. */
    public static boolean isPipSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /** True when the user has not switched picture-in-picture off for this app. */
    public static boolean isPipAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
