package app.prenatal.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                // Unlike dismiss, cancel also runs the dialog's cancel listener; this branch
                // expects a non-null dialog.
                dialog.cancel();
                return;
            }
        }
    }
}
