/*
 * Removes two sources from a mediator, then posts a result, the steps each settled branch of
 * SleepFlagObserver runs inline.
 */
package app.feeding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class SourceMerger {
    public static void clearSourcesAndPost(MediatorLiveData merged, LiveData sourceOne, LiveData sourceTwo, Boolean result) {
        merged.removeSource(sourceOne);
        merged.removeSource(sourceTwo);
        merged.postValue(result);
    }
}
