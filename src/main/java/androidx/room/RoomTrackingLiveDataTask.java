/*
 * Runnable that calls one of two static RoomTrackingLiveData methods on the held live data, chosen
 * by mode.
 */
package androidx.room;

public final class RoomTrackingLiveDataTask implements Runnable {
   public final RoomTrackingLiveData liveData;
   public final int mode;

   public RoomTrackingLiveDataTask(RoomTrackingLiveData liveData, int mode) {
      this.mode = mode;
      this.liveData = liveData;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.mode) {
         case 0:
            RoomTrackingLiveData.a(this.liveData);
            return;
         // Any mode other than 0 runs b.
         default:
            RoomTrackingLiveData.b(this.liveData);
      }
   }
}
