/*
 * Deletes a single remainder through RemainderRepository, using one string identifier captured at
 * construction.
 */
package com.jalbebex.sdk.model.repository;

public final  class RemainderRepositoryTask implements Runnable {
    public final int kind;
    public final RemainderRepository repository;
    public final String identifier;

    public RemainderRepositoryTask(RemainderRepository repository, String identifier, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.identifier = identifier;
    }

    @Override
    public final void run() {
        // Kind 0 calls the delete-by-id variant; every other kind calls the plain delete, so the
        // two differ only in which repository method interprets the string.
        switch (this.kind) {
            case 0:
                RemainderRepository.lambdaDeleteRemainderById(this.repository, this.identifier);
                return;
            default:
                RemainderRepository.lambdaDeleteRemainder(this.repository, this.identifier);
                return;
        }
    }
}
