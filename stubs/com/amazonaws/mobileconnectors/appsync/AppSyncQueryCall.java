// Stand-in for the AWS AppSync client (no version served): a query call, run by the Apollo client.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.fetcher.ResponseFetcher;

public class AppSyncQueryCall<T> {
    private ApolloQueryCall<T> call;

    AppSyncQueryCall(ApolloQueryCall<T> call) {
        this.call = call;
    }

    /**
     * This stub changes this call and returns it, unlike the AppSync client, whose calls return a
     * new call with the fetcher.
     */
    public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
        call = call.responseFetcher(fetcher);
        return this;
    }

    public void enqueue(ApolloCall.Callback<T> callback) {
        call.enqueue(callback);
    }

    public AppSyncQueryWatcher<T> watcher() {
        return new AppSyncQueryWatcher<>(call.watcher());
    }

    public Operation operation() {
        return call.operation();
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
