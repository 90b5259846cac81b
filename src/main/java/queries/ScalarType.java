package queries;

/**
 * The custom scalars that the trackers' GraphQL documents name. AWSJSON values (sleepMetaData)
 * are read and written as JSON text.
 */
public enum ScalarType implements com.apollographql.apollo.api.ScalarType {
    AWSJSON {
        @Override
        public String typeName() {
            return "AWSJSON";
        }

        @Override
        public Class javaType() {
            return String.class;
        }
    }
}
