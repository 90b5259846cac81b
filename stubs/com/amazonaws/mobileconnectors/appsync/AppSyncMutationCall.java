// Stand-in for the AWS AppSync client (no version served): a mutation call, run by the Apollo client; a
// mutation always goes to the server, and the queries named to refetch are fetched again after it.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.fetcher.ResponseFetcher;

public class AppSyncMutationCall<T> {
    private ApolloMutationCall<T> call;

    AppSyncMutationCall(ApolloMutationCall<T> call) {
        this.call = call;
    }

    /** A mutation is always sent to the server, so the fetcher changes nothing. */
    public AppSyncMutationCall<T> responseFetcher(ResponseFetcher fetcher) {
        return this;
    }

    public AppSyncMutationCall<T> refetchQueries(Query... queries) {
        call = call.refetchQueries(queries);
        return this;
    }

    public void enqueue(ApolloCall.Callback<T> callback) {
        call.enqueue(callback);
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
