package com.jalbebex.sdk.appsync.prenatal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Observes a Boolean {@link LiveData} and hands each change, together with the
 * {@link #mediatorLiveData} and the {@link #source}, to the repository method chosen by {@link #selector}.
 */
public final class PrenatalObserver implements Observer {
  public final AWSPrenatalTrackerRepository repository;

  public final MediatorLiveData mediatorLiveData;

  public final LiveData source;

  /**
   * 0 routes to the update handler, 1 to delete, any other value to add.
   */
  public final int selector;

  public PrenatalObserver(AWSPrenatalTrackerRepository repository,
                          MediatorLiveData mediatorLiveData, LiveData source, int selector) {
    this.selector = selector; 
    this.repository = repository;

    this.mediatorLiveData = mediatorLiveData;

    this.source = source;

  }

  @Override
  public void onChanged(Object input) {
   // Input is cast to Boolean, so any other type throws ClassCastException. A null input reaches
   // the handler as null.
   switch (selector) {

     case 0: this.repository.onUpdateHealthTrackerResult(this.mediatorLiveData, this.source, (Boolean) input); break;

     case 1: this.repository.onDeleteHealthTrackerResult(this.mediatorLiveData, this.source, (Boolean) input); break;

     default: this.repository.onAddHealthTrackerResult(this.mediatorLiveData, this.source, (Boolean) input);

   }
  }
}
