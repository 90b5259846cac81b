/*
 * Runnable with two shapes chosen by constructor. Kind 0 carries an offline operation, a tracker
 * type, three lists and a list LiveData for applyOfflineOperation. Kind 1 carries the single-item
 * repository, two strings, a converter and the LiveData for loadConvertedData. Fields are typed
 * Object so both shapes fit, and run casts them back by kind.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;

import com.jalbebex.sdk.appsync.TrackerUtil;

import converter.Converter;

import java.util.List;

import app.health.log.TrackerType;

public final class ListOfflineTask implements Runnable {
    public final int kind;
    /**
     * Holds the TrackerUtil.OfflineOp for kind 0, but the AWSThermometerRepository itself for kind
     * 1.
     */
    public final Object operation;
    public final TrackerType source;
    public final Object first;
    public final Object second;
    public final MediatorLiveData listLiveData;
    public final Object third;

    public ListOfflineTask(TrackerUtil.OfflineOp operation, TrackerType source, List first, List second, MediatorLiveData listLiveData, List third) {
        this.kind = 0;
        this.operation = operation;
        this.source = source;
        this.first = first;
        this.second = second;
        this.listLiveData = listLiveData;
        this.third = third;
    }

    /**
     * Parameter order differs from field order here: third is the converter and listLiveData comes
     * last.
     */
    public ListOfflineTask(AWSThermometerRepository operation, TrackerType source, String first, String second, Converter third, MediatorLiveData listLiveData) {
        this.kind = 1;
        this.operation = operation;
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
        this.listLiveData = listLiveData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AWSThermometerListRepository.applyOfflineOperation((TrackerUtil.OfflineOp) this.operation, this.source, (List) this.first, (List) this.second, this.listLiveData, (List) this.third);
                return;
            default:
                AWSThermometerRepository.loadConvertedData((AWSThermometerRepository) this.operation, this.source, (String) this.first, (String) this.second, (Converter) this.third, this.listLiveData);
                return;
        }
    }
}
