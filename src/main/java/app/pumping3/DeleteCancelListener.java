/*
 * Handles the cancel button of the delete-confirmation dialog by closing the adapter's shared
 * popup window and leaving the list unchanged.
 */
package app.pumping3;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {

	public final PumpingTimelineAdapter adapter;

	public DeleteCancelListener(PumpingTimelineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.popup.dismiss();
	}
}
