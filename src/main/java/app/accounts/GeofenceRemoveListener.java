package app.accounts;

import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.support2.AppContextHolder;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.care.R;
import com.google.android.gms.tasks.Task;

/**
 * Removes the geofences tied to the fragment's pending intent, and resets stored geofence state
 * only on success.
 */
public class GeofenceRemoveListener implements DialogInterface.OnClickListener {
    public final GeoFencingFragment fragment;

    public GeofenceRemoveListener(final GeoFencingFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final GeoFencingFragment geoFencingFragment = fragment;
        com.google.android.gms.common.api.b_2 settingsClient = geoFencingFragment.settingsClient;
        // Without a client the click does nothing.
        if (settingsClient != null) {
            PendingIntent pendingIntent = geoFencingFragment.createGeofencePendingIntent();
            // Builds the call that removes the geofences registered with the pending intent
            g5.l_2.a_2 callBuilder = g5.l_2.a();
            callBuilder.a = new y3.b_2(pendingIntent);
            callBuilder.d = 2425;
            Task task = settingsClient.e(1, callBuilder.a());
            // State is reset only after removal succeeds, so a failed call leaves the stored
            // geofence in place and the screen open.
            task.f(fragment.getActivity(), new c7.e_2() {
                @Override
                public void onSuccess(Object result) {
                    fragment.hubbleAnalyticsManager.logEvent("geo_fence_deleted");
                    fragment.viewModel.repository.setGeoFenceNotification(fragment.mUserProperty.deviceSerial, Boolean.TRUE, fragment.mUserProperty.planName);
                    fragment.viewModel.clearGeoFence();
                    // Zeroing radius and status makes the getters reread preferences that
                    // clearGeoFence just removed, so the defaults 50 and 1 apply.
                    fragment.viewModel.radius = 0;
                    fragment.viewModel.status = 0;
                    fragment.viewModel.cachedLocation = null;
                    fragment.requireActivity().onBackPressed();
                }
            });
            // On failure only a snackbar is shown and nothing is cleared.
            task.d(fragment.getActivity(), new c7.d_2() {
                @Override
                public void a(@NonNull Exception e) {
                    NorleRaUtils.showStatusSnackbar(fragment.getContext(), true, fragment.bindingHolder.value.rootLayout, AppContextHolder.context.getString(R.string.something_went_wrong), null, null);

                }
            });
        }
    }
}
