/*
 * Observes the LiveData returned by a summary deletion and reports the outcome once. On the first
 * value it detaches itself, then shows a success or failure snackbar in the fragment's context.
 */
package app.summary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;
import com.jalbebex.care.R;

public class DeleteResultObserver implements Observer {

    public final DailySummaryFragment fragment;
    public final LiveData deleteResult;

    public DeleteResultObserver(DailySummaryFragment fragment, LiveData deleteResult) {
        this.fragment = fragment;
        this.deleteResult = deleteResult;
    }

    @Override
    public void onChanged(Object flag) {
        // The value must be a non-null Boolean, since it is unboxed for the if below.
        Boolean isSuccess = (Boolean) flag;
        // Detaching before the snackbar is shown keeps later emissions of the same LiveData from
        // producing more messages.
        deleteResult.removeObserver(this);
        if (isSuccess) {
            SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.summary_deletion_successful, -1);
        } else {
            SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.summary_deletion_failure, -1);
        }
    }

}
