/*
 * Turns each query in a Builder into an AppSyncCallWrapper that shares the builder's server URL,
 * HTTP config, callbacks, caches, logger, interceptors, call registry and executor. Every wrapper
 * also gets the main dispatcher, a fixed response fetcher and the default cache policy, none of
 * which the Builder has a field for. fetchTasks keeps the order of builder.queries. Completion is
 * the callback type FetchCallback invokes once its pending count reaches zero.
 */
package client;

import cache.CacheStore;

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import dispatch.Dispatchers;

import app.graphql.OperationName;
import app.graphql.QueryVariable;

import http.HttpConfig;
import http.ServerUrlParser;

import policy.CachePolicy;

import responses.ResponseCache;

import interceptor.ApplicationInterceptor;

public final class QueryFetcher {
  public final List<AppSyncCallWrapper> fetchTasks;
  public final ApolloLogger logger;
  public List<OperationName> operationNames;
  public ActiveCallRegistry callRegistry;

  public final AtomicBoolean started = new AtomicBoolean();

  public QueryFetcher(Builder builder) {
    logger = builder.logger;
    // Sized to the query count; with the default empty list no wrappers are built.
    fetchTasks = new ArrayList<>(builder.queries.size());
    for (QueryVariable query : builder.queries) {
      AppSyncCallWrapper.Builder callBuilder = new AppSyncCallWrapper.Builder<>();
      callBuilder.operation = query;
      callBuilder.serverUrl = builder.serverUrl;
      callBuilder.httpConfig = builder.httpConfig;
      callBuilder.callbacks = builder.callbacks;
      callBuilder.cacheStore = builder.cacheStore;
      callBuilder.responseCache = builder.responseCache;
      callBuilder.dispatcher = Dispatchers.MAIN;
      callBuilder.responseFetcher = AppSyncResponseFetchers.b;
      callBuilder.cachePolicy = CachePolicy.DEFAULT;
      callBuilder.logger = builder.logger;
      callBuilder.interceptors = builder.interceptors;
      callBuilder.callRegistry = builder.callRegistry;
      callBuilder.executor = builder.executor;
      fetchTasks.add(new AppSyncCallWrapper(callBuilder));
    }
    // The builder's list is kept by reference, so later changes to it show here too.
    operationNames = builder.operationNames;
    callRegistry = builder.callRegistry;
  }

    public static final class Builder {

        public Builder() {
        }

        /**
         * Defaults to an empty list; the other reference fields default to null and go to each
         * wrapper unchanged.
         */
        public List<QueryVariable> queries = Collections.emptyList();
        public ServerUrlParser serverUrl;
        public HttpConfig.Builder httpConfig;
        public EventAdapterCallbacks callbacks;
        public CacheStore cacheStore;
        public ResponseCache responseCache;
        public ApolloLogger logger;
        public Executor executor;
        public List<ApplicationInterceptor> interceptors;
        public List<OperationName> operationNames = Collections.emptyList();
        public ActiveCallRegistry callRegistry;
    }

    public interface Completion {
    void complete();
  }
}
