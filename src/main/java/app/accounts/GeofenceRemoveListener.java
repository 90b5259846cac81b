/*
 * Removes the geofences tied to the fragment's pending intent through the Play services
 * GeofencingClient once the user confirms. On success it logs an analytics event, passes the
 * device serial and plan name to the repository's notification setting, clears the geofence state
 * in the view model and leaves the screen. On failure it shows a snackbar and leaves that state
 * untouched. A null settingsClient makes the click do nothing.
 */
package app.accounts;

import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.support2.AppContextHolder;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.care.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

public class GeofenceRemoveListener implements DialogInterface.OnClickListener {
    public final GeoFencingFragment fragment;

    public GeofenceRemoveListener(final GeoFencingFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final GeoFencingFragment geoFencingFragment = fragment;
        GeofencingClient settingsClient = geoFencingFragment.settingsClient;
        if (settingsClient != null) {
            // Removal matches by PendingIntent, so this must build the same intent that was used
            // when the geofences were added.
            PendingIntent pendingIntent = geoFencingFragment.createGeofencePendingIntent();
            // Builds the call that removes the geofences registered with the pending intent
            Task task = settingsClient.removeGeofences(pendingIntent);
            // Listeners bound to the activity are removed when it stops, so neither callback runs
            // against a stopped activity.
            task.addOnSuccessListener(fragment.getActivity(), new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    fragment.hubbleAnalyticsManager.logEvent("geo_fence_deleted");
                    fragment.viewModel.repository.setGeoFenceNotification(fragment.mUserProperty.deviceSerial, Boolean.TRUE, fragment.mUserProperty.planName);
                    fragment.viewModel.clearGeoFence();
                    // Radius, status and cached location are reset along with clearGeoFence so no
                    // old values stay in the view model.
                    fragment.viewModel.radius = 0;
                    fragment.viewModel.status = 0;
                    fragment.viewModel.cachedLocation = null;
                    // Navigation back happens only after the state reset, so the screen is left
                    // with nothing stale behind.
                    fragment.requireActivity().onBackPressed();
                }
            });
            task.addOnFailureListener(fragment.getActivity(), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // The message text comes from the app-wide context in AppContextHolder, not
                    // from the fragment.
                    NorleRaUtils.showStatusSnackbar(fragment.getContext(), true, fragment.bindingHolder.value.container, AppContextHolder.context.getString(R.string.something_went_wrong), null, null);

                }
            });
        }
    }
}
