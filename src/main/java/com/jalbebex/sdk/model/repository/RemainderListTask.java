/*
 * Applies one list operation on RemainderRepository when run, either deleting remainders by tags
 * or inserting them, selected by kind.
 */
package com.jalbebex.sdk.model.repository;

import java.util.List;

public final  class RemainderListTask implements Runnable {
    public final int kind;
    public final RemainderRepository repository;
    public final List items;

    public RemainderListTask(RemainderRepository repository, List items, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.items = items;
    }

    @Override
    public final void run() {
        // Kind 0 passes the list to the delete-by-tags call; any other kind passes the same list
        // to the insert call.
        switch (this.kind) {
            case 0:
                RemainderRepository.lambdaDeleteRemaindersByTags(this.repository, this.items);
                return;
            default:
                RemainderRepository.lambdaInsertRemainders(this.repository, this.items);
                return;
        }
    }
}
