/*
 * Handles taps on a timeline row's controls by turning the mode fixed at construction into a
 * callback action code or a delete confirmation dialog. Mode 0 reports action 0. Mode 1 opens an
 * AlertDialog whose delete button is a DeleteConfirmListener and whose cancel button only closes
 * the adapter's popup. Every other mode reports action 2. The adapter's listener, context, items
 * and popupWindow are shared state, read here and in DeleteConfirmListener.
 */
package app.norlera.sleep;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

public final class SleepEntryClickListener
    implements View.OnClickListener {

    public final int mode;
    public final SleepTimelineAdapter adapter;
    public final SleepMetaData entry;

    public SleepEntryClickListener(SleepTimelineAdapter adapter, SleepMetaData entry, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                adapter.listener.onSleepMenuAction(0, entry);
                break;
            case 1:
                //delete
                SleepTimelineAdapter sleepTimelineAdapter = adapter;
                SleepMetaData epochDataCollection = entry;

                AlertDialog alertDialog = new AlertDialog.Builder(sleepTimelineAdapter.context)
                        .setMessage(sleepTimelineAdapter.context.getString(R.string.delete_warning))
                        .setPositiveButton(sleepTimelineAdapter.context.getString(R.string.delete), new DeleteConfirmListener(sleepTimelineAdapter, epochDataCollection))
                        .setNegativeButton(sleepTimelineAdapter.context.getString(R.string.cancel),
                                (dialog, which) -> sleepTimelineAdapter.popupWindow.dismiss())
                        .show();
                // The buttons and the message view can only be looked up once show() has returned,
                // so this styling must come after it. Both buttons get the same color and
                // upper-case text.
                Button negativeButtons = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButtons.setTextColor(sleepTimelineAdapter.context.getResources().getColor(R.color.colorBluePrimaryDark));
                negativeButtons.setAllCaps(true);
                Button positibeTtons = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positibeTtons.setTextColor(sleepTimelineAdapter.context.getResources().getColor(R.color.colorBluePrimaryDark));
                positibeTtons.setAllCaps(true);
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);
                break;
            case 2:
            case 3:
            case 4:
            // The adapter sets modes 2 to 5 for avatar and edit-image taps, and these, together
            // with any unknown mode, all map to action 2.
            default:
                adapter.listener.onSleepMenuAction(2, entry);
                break;
        }
    }
}
