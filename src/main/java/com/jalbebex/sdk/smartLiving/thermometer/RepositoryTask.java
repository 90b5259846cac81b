/*
 * Runnable that posts an item list with list and error LiveData through a static helper picked by
 * kind, across both thermometer repositories.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;

public final class RepositoryTask implements Runnable {
    public final int kind;
    public final MediatorLiveData listLiveData;
    public final MediatorLiveData errorLiveData;
    public final List items;

    public RepositoryTask(MediatorLiveData listLiveData, MediatorLiveData errorLiveData, List items, int kind) {
        this.kind = kind;
        this.listLiveData = listLiveData;
        this.errorLiveData = errorLiveData;
        this.items = items;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 go to the list repository's inserted, updated and deleted posters, and 3 to
        // the single-item repository's loaded poster. Any other value goes to its saved poster, so
        // a caller wanting postSavedList can pass 4.
        switch (this.kind) {
            case 0:
                AWSThermometerListRepository.postInsertedList(this.listLiveData, this.errorLiveData, this.items);
                return;
            case 1:
                AWSThermometerListRepository.postUpdatedList(this.listLiveData, this.errorLiveData, this.items);
                return;
            case 2:
                AWSThermometerListRepository.postDeletedList(this.listLiveData, this.errorLiveData, this.items);
                return;
            case 3:
                AWSThermometerRepository.postLoadedList(this.listLiveData, this.errorLiveData, this.items);
                return;
            default:
                AWSThermometerRepository.postSavedList(this.listLiveData, this.errorLiveData, this.items);
                return;
        }
    }
}
