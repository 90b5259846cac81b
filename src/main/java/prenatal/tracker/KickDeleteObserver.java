/*
 * Observes the result of deleting one kick entry. The progress dialog is dismissed in both
 * outcomes. On success, the entry is removed from the adapter and fragment lists, the view state
 * is refreshed and the current day is shown again; on failure, a delete-failure snackbar appears.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.KickData;

public class KickDeleteObserver implements Observer {
    public final KickTrackerFragment fragment;
    public final KickData kickData;

    public KickDeleteObserver(KickTrackerFragment kickTrackerFragment, KickData kickData) {
        this.fragment = kickTrackerFragment;
        this.kickData = kickData;
    }

    @Override
    public void onChanged(Object obj) {
        // The emitted value must be a non-null Boolean, because unboxing null would throw.
        Boolean deleted = (Boolean) obj;
        PrenatalUtils.dismissProgressDialog();
        if (deleted) {
            // The entry is removed from both the adapter list and the fragment list so they stay
            // in step, and then the selected day is shown again.
            KickTrackerAdapter adapter = this.fragment.kickAdapter;
            // Removal matches by equals, so this object or an equal KickData is taken out, and the
            // adapter is told to redraw.
            adapter.items.remove(this.kickData);
            adapter.notifyDataSetChanged();
            this.fragment.kicks.remove(this.kickData);
            KickTrackerFragment.updateViewState(this.fragment);
            this.fragment.showDay(this.fragment.currentDay);
        } else {
            SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.delete_fail, -1);
        }
    }
}
