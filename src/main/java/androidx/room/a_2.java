package androidx.room;

public final class a_2 implements Runnable {
   public final AutoCloser c;
   public final int a;

   public a_2(AutoCloser autoCloser, int mode) {
      this.a = mode;
      this.c = autoCloser;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      // Only mode 0 calls a; every other value, including negatives, calls b.
      switch (this.a) {
         case 0:
            AutoCloser.a(this.c);
            return;
         default:
            AutoCloser.b(this.c);
      }
   }
}
