/*
 * Handles clicks on a timeline row's edit and delete buttons, using the action code given at
 * construction. Code 0 hands the record straight to the adapter's listener. Any other code opens a
 * confirmation dialog whose buttons go to DeleteConfirmListener or DeleteCancelListener. It then
 * recolours and capitalises the dialog's two buttons and centres its message.
 */
package app.pumping3;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalbebex.care.R;

import app.pumping.PumpingRecord;

public final class ItemActionListener implements View.OnClickListener {
    public final int action;
    public final PumpingTimelineAdapter adapter;
    public final PumpingRecord item;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action code 0 is the edit button, as wired by the adapter; the record is passed
                // on unchanged.
                this.adapter.listener.handleRecordAction(0, this.item);
                return;
            default:
                // ask for confirmation before deleting
                AlertDialog dialog = new AlertDialog.Builder(this.adapter.context)
                        .setMessage(this.adapter.context.getString(R.string.delete_warning))
                        .setPositiveButton(this.adapter.context.getString(R.string.delete), new DeleteConfirmListener(this.adapter, this.item))
                        .setNegativeButton(this.adapter.context.getString(R.string.cancel), new DeleteCancelListener(this.adapter))
                        .show();
                // The dialog's buttons and message view exist only after show(), so all styling
                // has to come after that call.
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(this.adapter.context.getResources().getColor(R.color.colorBluePrimaryDark));
                negativeButton.setAllCaps(true);
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(this.adapter.context.getResources().getColor(R.color.colorBluePrimaryDark));
                positiveButton.setAllCaps(true);
                ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                return;
        }
    }

    public ItemActionListener(PumpingTimelineAdapter adapter, PumpingRecord item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }
}
