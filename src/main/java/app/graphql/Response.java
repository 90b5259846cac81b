/*
 * Immutable result of an operation. A mutable ResponseBuilder collects data, errors, dependent
 * keys and the optimistic flag, and the Response constructor takes them over once. Both the
 * builder and the Response require a non-null operation.
 */
package app.graphql;

import app.util.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Response<T> {

    public final T data;
    public Set<String> dependentKeys;
    public final List<GraphqlError> errors;
    public final boolean optimistic;
    public final Operation operation;

    public Response(ResponseBuilder<T> builder) {
        Operation operation = builder.operation;
        Preconditions.checkNotNull(operation, "operation == null");
        this.operation = operation;
        this.data = builder.data;
        List<GraphqlError> list = builder.errors;
        // A null errors list becomes an empty list, so hasErrors never needs a null check. A
        // non-null list is wrapped as a read-only view, not copied, so later changes to the
        // builder's list still show.
        this.errors = list != null ? Collections.unmodifiableList(list) : Collections.emptyList();
        Set<String> set = builder.dependentKeys;
        // dependentKeys is handled the same way, but unlike the other fields it is not final and
        // can be reassigned after construction.
        this.dependentKeys = set != null ? Collections.unmodifiableSet(set) : Collections.emptySet();
        this.optimistic = builder.optimistic;
    }

    public boolean hasErrors() {
        return !this.errors.isEmpty();
    }

    public static final class ResponseBuilder<T> {
        public T data;
        public Set<String> dependentKeys;
        public List<GraphqlError> errors;
        public boolean optimistic;
        public final Operation operation;

        public ResponseBuilder(Operation operation) {
            Preconditions.checkNotNull(operation, "operation == null");
            this.operation = operation;
        }
    }
}
