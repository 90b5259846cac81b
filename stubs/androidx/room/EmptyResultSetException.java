package androidx.room;

/**
 * Stand-in for room-rxjava2 (not served): thrown when a query that must return one row finds none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
