/*
 * Handles the result of a history-data request for a detail fragment. When the resource carries a
 * non-null result, it shows that result and saves it as JSON together with the time captured at
 * construction. It then has the fragment reload history from preferences.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.pelrerex.sdk.binatone.domain.HistoryData;

import app.securestore.WrappedSharedPreferences;
import device.CallbackData;

import java.util.Objects;

public final class HistoryDataObserver implements Observer {
    public final PelrerexDetailFragment fragment;
    /**
     * Timestamp supplied by the caller; it is saved instead of the time at which the result
     * arrives.
     */
    public final long time;

    public HistoryDataObserver(PelrerexDetailFragment fragment, long time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public final void onChanged(Object obj) {
        PelrerexDetailFragment pelrerexDetailFragment = this.fragment;
        long time = this.time;
        Resource resource = (Resource) obj;
        int defaultValue = PelrerexDetailFragment.defaultIndex;
        Objects.requireNonNull(pelrerexDetailFragment);
        CallbackData callbackData = (CallbackData) resource.data;
        // A missing payload or a null result leaves both the UI and the saved history untouched,
        // so the last stored data stays in effect.
        if (!(callbackData == null || callbackData.result == null)) {
            pelrerexDetailFragment.binding.value.setHistoryData((HistoryData) callbackData.result);
            WrappedSharedPreferences wrappedSharedPreferences = pelrerexDetailFragment.prefs;
            String json = pelrerexDetailFragment.gson.toJson(callbackData.result);
            wrappedSharedPreferences.editor.delegate.putString("pelrerex_history_data", json);
            wrappedSharedPreferences.editor.commit();
            WrappedSharedPreferences timePreferences = pelrerexDetailFragment.prefs;
            timePreferences.editor.delegate.putLong("pelrerex_history_data_time", time);
            timePreferences.editor.commit();
            // Both the JSON and the timestamp are committed before this reload, which is why it
            // comes last.
            pelrerexDetailFragment.loadHistoryFromPrefs();
        }
    }
}
