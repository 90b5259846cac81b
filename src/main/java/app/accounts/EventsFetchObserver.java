/*
 * One-shot observer for a page of device events. On the first value it detaches from the LiveData
 * and passes the list to EventsFragment.handleEventResponse. If the fragment is then on page 0, it
 * stores the current time under last_event_fetch_time in the fragment's preferences.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import app.securestore.WrappedSharedPreferences;

public class EventsFetchObserver implements Observer<DeviceEventList> {
    public final EventsFragment fragment;
    public final LiveData<DeviceEventList> liveData;

    public EventsFetchObserver(EventsFragment fragment, LiveData<DeviceEventList> liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(DeviceEventList res) {
        // Removes itself before handling the value, so a later emission from the same LiveData
        // does not run this again.
        this.liveData.removeObserver(this);
        EventsFragment.handleEventResponse(this.fragment, res);
        // Only page 0 updates the timestamp, so loading later pages leaves the stored time as it
        // was.
        if (this.fragment.currentPage == 0) {
            WrappedSharedPreferences sharedPrefs = this.fragment.sharedPrefs;
            sharedPrefs.editor.delegate.putLong("last_event_fetch_time", System.currentTimeMillis());
            sharedPrefs.editor.commit();
        }
    }
}
