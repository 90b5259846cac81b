/*
 * Handles the one-shot result of a delete request for EventListFragment. The observer detaches
 * itself on the first value and shows a snackbar with the outcome. On status 200 it empties the
 * fragment's event lists and adapter and raises the empty-state flag. The progress dialog is
 * dismissed on every path, including a null response.
 */
package app.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.config.MediaHelper;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

import logging.AppLogger;

public class DeleteEventObserver implements Observer {

    public final LiveData liveData;
    public final EventListFragment fragment;

    public DeleteEventObserver(EventListFragment eventListFragment, LiveData liveData) {
        this.fragment = eventListFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object obj) {
        EventDeleteResponse eventDeleteResponse = (EventDeleteResponse) obj;
        // Removing itself before anything else makes this single-use, so later emissions on the
        // same LiveData do not repeat the snackbar or the clearing.
        this.liveData.removeObserver(this);
        if (eventDeleteResponse != null) {
            Object[] args = new Object[0];
            AppLogger.logger.log(eventDeleteResponse.getData(), args);
            if (eventDeleteResponse.getStatus() == 200) {
                SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.event_deleted, -1);
                // A successful delete clears eventList, loadedEvents and the adapter together, not
                // just one event, so the three stay consistent with the empty state set below.
                this.fragment.eventList.clear();
                this.fragment.loadedEvents.clear();
                this.fragment.eventAdapter.clearEvents();
                this.fragment.isEmptyState.setValue(Boolean.TRUE);
            } else {
                SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.event_delete_failed, 0);
            }
        } else {
            SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.event_delete_failed, 0);
        }
        MediaHelper.dismissProgressDialog();
    }
}
