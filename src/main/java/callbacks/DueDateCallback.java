package callbacks;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;

/**
 * A location dialog of the sleep sensor's detail screen closed by back counts as "not now": the
 * dialog is dismissed and the screen's hints follow, as they do once Bluetooth is checked.
 */
public final class DueDateCallback implements DialogInterface.OnCancelListener {
    public final PelrerexDetailFragment fragment;

    public DueDateCallback(PelrerexDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogHelper.dismissCurrentDialog();
        fragment.scheduleBluetoothCheck();
    }
}
