/*
 * Static helpers that build and show app-styled AlertDialogs, coloring their buttons with
 * R.color.colorPrimary and giving them the rounded_dialog_corner background. The convenience
 * overloads chain into one another: showConfirmDialog calls showMessageDialog, which calls
 * showDialog, which calls showFullDialog, and showDialogWithOptions also goes through showDialog.
 * The permission dialog is the only one stored in the shared static currentDialog; its
 * window-detach listener clears that field, and dismissCurrentDialog can close it from elsewhere.
 * Two further helpers open system settings screens from an Activity.
 */
package com.jalbebex.android.app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.jalbebex.care.R;

import app.feeding3.ButtonStyler;

import app.databinding.LabelsBinding;

public class DialogHelper {

    /**
     * Only showPermissionDialog assigns this field. The detach listener resets it to null only
     * while it still points at the dialog that registered the listener.
     */
    public static AlertDialog currentDialog = null;

    /**
     * Does nothing when no permission dialog is stored or it is already hidden. Dismissing
     * detaches its window, and that detach clears currentDialog.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    /**
     * Inflates the layout with no parent and always adds both buttons, even if a listener is null.
     * Back-key cancel is turned off, while outside taps are enabled after create(), so a cancel
     * then reaches dismissListener when one is given.
     */
    public static void showCustomDialog(Context context, int layout, String success, String okLabel, DialogInterface.OnClickListener successListener, DialogInterface.OnClickListener cancelListener, DialogInterface.OnCancelListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton(success, successListener);
        builder.setNegativeButton(okLabel, cancelListener);
        if (dismissListener != null) {
            builder.setOnCancelListener(dismissListener);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        // AlertDialog creates its buttons during show(), so getButton would return null before
        // this call; all the styling below must follow it.
        alertDialog.show();

        ButtonStyler.styleButton(context, R.color.colorPrimary, alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), false);

        Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        btn.setAllCaps(false);
        if (alertDialog.getWindow() != null) {
            Drawable background = context.getResources().getDrawable(R.drawable.rounded_dialog_corner);

            alertDialog.getWindow().setBackgroundDrawable(background);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The cast truncates the width: a 1080 px wide display gives 918 px, and the height
            // wraps the content.
            int width = (int) (displayMetrics.widthPixels * 0.85);
            alertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Passes a null title and false for cancelable, so the buttons get the default OK/Cancel
     * labels from showFullDialog.
     */
    public static void showConfirmDialog(Context context, String caption, DialogInterface.OnClickListener successListener,
                                         DialogInterface.OnClickListener cancelListener) {
        showMessageDialog(context, null, caption, successListener, cancelListener, false);
    }

    /**
     * isCusomMessage is passed down unchanged and becomes the dialog's cancelable flag.
     */
    public static void showMessageDialog(Context context, String title, String caption, DialogInterface.OnClickListener successListener,
                                         DialogInterface.OnClickListener cancelListener, boolean isCusomMessage) {
        showDialog(context, title, caption, successListener, cancelListener, isCusomMessage, null, false);
    }

    /**
     * Passes no custom captions, so the button labels always come from the yes/no or ok/cancel
     * string resources.
     */
    public static void showDialog(Context context, String title, String caption, DialogInterface.OnClickListener successListener,
                                  DialogInterface.OnClickListener cancelListener, boolean isCusomMessage, DialogInterface.OnCancelListener dismissListener, boolean displayYesNo) {
        showFullDialog(context, title, caption, null, null, successListener, cancelListener, isCusomMessage, dismissListener, displayYesNo);
    }


    /**
     * Returns without doing anything for a null context. The positive button is always added with
     * the given text, but the negative one only when cancelListener is non-null. Unlike
     * showFullDialog, there is no fallback label from resources.
     */
    public static void showAlertDialog(Context context, String title, String caption, DialogInterface.OnClickListener successListener,
                                       DialogInterface.OnClickListener cancelListener, boolean isCusomMessage, String success, String cancel) {
        if (context != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(caption);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setPositiveButton(success, successListener);
            if (cancelListener != null) {
                builder.setNegativeButton(cancel, cancelListener);
            }
            builder.setCancelable(isCusomMessage);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // A button that was never added comes back as null, so each one is checked before it
            // is colored.
            Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (btn != null) {
                btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

            Button btnNagetive = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (btnNagetive != null) {
                btnNagetive.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
            if (alertDialog.getWindow() != null) {
                Drawable background = context.getResources().getDrawable(R.drawable.rounded_dialog_corner);
                alertDialog.getWindow().setBackgroundDrawable(background);
            }

        }
    }

    /**
     * Same path as showDialog, but the caller picks yes/no labels instead of ok/cancel.
     */
    public static void showDialogWithOptions(Context context, String title, String caption, DialogInterface.OnClickListener successListener,
                                             DialogInterface.OnClickListener cancelListener, boolean isCusomMessage, boolean displayYesNo) {
        showDialog(context, title, caption, successListener, cancelListener, isCusomMessage, null, displayYesNo);
    }

    /**
     * The common endpoint. A button appears only when its listener is non-null. Its label is the
     * given caption if that is non-empty, otherwise a resource string: an empty successCaption
     * with displayYesNo true gives R.string.yes.
     */
    public static void showFullDialog(Context context, String title, String caption, String successCaption, String cancelCaption, DialogInterface.OnClickListener successListener,
                                      DialogInterface.OnClickListener cancelListener, boolean isCusomMessage, DialogInterface.OnCancelListener dismissListener, boolean displayYesNo) {
        if (context != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(caption);
            if (title != null) {
                builder.setTitle(title);
            }

            if(!TextUtils.isEmpty(successCaption) && successListener != null) {
                builder.setPositiveButton(successCaption, successListener);
            } else if (successListener != null){
                builder.setPositiveButton(context.getResources().getString((displayYesNo) ? R.string.yes : R.string.ok), successListener);
            }

            if (!TextUtils.isEmpty(cancelCaption) && cancelListener != null) {
                builder.setNegativeButton(cancelCaption, cancelListener);
            } else if(cancelListener != null) {
                builder.setNegativeButton(context.getResources().getString((displayYesNo) ? R.string.no : R.string.cancel), cancelListener);
            }

            builder.setCancelable(isCusomMessage);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // Set after show(). The listener fires on a cancel (back key when cancelable), not on
            // button clicks.
            if (dismissListener != null) {
                alertDialog.setOnCancelListener(dismissListener);
            }
            Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (btn != null) {
                btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
            Button btnNagetive = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (btnNagetive != null) {
                btnNagetive.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
            if (alertDialog.getWindow() != null) {
                Drawable background = context.getResources().getDrawable(R.drawable.rounded_dialog_corner);
                alertDialog.getWindow().setBackgroundDrawable(background);
            }
        }
    }


    /**
     * Same dialog with no cancel listener.
     */
    public static void showPermissionDialogSimple(Context context, String detail, String subTitle, String title, View.OnClickListener clickListener) {
        showPermissionDialog(context, detail, subTitle, title, clickListener, null);
    }

    /**
     * Inflates the permission layout through data binding and overwrites currentDialog. A dialog
     * stored earlier is not dismissed here.
     */
    public static void showPermissionDialog(Context context, String detail, String subTitle, String title, View.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LabelsBinding labelsBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.permission_dialog_layout, null, false);
        alertDialogBuilder.setView(labelsBinding.getRoot());
        currentDialog = alertDialogBuilder.create();
        // Outside taps don't close it. The back key still can, because setCancelable is never
        // called.
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();
        // Only the titleLabel view receives clickListener. The bound texts are set after show(),
        // and the binding pushes them to the views.
        labelsBinding.titleLabel.setOnClickListener(clickListener);
        labelsBinding.setDetail(detail);
        labelsBinding.setSubtitle(subTitle);
        labelsBinding.setTitle(title);
        if (currentDialog.getWindow() != null) {
            Drawable background = context.getResources().getDrawable(R.drawable.rounded_dialog_corner);
            currentDialog.getWindow().setBackgroundDrawable(background);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = (int) (displayMetrics.widthPixels * 0.85);
            currentDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // Captures this instance so that a later detach does not clear a newer dialog stored
            // in the field.
            final AlertDialog shownDialog = currentDialog;
            currentDialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (currentDialog == shownDialog) {
                        currentDialog = null;
                    }
                }
            });
        }
        if (cancelListener != null) {
            currentDialog.setOnCancelListener(cancelListener);
        }
    }

    /**
     * Opens this app's details page in system settings, identified by a "package" URI. The result
     * returns to the activity's onActivityResult with request code 256. A null activity is
     * ignored.
     */
    public static void openAppSettings(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, 256);
        }
    }

    /**
     * Opens Bluetooth settings without expecting a result. A null activity is ignored.
     */
    public static void openBluetoothSettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

}
