/*
 * Contract for a GraphQL operation: its identifier, query text, name and variables, plus a mapper
 * that parses data of type D and mapResponseData, which turns that data into the result T.
 * Mutation, Query and Subscription extend it without adding members.
 */
package app.graphql;

import java.util.Collections;
import java.util.Map;

public interface Operation<D extends Operation.OperationData, T, V extends Operation.DefaultVariables> {

    String operationId();

    ResponseMapper<D> responseFieldMapper();

    String queryDocument();

    V variables();

    T mapResponseData(D data);

    OperationName name();

    public interface OperationData {
        Marshaller marshaller();
    }

    /**
     * Default for operations without variables: its marshaller writes nothing and its value map is
     * empty.
     */
    public static class DefaultVariables {

        public Marshallable marshaller() {
            return new Marshallable() {
                @Override
                public void marshal(InputFieldWriter writer) {
                }
            };
        }

        public Map<String, Object> valueMapOf() {
            return Collections.emptyMap();
        }
    }
}
