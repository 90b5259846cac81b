// Stand-in for the AWS AppSync client (no version served): a subscription to the server's real-time events.
// The real-time service is not rebuilt: the call keeps its callback and delivers no event; cancel ends it.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;

public class AppSyncSubscriptionCall<T> {
    private final Subscription<?, T, ?> subscription;
    private Callback<T> callback;
    private boolean canceled;

    AppSyncSubscriptionCall(Subscription<?, T, ?> subscription) {
        this.subscription = subscription;
    }

    public void execute(Callback<T> callback) {
        if (canceled) {
            throw new IllegalStateException("Subscription call was canceled");
        }
        this.callback = callback;
    }

    public Subscription<?, T, ?> operation() {
        return subscription;
    }

    public void cancel() {
        canceled = true;
        callback = null;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public interface Callback<T> {
        void onResponse(Response<T> response);

        void onFailure(ApolloException e);

        void onCompleted();
    }
}
