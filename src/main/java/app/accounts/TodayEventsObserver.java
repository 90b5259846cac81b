/*
 * One-shot observer for the events fetch started by TodayEventsCheckObserver. It detaches on the
 * first value and logs the response status when a response is present.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import logging.AppLogger;

public class TodayEventsObserver implements Observer<DeviceEventList> {
    public final LiveData<DeviceEventList> liveData;

    public TodayEventsObserver(TodayEventsCheckObserver todayEventsCheckObserver, LiveData<DeviceEventList> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onChanged(DeviceEventList response) {
        // Detaching first means later emissions from the same LiveData are not logged.
        this.liveData.removeObserver(TodayEventsObserver.this);
        // A null response detaches the observer without logging.
        if (response != null) {
            AppLogger.INSTANCE.i("Todays events fetched in dashboard:".concat(String.valueOf(response.getStatus())), new Object[0]);
        }
    }
}
