/*
 * Runs one DndRepository operation on a stored list, chosen by kind: 0 updates multiple DND
 * schedules, and any other value deletes DND sessions.
 */
package com.jalbebex.sdk.model.repository;

import java.util.List;

public final class DndTaskRunnable implements Runnable {
   public final int kind;
   /**
    * Passed unchanged as the list argument to whichever operation runs.
    */
   public final List callback;
   public final DndRepository repository;

   public DndTaskRunnable(com.jalbebex.sdk.model.repository.DndRepository repository, List callback, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            DndRepository.runUpdateMultipleDndSchedules(this.repository, this.callback);
            return;
         default:
            DndRepository.runDeleteDndSessions(this.repository, this.callback);
      }

   }
}
