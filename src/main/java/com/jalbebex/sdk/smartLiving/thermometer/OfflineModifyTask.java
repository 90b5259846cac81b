/*
 * Runnable that posts a success or an error for one of two offline-modify flows, passing three
 * MediatorLiveData to a static helper of that flow. Every constructor branch stores the three
 * values the same way, so kind matters only in run.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import androidx.lifecycle.MediatorLiveData;

public final class OfflineModifyTask implements Runnable {
    public final int kind;
    public final MediatorLiveData first;
    public final MediatorLiveData second;
    public final MediatorLiveData third;

    public OfflineModifyTask(MediatorLiveData first, MediatorLiveData second, MediatorLiveData third, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.first = first;
                this.second = second;
                this.third = third;
            } else {
                this.first = first;
                this.second = second;
                this.third = third;
            }
        } else {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    @Override
    public final void run() {
        // The mapping is not symmetric: for the first flow 0 is success and 1 is error, but for
        // the second 2 is error and any other value is success, so kind 3 posts a success.
        switch (this.kind) {
            case 0:
                AWSThermometerListRepository$modifyDataInOffline$1$1$1$1.postSuccess(this.first, this.second, this.third);
                return;
            case 1:
                AWSThermometerListRepository$modifyDataInOffline$1$1$1$1.postError(this.first, this.second, this.third);
                return;
            case 2:
                AWSThermometerListRepository$modifyDataInOffline$2$1$1$1.postError(this.first, this.second, this.third);
                return;
            default:
                AWSThermometerListRepository$modifyDataInOffline$2$1$1$1.postSuccess(this.first, this.second, this.third);
                return;
        }
    }
}
