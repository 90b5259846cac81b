/*
 * Handles the result of deleting one weight entry. It dismisses the progress dialog, then on
 * success removes the entry from both the adapter's items and the view model's list. It then
 * either resets the weight display or shows the first remaining entry's weight. On failure it
 * shows a delete-failure snackbar.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.WeightData;

public class WeightDeleteObserver implements Observer {

    public final WeightTrackerFragment fragment;
    public final WeightData data;

    public WeightDeleteObserver(WeightTrackerFragment fragment, WeightData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onChanged(Object o) {
        Boolean success = (Boolean) o;
        PrenatalUtils.dismissProgressDialog();
        if (success) {
            // The adapter and the view model keep separate lists, so the entry is removed from
            // each.
            fragment.adapter.items.remove(data);
            fragment.adapter.notifyDataSetChanged();

            fragment.viewModel.weightList.remove(data);

            if (fragment.viewModel.weightList.size() == 0) {
                fragment.resetWeightDisplay();
            } else {
                // Index 0 of the updated list gives the weight shown after the delete, paired with
                // the view model's startTime.
                fragment.showWeight(fragment.viewModel.startTime, fragment.viewModel.weightList.get(0).getWeight());
            }
        } else {
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.delete_fail, -1);
        }
    }
}
