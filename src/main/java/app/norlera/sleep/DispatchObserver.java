/*
 * Observes LiveData values for two unrelated flows and picks the handling by kind. Kinds 0 and 1
 * carry a sleep record, view model, lifecycle owner and delete callback. They react to a Boolean
 * by saving the record or reporting failure to the callback. Kind 2 carries a settings fragment, a
 * progress bar, a percent label, a file and a dialog. It reacts to CallbackData<Integer> by
 * updating progress, and on 100% or failure it deletes the file, closes the dialog and shows a
 * result alert.
 */
package app.norlera.sleep;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.pelrerex.PelrerexDialogCancelListener;
import app.pelrerex.PelrerexDialogCloseListener;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import device.CallbackData;

import java.io.File;

public final class DispatchObserver implements Observer {
    /**
     * The first constructor takes kind as an argument and should be given only 0 or 1. Any other
     * value falls to the default branch, whose casts expect the second constructor's types.
     */
    public final int kind;
    /**
     * The five generic slots keep different types per kind; the field names only match the second
     * constructor's meaning.
     */
    public final Object owner;
    public final Object data;
    public final Object label;
    public final Object file;
    public final Object dialog;

    public DispatchObserver(SleepDataManager owner, SleepData data, SleepViewModel label, LifecycleOwner file, SleepDeleteCallback dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.label = label;
        this.file = file;
        this.dialog = dialog;
    }

    public DispatchObserver(PelrerexSettingsFragment owner, ProgressBar data, TextView label, File file, Dialog dialog) {
        kind = 2;
        this.owner = owner;
        this.data = data;
        this.label = label;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SleepDataManager owner = (SleepDataManager) this.owner;
                SleepData data = (SleepData) this.data;
                SleepViewModel label = (SleepViewModel) this.label;
                LifecycleOwner file = (LifecycleOwner) this.file;
                SleepDeleteCallback dialog = (SleepDeleteCallback) this.dialog;
                // The value is unboxed in the test below, so a null Boolean would throw
                // NullPointerException.
                Boolean sent = (Boolean) value;

                if (sent) {
                    // On true the record is saved with the same view model, owner and callback. On
                    // false the callback is told the operation did not succeed.
                    owner.saveSleepData(data, label, file, dialog);
                } else {
                    dialog.onDeleteConfirmed(false);
                }
                return;
            }
            // Behaves exactly like kind 0; the two kinds differ only in the number passed to the
            // constructor.
            case 1: {
                SleepDataManager owner = (SleepDataManager) this.owner;
                SleepData data = (SleepData) this.data;
                SleepViewModel label = (SleepViewModel) this.label;
                LifecycleOwner file = (LifecycleOwner) this.file;
                SleepDeleteCallback dialog = (SleepDeleteCallback) this.dialog;
                Boolean sent = (Boolean) value;

                if (sent) {
                    owner.saveSleepData(data, label, file, dialog);
                } else {
                    dialog.onDeleteConfirmed(false);
                }
                return;
            }
            default: {
                PelrerexSettingsFragment owner = (PelrerexSettingsFragment) this.owner;
                ProgressBar data = (ProgressBar) this.data;
                TextView label = (TextView) this.label;
                File file = (File) this.file;
                Dialog dialog = (Dialog) this.dialog;
                CallbackData<Integer> percent = (CallbackData<Integer>) value;

                if (percent.isSuccess()) {
                    // Only exactly 100 finishes the update. For example, 42 just shows "42%" and
                    // moves the bar to 42.
                    if (percent.result == 100) {
                        data.setProgress(percent.result);
                        label.setText(percent.result + "%");
                        // Once the update is complete, the file is deleted and the progress dialog
                        // closed before the success alert opens.
                        file.delete();
                        dialog.dismiss();
                        // A detached fragment has no activity to build the alert from, so the
                        // alert is skipped, but the file has already been deleted and the dialog
                        // closed.
                        if (owner.getActivity() != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity(), R.style.CustomAlertDialogTheme);

                            builder.setMessage(R.string.pelrerex_fw_update_success)
                                    .setPositiveButton(R.string.ok, new PelrerexDialogCloseListener(owner));

                            builder.create().show();
                        }
                    } else {
                        label.setText(percent.result + "%");
                        data.setProgress(percent.result);
                    }
                } else {
                    // On failure the file is deleted and the dialog closed as on success. The
                    // alert's OK button uses the cancel listener instead of the close listener.
                    file.delete();
                    dialog.dismiss();
                    if (owner.getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity(), R.style.CustomAlertDialogTheme);

                        builder.setMessage(R.string.pelrerex_update_failed)
                                .setPositiveButton(R.string.ok, new PelrerexDialogCancelListener(owner));

                        builder.create().show();
                    }
                }
            }
        }
    }
}
