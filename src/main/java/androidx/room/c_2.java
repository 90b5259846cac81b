/*
 * Runnable that calls one of two static MultiInstanceInvalidationClient methods on the client it
 * holds, chosen by the mode fixed at construction.
 */
package androidx.room;

public final class c_2 implements Runnable {
   public final MultiInstanceInvalidationClient c;
   public final int a;

   public c_2(MultiInstanceInvalidationClient invalidationClient, int mode) {
      this.a = mode;
      this.c = invalidationClient;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.a) {
         case 0:
            MultiInstanceInvalidationClient.a(this.c);
            return;
         // Only mode 0 calls a; every other value, not just 1, calls b.
         default:
            MultiInstanceInvalidationClient.b(this.c);
      }
   }
}
