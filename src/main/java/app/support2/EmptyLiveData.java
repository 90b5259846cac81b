/*
 * LiveData whose only value is null, posted once at creation so that any observer receives that
 * single null.
 */
package app.support2;

import androidx.lifecycle.LiveData;

public class EmptyLiveData extends LiveData {
    private EmptyLiveData() {
        // postValue hands the value over for later delivery on the main thread rather than setting
        // it at once.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new EmptyLiveData();
    }
}
