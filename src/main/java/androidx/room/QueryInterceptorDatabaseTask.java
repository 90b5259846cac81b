/*
 * Runnable that calls one of six static QueryInterceptorDatabase methods on the held database, so
 * the chosen call runs on whichever thread executes it.
 */
package androidx.room;

public final class QueryInterceptorDatabaseTask implements Runnable {
   public final QueryInterceptorDatabase database;
   public final int mode;

   public QueryInterceptorDatabaseTask(QueryInterceptorDatabase database, int mode) {
      this.mode = mode;
      this.database = database;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      // Modes 0 to 4 run j, d, b, o and i in that order.
      switch (this.mode) {
         case 0:
            QueryInterceptorDatabase.j(this.database);
            return;
         case 1:
            QueryInterceptorDatabase.d(this.database);
            return;
         case 2:
            QueryInterceptorDatabase.b(this.database);
            return;
         case 3:
            QueryInterceptorDatabase.o(this.database);
            return;
         case 4:
            QueryInterceptorDatabase.i(this.database);
            return;
         // Mode 5 and any value outside 0 to 4 run h.
         default:
            QueryInterceptorDatabase.h(this.database);
      }
   }
}
