// Stand-in for the AWS AppSync client (no version served): where a query's answer is taken from: the
// cache, the server, or both (the Apollo client's fetchers).
package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;

public final class AppSyncResponseFetchers {
    public static final ResponseFetcher CACHE_ONLY = ApolloResponseFetchers.CACHE_ONLY;
    public static final ResponseFetcher NETWORK_ONLY = ApolloResponseFetchers.NETWORK_ONLY;
    public static final ResponseFetcher CACHE_FIRST = ApolloResponseFetchers.CACHE_FIRST;
    public static final ResponseFetcher NETWORK_FIRST = ApolloResponseFetchers.NETWORK_FIRST;
    public static final ResponseFetcher CACHE_AND_NETWORK = ApolloResponseFetchers.CACHE_AND_NETWORK;

    private AppSyncResponseFetchers() {
    }
}
