/*
 * Handles a failed geofence request: it clears the fence held by the fragment's view model, then
 * shows a failure status snackbar in the fragment's container, with the message text read through
 * the app-wide context holder.
 */
package app.accounts;

import androidx.annotation.NonNull;

import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.care.R;

import com.google.android.gms.tasks.OnFailureListener;

public class GeoFenceFailureListener implements OnFailureListener {

    public final GeoFencingFragment fragment;

    public GeoFenceFailureListener(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        fragment.viewModel.clearGeoFence();
        NorleRaUtils.showStatusSnackbar(fragment.getContext(), true, fragment.bindingHolder.value.container, AppContextHolder.context.getString(R.string.geo_fence_add_fail), null, null);
    }
}
