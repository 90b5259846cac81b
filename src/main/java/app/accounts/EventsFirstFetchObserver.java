/*
 * Follows the same one-shot flow as EventsFetchObserver. The difference is that
 * last_event_fetch_time is written only when the fragment is on page 0 and its spinner holds
 * exactly one item.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import app.securestore.WrappedSharedPreferences;

public class EventsFirstFetchObserver implements Observer<DeviceEventList> {
    public final EventsFragment fragment;
    public final LiveData<DeviceEventList> liveData;

    public EventsFirstFetchObserver(EventsFragment fragment, LiveData<DeviceEventList> liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(DeviceEventList res) {
        // Detaching first keeps this a single-use observer even if the LiveData emits again.
        this.liveData.removeObserver(this);
        EventsFragment.handleEventResponse(this.fragment, res);
        // Both conditions must hold; for example page 0 with two spinner items skips the write,
        // and so does page 1 with one item.
        if (this.fragment.currentPage == 0 && this.fragment.spinnerItems.size() == 1) {
            WrappedSharedPreferences sharedPrefs = this.fragment.sharedPrefs;
            sharedPrefs.editor.delegate.putLong("last_event_fetch_time", System.currentTimeMillis());
            sharedPrefs.editor.commit();
        }
    }
}
