/*
 * Runnable that holds a database and a string and passes both to one of two static
 * QueryInterceptorDatabase methods chosen by the mode.
 */
package androidx.room;

public final class f_2 implements Runnable {
   public final QueryInterceptorDatabase c;
   public final int a;
   public final String d;

   public f_2(QueryInterceptorDatabase database, String name, int mode) {
      this.a = mode;
      this.c = database;
      this.d = name;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.a) {
         case 0:
            QueryInterceptorDatabase.m(this.c, this.d);
            return;
         // Mode 0 calls m; every other mode calls k.
         default:
            QueryInterceptorDatabase.k(this.c, this.d);
      }
   }
}
