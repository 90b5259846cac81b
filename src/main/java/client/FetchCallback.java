/*
 * Counts down a shared pending counter as each query call ends, by failure or response, and runs
 * the completion when it reaches zero; failures are first logged through the fetcher's logger.
 */
package client;

import android.util.Log;

import com.apollographql.apollo.exception.ApolloException;

import java.util.concurrent.atomic.AtomicInteger;

import app.graphql.Response;

import calls.ApolloCallbacks;

public class FetchCallback extends ApolloCallbacks.ApolloCallback
{
    public FetchCallback(QueryFetcher queryFetcher, AtomicInteger pendingCount, QueryFetcher.Completion completion, AppSyncCallWrapper appSyncCallWrapper) {
        this.outer = queryFetcher;
        this.pendingCount = pendingCount;
        // The completion passed in runs once every call has finished.
        this.onComplete = completion;
        this.call = appSyncCallWrapper;
    }

    @Override
    public void onFailure(ApolloException e) {
        ApolloLogger logger = outer.logger;
        if (logger != null) {
            logger.log(Log.ERROR, "Failed to fetch query: %s", e, call.operation);
        }
        // decrementAndGet decrements and reads in one atomic step, so only the call that moves the
        // count from 1 to 0 runs the completion, even across threads.
        if (pendingCount.decrementAndGet() == 0) {
            QueryFetcher.Completion completion = onComplete;
            if (completion != null) {
                completion.complete();
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // The response body is unused; a success counts down just like a failure.
        if (pendingCount.decrementAndGet() == 0) {
            QueryFetcher.Completion completion = onComplete;
            if (completion != null) {
                completion.complete();
            }
        }
    }

    public final AppSyncCallWrapper call;

    public final QueryFetcher outer;
    public final QueryFetcher.Completion onComplete;
    public final AtomicInteger pendingCount;
}
