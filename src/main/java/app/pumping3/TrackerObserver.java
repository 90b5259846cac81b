/*
 * Observer for PumpingTrackerFragment whose mode decides what the LiveData delivers. Mode 0 takes
 * a profile response and sets up the tracked baby: its id, the profile image, a cache-first
 * history load, and its name shown in place of the baby switch spinner. Any other mode takes a
 * Boolean and reloads history from cache when it is true and history has been loaded before.
 */
package app.pumping3;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.UUID;

import app.util.LocaleUtils;
import timber.log.Timber;

public final class TrackerObserver implements Observer {
    /**
     * Fixed at construction: 0 expects profile responses, any other value expects Boolean update
     * flags.
     */
    public final int mode;
    public final PumpingTrackerFragment fragment;

    public TrackerObserver(PumpingTrackerFragment pumpingTrackerFragment, int mode) {
        this.mode = mode;
        fragment = pumpingTrackerFragment;
    }

    @Override
    public void onChanged(final Object o) {
        switch (mode) {
            case 0: {
                ProfileRegistrationResponse response = (ProfileRegistrationResponse) o;
                // A null profile leaves the screen unchanged.
                if (response != null) {
                    Timber.d("Get all profile from db launch fragment.. %s", new Object[]{response});
                    // UUID.fromString throws if the response's user id is not a UUID string.
                    fragment.trackedBabyId = UUID.fromString(response.getUserID());
                    // The image is looked up by selectedProfileId, not by the id in the response.
                    Bitmap bitmap = NorleRaUtils.loadProfileImage(fragment.selectedProfileId.toString());
                    if (bitmap != null) {
                        fragment.profileImage.setImageBitmap(bitmap);
                    } else {
                        fragment.profileImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_growth_small));
                    }
                    if (fragment.pumpingAdapter != null) {
                        fragment.pumpingAdapter.clearItems();
                    }
                    // The first load for a profile reads the cache first, unlike the cache-only
                    // reloads after updates.
                    fragment.loadHistory(fragment.trackedBabyId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
                    fragment.babySwitchSpinner.setVisibility(View.GONE);
                    fragment.babyNameText.setVisibility(View.VISIBLE);
                    fragment.babyName = response.getName();
                    fragment.babyNameText.setText(fragment.babyName);
                }
                break;
            }
            default: {
                Boolean updated = (Boolean) o;
                // Null or false does nothing, and updates that arrive before history has loaded
                // once are ignored.
                if (updated != null && updated && fragment.hasLoadedHistory) {
                    if (fragment.pumpingAdapter != null) {
                        fragment.pumpingAdapter.clearItems();
                    }
                    fragment.loadHistory(fragment.trackedBabyId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
                }
                break;
            }
        }
    }
}
