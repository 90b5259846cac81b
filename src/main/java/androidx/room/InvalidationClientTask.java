/*
 * Runnable that calls one of two static MultiInstanceInvalidationClient methods on the held
 * client, so either call can run later on whichever thread runs it.
 */
package androidx.room;

public final class InvalidationClientTask implements Runnable {
   public final MultiInstanceInvalidationClient invalidationClient;
   public final int mode;

   public InvalidationClientTask(MultiInstanceInvalidationClient invalidationClient, int mode) {
      this.mode = mode;
      this.invalidationClient = invalidationClient;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.mode) {
         case 0:
            MultiInstanceInvalidationClient.a(this.invalidationClient);
            return;
         // Any mode other than 0 runs b.
         default:
            MultiInstanceInvalidationClient.b(this.invalidationClient);
      }
   }
}
