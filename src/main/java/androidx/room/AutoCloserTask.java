/*
 * Runnable that calls one of two static AutoCloser methods on the held instance, chosen by mode.
 */
package androidx.room;

public final class AutoCloserTask implements Runnable {
   public final AutoCloser autoCloser;
   public final int mode;

   public AutoCloserTask(AutoCloser autoCloser, int mode) {
      this.mode = mode;
      this.autoCloser = autoCloser;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.mode) {
         case 0:
            AutoCloser.a(this.autoCloser);
            return;
         // Any mode other than 0 runs b, so an unknown mode still calls b.
         default:
            AutoCloser.b(this.autoCloser);
      }
   }
}
