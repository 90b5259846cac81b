/*
 * Holds a DeviceRepository and a selector so that a static DeviceRepository call taking only the
 * repository can run later as a Runnable.
 */
package com.jalbebex.sdk.model.repository;

public final class DeviceTaskRunnable implements Runnable {
   public final int switching_field;
   public final DeviceRepository repository;

   public DeviceTaskRunnable(com.jalbebex.sdk.model.repository.DeviceRepository repository, int switching_field) {
      this.switching_field = switching_field;
      this.repository = repository;
   }

   @Override
   public final void run() {
      switch (this.switching_field) {
         case 0:
            DeviceRepository.runDeleteStatusResponse(this.repository);
            return;
         case 1:
            DeviceRepository.runDeleteTempToken(this.repository);
            break;
         // Values 0 and 1 each pick one call; 2 and any other value, negatives included, reach
         // runDeleteAllDeviceSettings.
         default:
            DeviceRepository.runDeleteAllDeviceSettings(this.repository);
      }

   }
}
