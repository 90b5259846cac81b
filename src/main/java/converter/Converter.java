/*
 * Declares one operation that builds an Apollo interceptor from an Apollo logger.
 */
package converter;

public interface Converter {

    com.apollographql.apollo.interceptor.ApolloInterceptor convert(com.apollographql.apollo.internal.ApolloLogger apolloLogger);

}
