// Stand-in for the AWS AppSync client (no version served): a query that is fetched again, and its callback told
// again, whenever its answer in the cache changes.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloQueryWatcher;
import com.apollographql.apollo.api.Operation;

public class AppSyncQueryWatcher<T> {
    private final ApolloQueryWatcher<T> watcher;

    AppSyncQueryWatcher(ApolloQueryWatcher<T> watcher) {
        this.watcher = watcher;
    }

    public AppSyncQueryWatcher<T> enqueueAndWatch(ApolloCall.Callback<T> callback) {
        watcher.enqueueAndWatch(callback);
        return this;
    }

    public void refetch() {
        watcher.refetch();
    }

    public Operation operation() {
        return watcher.operation();
    }

    public void cancel() {
        watcher.cancel();
    }
}
