/*
 * Runnable that carries two item lists, the list repository and its list and error LiveData. On
 * run it hands them to one static repository operation chosen by kind.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;

public final class ListDispatchTask implements Runnable {
    /**
     * 0 runs insertItems, 1 updateItems, and every other value deleteItems, so an unexpected kind
     * deletes rather than failing.
     */
    public final int kind;
    public final List items;
    public final List otherItems;
    public final AWSThermometerListRepository repository;
    public final MediatorLiveData listLiveData;
    public final MediatorLiveData errorLiveData;

    public ListDispatchTask(List items, List otherItems, AWSThermometerListRepository repository, MediatorLiveData listLiveData, MediatorLiveData errorLiveData, int kind) {
        this.kind = kind;
        this.items = items;
        this.otherItems = otherItems;
        this.repository = repository;
        this.listLiveData = listLiveData;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AWSThermometerListRepository.insertItems(this.items, this.otherItems, this.repository, this.listLiveData, this.errorLiveData);
                return;
            case 1:
                AWSThermometerListRepository.updateItems(this.items, this.otherItems, this.repository, this.listLiveData, this.errorLiveData);
                return;
            default:
                AWSThermometerListRepository.deleteItems(this.items, this.otherItems, this.repository, this.listLiveData, this.errorLiveData);
                return;
        }
    }
}
