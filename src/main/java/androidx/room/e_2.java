/*
 * Runnable that holds a database, a query and a QueryInterceptorProgram, and passes all three to
 * one of two static QueryInterceptorDatabase methods chosen by the mode.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class e_2 implements Runnable {
   public final QueryInterceptorDatabase c;
   public final int a;
   public final SupportSQLiteQuery d;
   public final QueryInterceptorProgram e;

   public e_2(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram queryCallback, int mode) {
      this.a = mode;
      this.c = database;
      this.d = query;
      this.e = queryCallback;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.a) {
         case 0:
            QueryInterceptorDatabase.l(this.c, this.d, this.e);
            return;
         // Mode 0 calls l; any other value calls a, with the same three arguments in the same
         // order.
         default:
            QueryInterceptorDatabase.a(this.c, this.d, this.e);
      }
   }
}
