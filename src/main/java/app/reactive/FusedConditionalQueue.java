package app.reactive;

import io.reactivex.disposables.Disposable;


/**
 * Combines FusionQueue with Disposable and declares no members of its own.
 */
public interface FusedConditionalQueue<T> extends FusionQueue<T>, Disposable {
}
