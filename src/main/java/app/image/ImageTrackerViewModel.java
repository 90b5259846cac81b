/*
 * ViewModel that passes image-tracker requests to the injected ImageTrackerRepository and returns
 * its LiveData unchanged: getAllTrackerImages looks up images for a device and tag type, and
 * updateImageLinks passes the UUID array to the repository's updateImageLinkFromServer.
 */
package app.image;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Represents a view model for Image Tracker
 **/
public class ImageTrackerViewModel extends ViewModel {

    public ImageTrackerRepository repository;

    @Inject
    public ImageTrackerViewModel(ImageTrackerRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns observable containing the list of ImageTrackerData class for the given tagType
     **/
    public LiveData<List<ImageTrackerData>> getAllTrackerImages(String deviceId, String tagType) {
        return repository.getTrackerAllImageObservable(deviceId, tagType);
    }

    public LiveData<List<ImageTrackerData>> updateImageLinks(String deviceId,
                                                             String tagType,
                                                             UUID[] requestArray) {
        return repository.updateImageLinkFromServer(deviceId, tagType, requestArray);
    }
}
