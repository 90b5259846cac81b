/*
 * Dialog button handler that only closes the dialog; the fragment passed to its constructor is not
 * kept.
 */
package app.midenix;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(AddMideNixFragment addMideNixFragment) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
    }
}
