package com.jalbebex.sdk.model.repository;

import retrofit2.Response;

/**
 * Runs the image-record step of UpdateImageLinkCallback off the callback thread: it takes the
 * owner, the tracker type as id and the response as payload.
 */
public final class RepositoryTaskRunnable implements Runnable {
   public final Object owner;
   public final String id;
   public final Object payload;
   public final int kind;

   /**
    * This constructor takes payload before id; the fields end up the same.
    */
   public RepositoryTaskRunnable(UpdateImageLinkCallback owner, Response payload, String id) {
      this.kind = 1;
      this.owner = owner;
      this.payload = payload;
      this.id = id;
   }

   @Override
   public final void run() {
      UpdateImageLinkCallback.addImageRecordsToDb((UpdateImageLinkCallback)this.owner, (Response)this.payload, this.id);
   }
}
