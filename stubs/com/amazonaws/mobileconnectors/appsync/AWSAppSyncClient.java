// Stand-in for the AWS AppSync client (no version served): a GraphQL client that hands each operation to the served
// Apollo client, which posts its query and variables to the endpoint that the app configures (serverUrl)
// and hands the answer to the operation's own response mapper, keeping answers in an in-memory normalized
// cache for the cache-first fetchers. Requests are not signed with the credentials (AWS request signing
// belongs to the AWS service, which is not rebuilt); real-time subscriptions deliver nothing.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;

import okhttp3.OkHttpClient;

public class AWSAppSyncClient {
    private final ApolloClient apolloClient;
    private final Regions region;

    private AWSAppSyncClient(Builder builder) {
        region = builder.region;
        apolloClient = ApolloClient.builder()
                .serverUrl(builder.serverUrl)
                .okHttpClient(builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient())
                .normalizedCache(new LruNormalizedCacheFactory(EvictionPolicy.NO_EVICTION))
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public Regions getRegion() {
        return region;
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(Query<D, T, V> query) {
        return new AppSyncQueryCall<>(apolloClient.query(query));
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncMutationCall<T> mutate(Mutation<D, T, V> mutation) {
        return new AppSyncMutationCall<>(apolloClient.mutate(mutation));
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(Subscription<D, T, V> subscription) {
        return new AppSyncSubscriptionCall<>(subscription);
    }

    public ApolloStore getStore() {
        return apolloClient.apolloStore();
    }

    public boolean clearCaches() {
        return apolloClient.clearNormalizedCache();
    }

    public static class Builder {
        private Context context;
        private AWSCredentialsProvider credentialsProvider;
        private Regions region;
        private String serverUrl;
        private OkHttpClient okHttpClient;

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
            this.credentialsProvider = credentialsProvider;
            return this;
        }

        public Builder region(Regions region) {
            this.region = region;
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public AWSAppSyncClient build() {
            if (context == null || serverUrl == null) {
                throw new IllegalStateException("AWSAppSyncClient needs a context and a server URL");
            }
            return new AWSAppSyncClient(this);
        }
    }
}
