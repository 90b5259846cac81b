/*
 * Runnable that calls one of the repository's local-data clearing methods, chosen by phase.
 */
package com.jalbebex.sdk.appsync.prenatal;

public final class PrenatalTask implements Runnable {
  public final AWSPrenatalTrackerRepository repository;

  public final int phase;

  public PrenatalTask(AWSPrenatalTrackerRepository repository, int phase) {
    this.phase = phase; 
    this.repository = repository;
  }

  @Override
  public void run() {
   // Phase 0 clears update data, 1 clears delete data, and any other value clears add data.
   switch (phase) {

     case 0: this.repository.clearLocalDataUpdate(); break;

     case 1: this.repository.clearLocalDataDelete(); break;

     default: this.repository.clearLocalDataAdd();

   }
  }
}
