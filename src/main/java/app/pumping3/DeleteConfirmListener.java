/*
 * Carries out a confirmed delete: it reports action code 1 to the adapter's listener if there is
 * one, removes the record from the adapter's list, redraws the list and closes the popup.
 */
package app.pumping3;

import android.content.DialogInterface;

import app.pumping.PumpingRecord;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

	public final PumpingTimelineAdapter adapter;
	public final PumpingRecord item;

	public DeleteConfirmListener(PumpingTimelineAdapter adapter, PumpingRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (adapter.listener != null) {
			adapter.listener.handleRecordAction(1, item);
		}
		adapter.items.remove(item);
		adapter.notifyDataSetChanged();
		adapter.popup.dismiss();
	}
}
