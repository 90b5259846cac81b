/*
 * LiveData observer that passes a changed list to the repository's insert, update or delete result
 * handler, chosen by kind. The stored repository, item list and list and error LiveData go along
 * with it.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class ListUpdateObserver implements Observer {
    public final int kind;
    public final AWSThermometerListRepository repository;
    public final List items;
    public final MediatorLiveData listLiveData;
    public final MediatorLiveData errorLiveData;

    public ListUpdateObserver(AWSThermometerListRepository repository, List items, MediatorLiveData listLiveData, MediatorLiveData errorLiveData, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.items = items;
        this.listLiveData = listLiveData;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 goes to onInsertResult, 1 to onUpdateResult and anything else to onDeleteResult. The
        // emitted value is cast to List, so null is passed on and any other type throws.
        switch (this.kind) {
            case 0:
                AWSThermometerListRepository.onInsertResult(this.repository, this.items, this.listLiveData, this.errorLiveData, (List) obj);
                return;
            case 1:
                AWSThermometerListRepository.onUpdateResult(this.repository, this.items, this.listLiveData, this.errorLiveData, (List) obj);
                return;
            default:
                AWSThermometerListRepository.onDeleteResult(this.repository, this.items, this.listLiveData, this.errorLiveData, (List) obj);
                return;
        }
    }
}
