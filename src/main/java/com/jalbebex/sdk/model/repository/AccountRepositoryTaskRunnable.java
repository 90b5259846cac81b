/*
 * Wraps one of four static AccountRepository calls as a Runnable, so the work can be handed to an
 * executor. The int given at construction picks which call run makes, and the held repository is
 * passed to it.
 */
package com.jalbebex.sdk.model.repository;

public final class AccountRepositoryTaskRunnable implements Runnable {
   public final int switching_field;
   public final AccountRepository repository;

   public AccountRepositoryTaskRunnable(com.jalbebex.sdk.model.repository.AccountRepository repository, int switching_field) {
      this.switching_field = switching_field;
      this.repository = repository;
   }

   @Override
   public final void run() {
      switch (this.switching_field) {
         case 0:
            AccountRepository.invokeDeleteUserSessionInfo(this.repository);
            break;
         case 1:
            AccountRepository.invokeDeleteUserPreference(this.repository);
            break;
         case 2:
            AccountRepository.invokeDeleteRegisterResponse(this.repository);
            break;
         // Any value other than 0, 1 or 2, negatives included, falls through to
         // invokeDeleteContactResponse, so an unexpected selector still runs that call instead of
         // failing.
         default:
            AccountRepository.invokeDeleteContactResponse(this.repository);
      }

   }
}
