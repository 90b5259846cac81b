package com.jalbebex.sdk.model.repository;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;

/**
 * Passes an upload response to UploadImageCallback's handler off the callback thread; output is
 * the LiveData that reports the outcome.
 */
public final class TrackerTaskRunnable implements Runnable {
   public final Object owner;
   public final String name;
   public final Response response;
   public final Object output;
   public final int kind;

   public TrackerTaskRunnable(UploadImageCallback owner, Response response, String name, MutableLiveData output) {
      this.kind = 0;
      this.owner = owner;
      this.response = response;
      this.name = name;
      this.output = output;
   }

   @Override
   public final void run() {
      UploadImageCallback.handleUploadResponse((UploadImageCallback)this.owner, this.response, this.name, (MutableLiveData)this.output);
   }
}
