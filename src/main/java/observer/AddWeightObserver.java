package observer;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;

/**
 * Result of saving a weight entry (WeightTrackerBindingImpl's save): on success the history is
 * fetched again from the network, so the new or edited entry shows; otherwise a snackbar.
 */
public class AddWeightObserver implements Observer<Boolean> {

    public final WeightTrackerFragment fragment;

    public AddWeightObserver(WeightTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean success) {
        PrenatalUtils.dismissProgressDialog();
        if (Boolean.TRUE.equals(success)) {
            // As the pull to refresh: loadWeightData appends, so the list is cleared first.
            fragment.viewModel.weightList.clear();
            fragment.loadWeightData(fragment.preferences.doctorName, null, TrackerUtil.ResponseType.NETWORK_FIRST);
        } else {
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.save_fail, -1);
        }
    }
}
