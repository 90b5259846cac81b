/*
 * Handles the confirming click of a delete dialog for one summary. It closes the dialog and reads
 * the device registration ID and date of the summary at the stored position. It then asks the
 * repository to delete that summary under the current plan name and attaches a
 * DeleteResultObserver to the returned LiveData.
 */
package app.summary;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;

public final class DeleteSummaryClickListener implements DialogInterface.OnClickListener {

    public final DailySummaryFragment fragment;

    public final int position;

    @Override
public final void onClick(DialogInterface dialog, int which) {
        var fragment = this.fragment;
        var position = this.position;
        dialog.dismiss();
        DailySummaryViewModel viewModel = fragment.summaryViewModel;
        // position is fixed at construction and must still be a valid index into
        // fragment.summaries when the click arrives.
        String deviceRegID = fragment.summaries.get(position).getDeviceRegID();
        String date = fragment.summaries.get(position).getDate();
        LiveData<Boolean> result = viewModel.repository.deleteDailySummary(viewModel.executor.planName, deviceRegID, date);
        // Tied to the view lifecycle, so observation ends if the fragment's view is destroyed
        // first; the observer gets the LiveData so it can remove itself.
        result.observe(fragment.getViewLifecycleOwner(), new DeleteResultObserver(fragment, result));
    }

    public DeleteSummaryClickListener(
            final DailySummaryFragment fragment,
            final int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }
}
