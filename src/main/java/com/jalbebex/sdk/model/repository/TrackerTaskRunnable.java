package com.jalbebex.sdk.model.repository;

import androidx.lifecycle.MutableLiveData;

import network.Response;

/**
 * Passes an upload response to one of three handlers. Output is a MutableLiveData for codes 0 and
 * 2 and a String for code 1, and run() casts it by the code the constructor set.
 */
public final class TrackerTaskRunnable implements Runnable {
   public final Object owner;
   public final String name;
   public final Response response;
   public final Object output;
   public final int switching_field;

   public TrackerTaskRunnable(BumpTrackerRepository$1 owner, Response response, String name, MutableLiveData output) {
      this.switching_field = 0;
      this.owner = owner;
      this.response = response;
      this.name = name;
      this.output = output;
   }

   /**
    * This is the only constructor whose output is a String rather than a LiveData.
    */
   public TrackerTaskRunnable(ImageTrackerRepository$1 owner, Response response, String name, String output) {
      this.switching_field = 1;
      this.owner = owner;
      this.response = response;
      this.name = name;
      this.output = output;
   }

   public TrackerTaskRunnable(ImageTrackerRepository$2 owner, Response response, String name, MutableLiveData output) {
      this.switching_field = 2;
      this.owner = owner;
      this.response = response;
      this.name = name;
      this.output = output;
   }

   @Override
   public final void run() {
      switch(this.switching_field) {
      case 0:
         BumpTrackerRepository$1.handleUploadResponse((BumpTrackerRepository$1)this.owner, this.response, this.name, (MutableLiveData)this.output);
         break;
      case 1:
         ImageTrackerRepository$1.dispatchUploadResponse((ImageTrackerRepository$1)this.owner, this.response, this.name, (String)this.output);
         break;
      default:
         ImageTrackerRepository$2.dispatchPregnancyUploadResponse((ImageTrackerRepository$2)this.owner, this.response, this.name, (MutableLiveData)this.output);
      }

   }
}
