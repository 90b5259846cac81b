/*
 * Runs a topic-and-flag update later on one of two kinds of target. A DeviceRepository target goes
 * through either of two static methods, and a DeviceSession target goes through
 * observeCommandResponse. The target is held as Object and cast in run according to source.
 */
package com.jalbebex.sdk.model.repository;

import app.device.DeviceSession;

public final class TopicTaskRunnable implements Runnable {
   public final Object target;
   public final String topic;
   public final boolean enabled;
   public final int source;

   /**
    * source is expected to be 0 or 1 here. Any other value sends run to the DeviceSession branch,
    * where the cast of a DeviceRepository throws ClassCastException.
    */
   public TopicTaskRunnable(com.jalbebex.sdk.model.repository.DeviceRepository target, String topic, boolean enabled, int source) {
      this.source = source;
      this.target = target;
      this.topic = topic;
      this.enabled = enabled;
   }

   /**
    * Fixes source at 2, so run always takes the DeviceSession branch.
    */
   public TopicTaskRunnable(DeviceSession target, String topic, boolean enabled) {
      this.source = 2;
      this.target = target;
      this.topic = topic;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      switch(this.source) {
         case 0:
            DeviceRepository.runUpdateDeviceStatus((com.jalbebex.sdk.model.repository.DeviceRepository)this.target, this.topic, this.enabled);
            return;
         case 1:
            DeviceRepository.runUpdateDeviceStatusByMac((com.jalbebex.sdk.model.repository.DeviceRepository)this.target, this.topic, this.enabled);
            return;
         default:
            DeviceSession session = (DeviceSession)this.target;
            session.observeCommandResponse(this.topic, this.enabled);
      }
   }
}
