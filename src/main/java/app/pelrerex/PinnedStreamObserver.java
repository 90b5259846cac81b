/*
 * Reacts to a Boolean LiveData: a true value logs a "pinned_stream_window" analytics event, and
 * every value, true or false, is copied into the binding's has-alarm flag.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import app.navigation.BaseFragment;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;

public class PinnedStreamObserver implements Observer {
    public final PelrerexDetailFragment fragment;

    public PinnedStreamObserver(PelrerexDetailFragment pelrerexDetailFragment) {
        this.fragment = pelrerexDetailFragment;
    }

    @Override
    public void onChanged(Object obj) {
        PelrerexDetailFragment pelrerexDetailFragment = this.fragment;
        // A null emission would fail when unboxed in the if below, so the source is expected to
        // emit only true or false.
        Boolean bool = (Boolean) obj;
        if (bool) {
            BaseFragment baseFragment = pelrerexDetailFragment;
            baseFragment.hubbleAnalyticsManager.logBasicEvent("pinned_stream_window");
        }
        pelrerexDetailFragment.binding.value.setHasAlarm(bool);
    }
}
