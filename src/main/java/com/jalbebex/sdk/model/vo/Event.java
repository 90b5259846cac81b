package com.jalbebex.sdk.model.vo;

/**
 * A value handed on through LiveData that is to be acted on once: the first
 * getContentIfNotHandled() takes it, later calls get null; peekContent() reads it either way.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }
}
