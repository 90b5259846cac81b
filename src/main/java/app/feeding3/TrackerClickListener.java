/*
 * Handles two clicks on the feeding tracker screen, chosen by mode. Mode 0 hides the feeding tips,
 * stores that choice in preferences and toggles the loading listener on. Any other mode toggles
 * the listener off and opens FeedTrackGraphFragment for the fragment's current babyId.
 */
package app.feeding3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class TrackerClickListener implements View.OnClickListener {
    public final FeedingTrackerFragment owner;
    public final int mode;

    public TrackerClickListener(FeedingTrackerFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FeedingTrackerFragment owner = this.owner;

                owner.setTipsVisible(false);
                owner.appPreferences.editor.putInt("SHOW_FEEDING_TIPS", 1);
                // commit writes synchronously, so the stored flag is in place before the loading
                // listener is toggled.
                owner.appPreferences.editor.commit();

                owner.loadingListener.onToggled(true);
                break;
            }
            default: {
                FeedingTrackerFragment owner = this.owner;

                owner.loadingListener.onToggled(false);
                // The graph screen is given the same babyId as this tracker, as a string argument.
                String babyId = owner.babyId.toString();
                Fragment fragment = new FeedTrackGraphFragment();
                Bundle bundle = new Bundle();
                bundle.putString("baby_profile_id", babyId);
                fragment.setArguments(bundle);
                owner.navigator.showFragment(fragment, true, owner.className);
            }
        }
    }
}
