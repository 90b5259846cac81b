/*
 * Saves zone edits. saveEvriVo copies an EvriVoDraft into an EvriVoRequest and sends it to the
 * repository under the plan name from the injected SubscriptionState. It returns the repository's
 * LiveData for the caller to observe.
 */
package evrivo;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.config.SubscriptionState;

import com.jalbebex.sdk.model.repository.EvriVoRepository;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import javax.inject.Inject;

public class EvriVoViewModel extends ViewModel {

    public EvriVoRepository repository;

    public SubscriptionState executor;

    @Inject
    public EvriVoViewModel(
            EvriVoRepository repository,
            Application application,
            SubscriptionState executor) {
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Builds an update request for draft.evriVoId from the draft and returns the repository's
     * LiveData result.
     */
    public LiveData<EvriVo> saveEvriVo(EvriVoDraft draft, boolean includeCoordinates) {
        EvriVoRequest request = new EvriVoRequest();
        request.setName(draft.name);
        request.setType(0);
        request.setStatus(draft.status);
        // Coordinates and resolution are set only when asked for, and then draft.origin must be
        // non-null; otherwise they stay unset on the request.
        if (includeCoordinates) {
            request.setCoordinate(new EvriVoRequest.Coordinates(
                    draft.origin.x, draft.origin.y, draft.width, draft.height));
            request.setResolution(draft.resolution);
        }
        // Unboxes the detector list into an int array, so the list and each element must be
        // non-null. Example: [3, 7] becomes {3, 7}.
        int[] detectors = new int[draft.detectors.size()];
        int i = 0;
        for (int x : draft.detectors) {
            detectors[i++] = x;
        }
        request.setDetectors(detectors);
        request.setNotificationChannel(new int[]{0});
        // The plan name comes from the shared SubscriptionState, and the target ID comes from
        // draft.evriVoId.
        return this.repository.updateEvriVo(this.executor.planName, draft.evriVoId, request);
    }
}
