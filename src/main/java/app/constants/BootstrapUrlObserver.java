/*
 * Watches a bootstrap-URL LiveData until a result arrives whose data carries an API URL. At that
 * point it logs, stores the current time in the application's preferences and unregisters itself.
 * Results with no data or no URL are ignored, and the observer stays attached for later emissions.
 */
package app.constants;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.securestore.WrappedSharedPreferences;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import logging.AppLogger;

/**
 * Records when the bootstrap URL was fetched, then stops observing.
 */
public class BootstrapUrlObserver implements Observer
{
	public final LiveData<Resource<BootStrapURLResponse>> liveData;
	public final HubbleApplication application;

	public BootstrapUrlObserver(final HubbleApplication application,
		final LiveData<Resource<BootStrapURLResponse>> liveData)
	{
		this.application = application;
		this.liveData = liveData;
	}

	@Override
	public void onChanged(final Object object)
	{
		// The cast is unchecked, so a value that is not a Resource fails with ClassCastException.
		final Resource<BootStrapURLResponse> result = (Resource<BootStrapURLResponse>) object;

		if ((result.data != null) && (result.data.getApiURL() != null)) {
			AppLogger.INSTANCE.log("Fetched bootstrap URL from application");

			// Store the fetch time.
			final WrappedSharedPreferences preferences = application.prefs;
			// The time is stored as epoch milliseconds through the wrapper's underlying editor. It
			// is persisted by the commit call that follows.
			preferences.editor.delegate.putLong("prefs.bootstrap_server_fetch_time", System.currentTimeMillis());
			preferences.editor.commit();

			// Removing itself inside onChanged means later emissions, including a changed URL, no
			// longer update the stored time.
			liveData.removeObserver(this);
		}
	}
}
