/*
 * Runnable that invokes one of five static QueryInterceptorStatement methods on the statement it
 * holds, chosen by the mode fixed at construction.
 */
package androidx.room;

public final class h_2 implements Runnable {
   public final int a;
   public final QueryInterceptorStatement c;

   public h_2(QueryInterceptorStatement statement, int mode) {
      this.a = mode;
      this.c = statement;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      switch (this.a) {
         case 0:
            QueryInterceptorStatement.e(this.c);
            return;
         case 1:
            QueryInterceptorStatement.f(this.c);
            return;
         case 2:
            QueryInterceptorStatement.b(this.c);
            return;
         case 3:
            QueryInterceptorStatement.a(this.c);
            return;
         // Modes 0 to 3 reach e, f, b and a in turn. Mode 4 and any other value, negatives
         // included, reach d.
         default:
            QueryInterceptorStatement.d(this.c);
      }
   }
}
