/*
 * Bridges a MediatorLiveData and its two LiveData sources to one of four static combine methods,
 * each given the mediator, a MergeSource helper, both sources and the newly changed value.
 * Selectors 0 and 1 use TemperatureMedicationMergeFragment; 2 and every other value use
 * TemperatureReadingFragment.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import merge.MergeSource;

public final class TemperatureMergeObserver implements Observer {
    public final int selector;
    public final MediatorLiveData mergedData;
    public final MergeSource helper;
    /**
     * Both sources go to every branch together with the new value, whichever source delivered it.
     */
    public final LiveData firstSource;
    public final LiveData secondSource;

    public TemperatureMergeObserver(MediatorLiveData mergedData, MergeSource helper, LiveData firstSource, LiveData secondSource, int selector) {
        this.selector = selector;
        this.mergedData = mergedData;
        this.helper = helper;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                TemperatureMedicationMergeFragment.publishCombinedValueCopy(mergedData,helper,firstSource,secondSource, object);
                break;
            case 1:
                TemperatureMedicationMergeFragment.publishCombinedValue(mergedData,helper,firstSource,secondSource,object);
                break;
            case 2:
                TemperatureReadingFragment.onFirstSourceCombined(mergedData,helper,firstSource,secondSource,object);
                break;
            // Any selector other than 0, 1 or 2 ends here; as in every branch, the value is passed
            // on uncast.
            default:
              TemperatureReadingFragment.onSecondSourceCombined(mergedData,helper,firstSource,secondSource,object);
        }
    }
}
