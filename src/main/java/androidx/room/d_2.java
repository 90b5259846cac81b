/*
 * Runnable that runs one of six static QueryInterceptorDatabase methods on the database it holds,
 * chosen by the mode passed to the constructor.
 */
package androidx.room;

public final class d_2 implements Runnable {
   public final QueryInterceptorDatabase c;
   public final int a;

   public d_2(QueryInterceptorDatabase database, int mode) {
      this.a = mode;
      this.c = database;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.a) {
         case 0:
            QueryInterceptorDatabase.j(this.c);
            return;
         case 1:
            QueryInterceptorDatabase.d(this.c);
            return;
         case 2:
            QueryInterceptorDatabase.b(this.c);
            return;
         case 3:
            QueryInterceptorDatabase.o(this.c);
            return;
         case 4:
            QueryInterceptorDatabase.i(this.c);
            return;
         // Modes 0 to 4 map to j, d, b, o and i in turn. Mode 5 and every other value, negatives
         // included, reach h.
         default:
            QueryInterceptorDatabase.h(this.c);
      }
   }
}
