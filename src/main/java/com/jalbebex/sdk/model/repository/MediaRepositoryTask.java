/*
 * Wraps a MediaRepository deletion and its two string arguments as a Runnable, so the call can be
 * executed later on whatever thread runs it; kind, fixed at construction, picks the operation.
 */
package com.jalbebex.sdk.model.repository;

public final  class MediaRepositoryTask implements Runnable {
    public final int kind;
    public final MediaRepository repository;
    public final String firstArgument;
    public final String secondArgument;

    public MediaRepositoryTask(MediaRepository repository, String firstArgument, String secondArgument, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        // Only kind 0 selects the by-type deletion; every other value, such as 1 or -1, falls
        // through to the item deletion with the same two strings.
        switch (this.kind) {
            case 0:
                MediaRepository.invokeDeleteMediaByType(this.repository, this.firstArgument, this.secondArgument);
                return;
            default:
                MediaRepository.invokeDeleteMediaItem(this.repository, this.firstArgument, this.secondArgument);
                return;
        }
    }
}
