/*
 * Shows Snackbars anchored to the content view of the Activity passed as a Context, with a shared
 * background colour. The context is cast to Activity, so it must be one. length is handed straight
 * to Snackbar.make as the display duration.
 */
package com.jalbebex.android.app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.care.R;

public class SnackbarUtils {
    /**
     * Returns silently on a null context; otherwise shows the string resource with no action.
     */
    public static void showSnackbar(Context context, int stringResId, int length) {
        if(context == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(((Activity)context).findViewById(android.R.id.content), stringResId, length);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.show();

    }

    /**
     * The action button is added only when action is non-null, so a listener given without action
     * text is never attached. The action text is coloured with the accent colour.
     */
    public static void showSnackbarWithAction(Context context, int length, String message, String action,
                                       View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(((Activity)context).findViewById(android.R.id.content), message, length);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorAccent));
        if(action != null) {
            snackbar.setAction(action, onClickListener);
        }
        snackbar.show();
    }

    /**
     * Same as showSnackbar but takes literal text; a null context is ignored.
     */
    public static void showSnackbarText(Context context, String message,int length) {
        if(context == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(((Activity)context).findViewById(android.R.id.content), message, length);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.show();
    }
}
