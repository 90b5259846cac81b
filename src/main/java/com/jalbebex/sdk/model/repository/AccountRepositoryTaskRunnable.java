package com.jalbebex.sdk.model.repository;

/**
 * Runs one of four AccountRepository delete tasks chosen by kind. Codes 0, 1 and 2 each
 * pick a fixed task, and any other value runs invokeDeleteContactResponse.
 */
public final class AccountRepositoryTaskRunnable implements Runnable {
   public final int kind;
   public final AccountRepository repository;

   public AccountRepositoryTaskRunnable(com.jalbebex.sdk.model.repository.AccountRepository repository, int kind) {
      this.kind = kind;
      this.repository = repository;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            AccountRepository.invokeDeleteUserSessionInfo(this.repository);
            break;
         case 1:
            AccountRepository.invokeDeleteUserPreference(this.repository);
            break;
         case 2:
            AccountRepository.invokeDeleteRegisterResponse(this.repository);
            break;
         default:
            AccountRepository.invokeDeleteContactResponse(this.repository);
      }

   }
}
