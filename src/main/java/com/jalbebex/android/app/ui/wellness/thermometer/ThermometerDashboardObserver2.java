/*
 * Packs the arguments for one of three callbacks into a single LiveData observer, so that each
 * onChanged delivery goes to a static handler along with the captured values. The constructor used
 * fixes caseIndex. The helper-and-context form picks the measurement-unit update, the
 * list-repository form picks the save-completed handler, and the single-repository form picks the
 * offline save status handler. The Object fields are shared by all three forms, so what they hold
 * depends on caseIndex, and each branch casts them back to the types its constructor stored.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.config.SubscriptionState;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository;
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerRepository;

import common.BooleanRef;

public final /* synthetic */ class ThermometerDashboardObserver2 implements Observer {
    /**
     * Chooses which handler onChanged calls. Only the constructor sets it, so an instance always
     * forwards to the same method.
     */
    public final /* synthetic */ int caseIndex;
    /**
     * Holds the dashboard helper in case 0 and the second BooleanRef in cases 1 and 2, and
     * onChanged casts it to match.
     */
    public final Object host;
    public final MutableLiveData liveData;
    public final BooleanRef ref;
    public final Object source;
    public final Object firstValue;
    public final Object secondValue;

    /**
     * In case 1 the first BooleanRef goes to ref and the second to host, and onChanged passes them
     * on in that same order.
     */
    public /* synthetic */ ThermometerDashboardObserver2(BooleanRef booleanRef, BooleanRef booleanRef2, AWSThermometerListRepository aWSThermometerListRepository, MediatorLiveData mediatorLiveData, MediatorLiveData mediatorLiveData2, MutableLiveData mutableLiveData) {
        this.caseIndex = 1;
        this.ref = booleanRef;
        this.host = booleanRef2;
        this.source = aWSThermometerListRepository;
        this.firstValue = mediatorLiveData;
        this.secondValue = mediatorLiveData2;
        this.liveData = mutableLiveData;
    }

    /**
     * In case 0 the String goes into firstValue and the Context into secondValue, both read back
     * by position in onChanged.
     */
    public /* synthetic */ ThermometerDashboardObserver2(ThermometerDashboardHelper thermometerDashboardHelper, MutableLiveData mutableLiveData, BooleanRef booleanRef, SubscriptionState subscriptionState, String str, Context context) {
        this.caseIndex = 0;
        this.host = thermometerDashboardHelper;
        this.liveData = mutableLiveData;
        this.ref = booleanRef;
        this.source = subscriptionState;
        this.firstValue = str;
        this.secondValue = context;
    }

    public /* synthetic */ ThermometerDashboardObserver2(BooleanRef booleanRef, BooleanRef booleanRef2, AWSThermometerRepository aWSThermometerRepository, MediatorLiveData mediatorLiveData, MediatorLiveData mediatorLiveData2, MutableLiveData mutableLiveData) {
        this.caseIndex = 2;
        this.ref = booleanRef;
        this.host = booleanRef2;
        this.source = aWSThermometerRepository;
        this.firstValue = mediatorLiveData;
        this.secondValue = mediatorLiveData2;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any caseIndex other than 0 or 1 falls to the default, which is the case 2 offline save
        // handler. The emitted value is cast to Resource in case 0 and to Boolean otherwise, so a
        // value of another type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                ThermometerDashboardHelper.onMeasurementUnitUpdated((ThermometerDashboardHelper) this.host, this.liveData, this.ref, (SubscriptionState) this.source, (String) this.firstValue, (Context) this.secondValue, (Resource) obj);
                return;
            case 1:
                AWSThermometerListRepository.onSaveCompleted(this.ref, (BooleanRef) this.host, (AWSThermometerListRepository) this.source, (MediatorLiveData) this.firstValue, (MediatorLiveData) this.secondValue, this.liveData, (Boolean) obj);
                return;
            default:
                AWSThermometerRepository.onOfflineSaveStatus(this.ref, (BooleanRef) this.host, (AWSThermometerRepository) this.source, (MediatorLiveData) this.firstValue, (MediatorLiveData) this.secondValue, this.liveData, (Boolean) obj);
                return;
        }
    }
}
