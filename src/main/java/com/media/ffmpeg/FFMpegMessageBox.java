/*
 * Shows a cancelable alert dialog with a title, message and an OK button whose empty handler just
 * lets the dialog dismiss; the exception overload uses the title "Error" with the exception's
 * message.
 */
package com.media.ffmpeg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs about FFMpeg
 */
public class FFMpegMessageBox {

    public static void show(Context context, String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message).setTitle(title).setCancelable(true).setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void show(Context con, Exception e) {

        show(con, "Error", e.getMessage());
    }
}
