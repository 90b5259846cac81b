/*
 * One-shot observer for the LiveData of an event delete request. On the first value it receives,
 * it unregisters itself. A status of 200 shows a success snackbar, records the fragment's event in
 * the view model as deleted and navigates back. A null response or any other status shows a
 * failure snackbar. The progress dialog is dismissed afterwards in every case.
 */
package app.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.config.MediaHelper;
import logging.AppLogger;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

public class DeleteResponseObserver implements Observer {
    public final EventDetailFragment fragment;
    public final LiveData deleteLiveData;

    public DeleteResponseObserver(EventDetailFragment fragment, LiveData deleteLiveData) {
        this.fragment = fragment;
        this.deleteLiveData = deleteLiveData;
    }

    @Override
    public void onChanged(Object o) {
        EventDeleteResponse deleteResponse = (EventDeleteResponse) o;
        // Unregistering first makes this a one-shot handler; a later value from the same LiveData
        // would otherwise repeat the snackbar and the back navigation.
        deleteLiveData.removeObserver(this);
        if (deleteResponse != null) {
            AppLogger.tree.d(deleteResponse.getData(), new Object[0]);
            // Only exactly 200 counts as success, so a 204, for example, takes the failure branch.
            if (deleteResponse.getStatus() == 200) {
                SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.event_deleted, -1);
                // Set before onBackPressed, so the deleted event is already in clipViewModel when
                // the screen is popped.
                fragment.clipViewModel.deletedEvent = fragment.event;
                fragment.requireActivity().onBackPressed();
            } else {
                SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.event_delete_failed, 0);
            }
        } else {
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.event_delete_failed, 0);
        }
        // Reached on success, on failure and on a null response alike.
        MediaHelper.dismissProgressDialog();
    }
}
