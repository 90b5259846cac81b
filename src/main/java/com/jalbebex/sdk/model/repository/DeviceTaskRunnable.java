package com.jalbebex.sdk.model.repository;

/**
 * Runs a DeviceRepository clean-up chosen by kind. Code 0 deletes the status response,
 * 1 deletes the temp token, and any other value deletes all device settings.
 */
public final class DeviceTaskRunnable implements Runnable {
   public final int kind;
   public final DeviceRepository repository;

   public DeviceTaskRunnable(com.jalbebex.sdk.model.repository.DeviceRepository repository, int kind) {
      this.kind = kind;
      this.repository = repository;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            DeviceRepository.runDeleteStatusResponse(this.repository);
            return;
         case 1:
            DeviceRepository.runDeleteTempToken(this.repository);
            break;
         default:
            DeviceRepository.runDeleteAllDeviceSettings(this.repository);
      }

   }
}
