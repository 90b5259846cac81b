/*
 * Runnable that calls one of five static QueryInterceptorStatement methods on the held statement,
 * so the chosen call runs on whichever thread executes it.
 */
package androidx.room;

public final class QueryInterceptorStatementTask implements Runnable {
   public final int mode;
   public final QueryInterceptorStatement statement;

   public QueryInterceptorStatementTask(QueryInterceptorStatement statement, int mode) {
      this.mode = mode;
      this.statement = statement;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      // Modes 0 to 3 run e, f, b and a.
      switch (this.mode) {
         case 0:
            QueryInterceptorStatement.e(this.statement);
            return;
         case 1:
            QueryInterceptorStatement.f(this.statement);
            return;
         case 2:
            QueryInterceptorStatement.b(this.statement);
            return;
         case 3:
            QueryInterceptorStatement.a(this.statement);
            return;
         // Mode 4 and any value outside 0 to 3 run d.
         default:
            QueryInterceptorStatement.d(this.statement);
      }
   }
}
