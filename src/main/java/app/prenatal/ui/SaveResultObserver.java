/*
 * Handles the Boolean result of a save on the trends screen. The progress dialog is dismissed
 * first in either outcome. On success, any selection action mode ends, the info panel is toggled,
 * a success snackbar shows, the view moves to the saved day or position, and the records reload
 * cache first; on failure only a failure snackbar shows.
 */
package app.prenatal.ui;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;

import java.util.Calendar;
import java.util.Locale;

public final class SaveResultObserver implements Observer {

    public final PrenatalTrendsFragment fragment;
    /**
     * Item index used to move the carousel when saving is enabled.
     */
    public final int position;
    /**
     * Seconds since the epoch for the saved day.
     */
    public final int timestamp;

    public SaveResultObserver(PrenatalTrendsFragment trendsFragment, int position, int timestamp) {
        this.fragment = trendsFragment;
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public final void onChanged(Object obj) {
        PrenatalTrendsFragment trendsFragment = this.fragment;
        int number = this.position;
        int timestamp = this.timestamp;
        // The observed value must be a Boolean; it is unboxed in the if below.
        Boolean saved = (Boolean) obj;
        PrenatalUtils.dismissProgressDialog();
        if (saved) {
            // Selected devices are cleared before the action mode finishes, so the next selection
            // starts empty.
            if (trendsFragment.actionMode != null) {
                trendsFragment.viewModel.selectedDevices.clear();
                trendsFragment.actionMode.finish();
            }
            // Marked unloaded so the fetch below counts as a fresh load.
            trendsFragment.isDataLoaded = false;
            trendsFragment.toggleInfoPanel();
            SnackbarUtils.showSnackbar(trendsFragment.requireContext(), R.string.baby_data_success, -1);
            // A null saveEnabled is treated as false, which moves the calendar to the saved day.
            if (trendsFragment.viewModel.saveEnabled.getValue() == null || !trendsFragment.viewModel.saveEnabled.getValue()) {
                trendsFragment.selectedDay = timestamp;
                Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                // The multiply is done in long: 1700000000 seconds becomes 1700000000000 ms, which
                // would overflow as int.
                cal.setTimeInMillis(timestamp * 1000L);
                trendsFragment.horizontalCalendar.selectDate(cal, true);
            } else {
                trendsFragment.viewModel.progress.postValue(number);
                // Scrolls to four items before the saved one, e.g. number 10 scrolls to 6.
                trendsFragment.binding.discreteScroll.scrollToPosition(number - 4);
            }
            trendsFragment.viewModel.devices.clear();
            // The loaded records are cleared first (fetching appends), then the data reloads
            // cache first.
            trendsFragment.fetchHealthData(trendsFragment.profile.doctorName, (String) null, TrackerUtil.ResponseType.CACHE_FIRST);
            return;
        }
        SnackbarUtils.showSnackbar(trendsFragment.requireContext(), R.string.save_fail, -1);
    }
}
