/*
 * Runnable that calls one of two static RoomTrackingLiveData methods on the live data it holds,
 * chosen by the mode fixed at construction.
 */
package androidx.room;

public final class i_2 implements Runnable {
   public final RoomTrackingLiveData c;
   public final int a;

   public i_2(RoomTrackingLiveData liveData, int mode) {
      this.a = mode;
      this.c = liveData;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.a) {
         case 0:
            RoomTrackingLiveData.a(this.c);
            return;
         // Only mode 0 calls a; all other values call b.
         default:
            RoomTrackingLiveData.b(this.c);
      }
   }
}
