/*
 * LiveData observer that forwards a changed list to the list repository's fetched-list or
 * cached-list handler. The repository, key, tracker type and list, error and loading LiveData go
 * along with it.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import app.health.log.TrackerType;

public final class RepositoryListObserver implements Observer {
    /**
     * 0 selects onFetchedListChanged and every other value onCachedListChanged.
     */
    public final int kind;
    public final AWSThermometerListRepository repository;
    public final String key;
    public final TrackerType source;
    public final MediatorLiveData listLiveData;
    public final MediatorLiveData errorLiveData;
    public final MediatorLiveData loadingLiveData;

    public RepositoryListObserver(AWSThermometerListRepository repository, String key, TrackerType source, MediatorLiveData listLiveData, MediatorLiveData errorLiveData, MediatorLiveData loadingLiveData, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.key = key;
        this.source = source;
        this.listLiveData = listLiveData;
        this.errorLiveData = errorLiveData;
        this.loadingLiveData = loadingLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The emission is cast to List, and null reaches the handler unchanged.
                AWSThermometerListRepository.onFetchedListChanged(this.repository, this.key, this.source, this.listLiveData, this.errorLiveData, this.loadingLiveData, (List) obj);
                return;
            default:
                AWSThermometerListRepository.onCachedListChanged(this.repository, this.key, this.source, this.listLiveData, this.errorLiveData, this.loadingLiveData, (List) obj);
                return;
        }
    }
}
