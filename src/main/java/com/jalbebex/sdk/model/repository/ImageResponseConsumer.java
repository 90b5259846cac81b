/*
 * Adapts a response callback to one of two static ImageTrackerRepository handlers. Each handler
 * gets the repository, an image key, a LiveData to report into, and the response cast to
 * ImageServerResponse.
 */
package com.jalbebex.sdk.model.repository;

import functions.ListConsumer;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;

public final class ImageResponseConsumer implements ListConsumer {
   public final MutableLiveData liveData;
   public final int source;
   public final String imageKey;
   public final ImageTrackerRepository imageRepository;

   public ImageResponseConsumer(com.jalbebex.sdk.model.repository.ImageTrackerRepository imageRepository, String imageKey, MutableLiveData liveData, int source) {
      this.source = source;
      this.imageRepository = imageRepository;
      this.imageKey = imageKey;
      this.liveData = liveData;
   }

   @Override
   public final void accept(Object response) {
      // source 0 picks the profile epoch handler, and any other value uses the update link
      // handler. In both branches the response cast throws ClassCastException if accept receives
      // something that is not an ImageServerResponse.
      switch(this.source) {
      case 0:
         ImageTrackerRepository.handleProfileEpochResponse(this.imageRepository, (String)this.imageKey, this.liveData, (ImageServerResponse) response);
         break;
      default:
         ImageTrackerRepository.handleUpdateLinkResponse(this.imageRepository, (String)this.imageKey, this.liveData, (ImageServerResponse) response);
      }

   }
}
