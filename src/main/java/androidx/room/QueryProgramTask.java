package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryProgramTask implements Runnable {
   public final QueryInterceptorDatabase database;
   public final int mode;
   public final SupportSQLiteQuery query;
   public final QueryInterceptorProgram program;

   public QueryProgramTask(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program, int mode) {
      this.mode = mode;
      this.database = database;
      this.query = query;
      this.program = program;
   }

   // The mode chosen at construction selects which callback runs.
   public final void run() {
      // The query and program captured at construction pass through unchanged; mode 0 calls l,
      // any other mode calls a with the same arguments.
      switch (this.mode) {
         case 0:
            QueryInterceptorDatabase.l(this.database, this.query, this.program);
            return;
         default:
            QueryInterceptorDatabase.a(this.database, this.query, this.program);
      }
   }
}
