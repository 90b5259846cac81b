/*
 * Runnable that calls one of two static QueryInterceptorDatabase methods with the held database
 * and name, chosen by mode.
 */
package androidx.room;

public final class QueryNameTask implements Runnable {
   public final QueryInterceptorDatabase database;
   public final int mode;
   /**
    * Passed unchanged as the second argument to whichever method runs.
    */
   public final String name;

   public QueryNameTask(QueryInterceptorDatabase database, String name, int mode) {
      this.mode = mode;
      this.database = database;
      this.name = name;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.mode) {
         case 0:
            QueryInterceptorDatabase.m(this.database, this.name);
            return;
         default:
            QueryInterceptorDatabase.k(this.database, this.name);
      }
   }
}
