/*
 * Routes each Boolean emitted by a LiveData source to one of three static thermometer repository
 * handlers. The integer kind fixed at construction picks the handler. The two refs and three
 * LiveData objects are captured once and passed unchanged on every change.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Observer that passes a Boolean status to one of three handlers. The BooleanRef values are only
 * forwarded.
 */
public final class BooleanStateObserver implements Observer {
    /**
     * 0 selects the list repository's local handler, 1 selects its remote handler, and any other
     * value goes to the single-thermometer repository.
     */
    public final int kind;
    public final BooleanRef primarySource;
    public final BooleanRef secondarySource;
    public final MediatorLiveData loadingLiveData;
    public final MediatorLiveData errorLiveData;
    /**
     * Passed to the handler on each change along with the two mediators, so the handler can update
     * these objects.
     */
    public final MutableLiveData stateLiveData;

    public BooleanStateObserver(BooleanRef primarySource, BooleanRef secondarySource, MediatorLiveData loadingLiveData, MediatorLiveData errorLiveData, MutableLiveData stateLiveData, int kind) {
        this.kind = kind;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.loadingLiveData = loadingLiveData;
        this.errorLiveData = errorLiveData;
        this.stateLiveData = stateLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is cast to Boolean, so a non-Boolean emission throws
                // ClassCastException, while null passes through to the handler.
                AWSThermometerListRepository.onLocalStatusChanged(this.primarySource, this.secondarySource, this.loadingLiveData, this.errorLiveData, this.stateLiveData, (Boolean) obj);
                return;
            case 1:
                AWSThermometerListRepository.onRemoteStatusChanged(this.primarySource, this.secondarySource, this.loadingLiveData, this.errorLiveData, this.stateLiveData, (Boolean) obj);
                return;
            // Any kind other than 0 or 1 falls through to this branch, so a wrong code is not
            // rejected.
            default:
                AWSThermometerRepository.onStatusChanged(this.primarySource, this.secondarySource, this.loadingLiveData, this.errorLiveData, this.stateLiveData, (Boolean) obj);
                return;
        }
    }
}
