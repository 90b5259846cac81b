package com.jalbebex.sdk.model.repository;

import java.util.UUID;

/**
 * Single-value counterpart of RepositoryTaskRunnable: runs the database step of
 * DeleteImageCallback for one image id off the callback thread.
 */
public final class RepositoryDispatchRunnable implements Runnable {
   public final Object owner;
   public final Object value;
   public final int kind;

   public RepositoryDispatchRunnable(DeleteImageCallback owner, UUID value) {
      this.kind = 4;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void run() {
      DeleteImageCallback.deleteSelectedFromDb((DeleteImageCallback)this.owner, (UUID)this.value);
   }
}
