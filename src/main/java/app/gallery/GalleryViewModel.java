/*
 * Holds gallery selection state that fragments observe or set: the media list, the selected index
 * into it and a loading flag, each as LiveData. The injected executors, storage and application
 * are only stored in public fields.
 */
package app.gallery;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.MediaStorage;
import app.core.AppExecutors;

import java.util.List;

import javax.inject.Inject;

public class GalleryViewModel extends ViewModel {
    public MutableLiveData<Integer> position = new MutableLiveData<>();
    public MutableLiveData<List<MediaItem>> mediaList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public AppExecutors repository;
    public MediaStorage settings;
    public Application application;

    @Inject
    public GalleryViewModel(AppExecutors repository, MediaStorage settings, Application application) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.settings = settings;
        this.application = application;
    }

    /**
     * Both LiveData objects must already hold values, or unboxing a null position or calling get
     * on a null list throws. The index must also be below the list's size.
     */
    public MediaItem getCurrentMedia() {
        return mediaList.getValue().get(position.getValue());
    }

    /**
     * setValue must be called on the main thread; LiveData throws otherwise.
     */
    public void setPosition(int pos) {
        position.setValue(pos);
    }

    /**
     * Returns null rather than the LiveData until a position has been set, so callers must check
     * for null before observing.
     */
    public LiveData<Integer> getPosition() {
        if (position != null && position.getValue() != null) {
            return position;
        } else {
            return null;
        }
    }
}
