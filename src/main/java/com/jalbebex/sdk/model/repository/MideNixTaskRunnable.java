package com.jalbebex.sdk.model.repository;

import androidx.lifecycle.MutableLiveData;

/**
 * A kind of 0 posts cached profiles through the failure path, and any other value uses
 * the response path. Both receive the same owner and LiveData.
 */
public final class MideNixTaskRunnable implements Runnable {
   public final int kind;
   public final MideNixRepository$1 owner;
   public final MutableLiveData liveData;

   public MideNixTaskRunnable(MideNixRepository$1 owner, MutableLiveData liveData, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.liveData = liveData;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         MideNixRepository$1.postCachedProfilesOnFailure(this.owner, this.liveData);
         break;
      default:
         MideNixRepository$1.postCachedProfilesOnResponse(this.owner, this.liveData);
      }

   }
}
