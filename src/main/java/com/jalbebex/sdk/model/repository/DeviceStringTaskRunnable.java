/*
 * Runs one of four DeviceRepository delete operations for a single device string, chosen by kind:
 * 0 deletes the device locally, 1 deletes it from the database, 2 deletes its settings by id, and
 * any other value deletes by MAC.
 */
package com.jalbebex.sdk.model.repository;

public final class DeviceStringTaskRunnable implements Runnable {
   public final String deviceId;
   public final int kind;
   public final DeviceRepository repository;

   public DeviceStringTaskRunnable(com.jalbebex.sdk.model.repository.DeviceRepository repository, String deviceId, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.deviceId = deviceId;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            DeviceRepository.runDeleteDeviceLocal(this.repository, this.deviceId);
            return;
         case 1:
            DeviceRepository.runDeleteDeviceFromDb(this.repository, this.deviceId);
            break;
         case 2:
            DeviceRepository.runDeleteDeviceSettingsById(this.repository, this.deviceId);
            break;
         // Every kind outside 0 to 2, negative values included, reaches this branch.
         default:
            DeviceRepository.runDeleteDeviceByMac(this.repository, this.deviceId);
      }

   }
}
