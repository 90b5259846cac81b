/*
 * Tracks in-flight query and mutation calls, grouped by operation name, with one counter over both
 * groups. registerCall and unregisterCall check the wrapper's operation type, cast the call to the
 * matching AppSync type and pass it to addCall or removeCall with the right map; subscriptions
 * change nothing. Each map is locked on its own, and the counter is updated after that lock is
 * released, so it can briefly disagree with the maps. Every unregister must match an earlier
 * register of the same call.
 */
package client;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.AppSyncQueryCall;
import com.amazonaws.mobileconnectors.appsync.AppSyncQueryWatcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import graphql.MutationOperation;
import app.graphql.Operation;
import app.graphql.OperationName;
import app.graphql.QueryVariable;
import graphql.SubscriptionOperation;

import calls.ApolloCallbacks;

public final class ActiveCallRegistry {
  /**
   * A name stays in these maps only while its set is non-empty.
   */
  public final Map<OperationName, Set<AppSyncQueryCall>> queryCalls = new HashMap<>();
  public final Map<OperationName, Set<AppSyncMutationCall>> mutationCalls = new HashMap<>();
  public final Map<OperationName, Set<AppSyncQueryWatcher>> subscriptionWatchers = new HashMap<>();
  public final AtomicInteger activeCallCount = new AtomicInteger();

  public ActiveCallRegistry() {
    // This map is created but never stored.
    new HashMap<>();
  }

  /**
   * Creates the set for a name on first use. Adding the same call twice keeps one entry in the set
   * but still raises the counter twice.
   */
  public final <CALL> void addCall(
      Map<OperationName, Set<CALL>> calls, OperationName operationName, CALL appSyncCall) {
    synchronized (calls) {
      Set<CALL> innerCalls = calls.get(operationName);
      if (innerCalls == null) {
        innerCalls = new HashSet<>();
        calls.put(operationName, innerCalls);
      }
      innerCalls.add(appSyncCall);
    }

    activeCallCount.incrementAndGet();
  }

  /**
   * Throws AssertionError, leaving the counter alone, if the call is not in the set. Example: two
   * calls under one name give a count of 2; removing both deletes the map entry and brings the
   * count back to 0.
   */
  public final <CALL> void removeCall(
      Map<OperationName, Set<CALL>> calls, OperationName operationName, CALL appSyncCall) {
    synchronized (calls) {
      Set<CALL> innerCalls = calls.get(operationName);
      if (innerCalls == null || !innerCalls.remove(appSyncCall)) {
        throw new AssertionError("Call wasn't registered before");
      }
      if (innerCalls.isEmpty()) {
        calls.remove(operationName);
      }
    }

    activeCallCount.decrementAndGet();
  }

  /**
   * Any operation outside the three known kinds throws IllegalArgumentException before anything is
   * recorded.
   */
  public void registerCall(ApolloCallbacks appSyncCall) {
    AppSyncCallWrapper appSyncCallWrapper = (AppSyncCallWrapper) appSyncCall;
    Operation operation = appSyncCallWrapper.operation;
    if (operation instanceof QueryVariable) {
      AppSyncQueryCall queryCall = (AppSyncQueryCall) appSyncCall;
      OperationName operationName = queryCall.operation().name();
      addCall(queryCalls, operationName, queryCall);
    } else if (operation instanceof MutationOperation) {
      AppSyncMutationCall mutationCall = (AppSyncMutationCall) appSyncCall;
      OperationName operationName = mutationCall.operation().name();
      addCall(mutationCalls, operationName, mutationCall);
    } else if (operation instanceof SubscriptionOperation) {
      //do nothing
    } else {
      throw new IllegalArgumentException("Unknown call type");
    }
  }

  /**
   * Mirrors registerCall, so a call leaves the same map it entered.
   */
  public void unregisterCall(ApolloCallbacks appSyncCall) {
    AppSyncCallWrapper appSyncCallWrapper = (AppSyncCallWrapper) appSyncCall;
    Operation operation = appSyncCallWrapper.operation;
    if (operation instanceof QueryVariable) {
      AppSyncQueryCall queryCall = (AppSyncQueryCall) appSyncCall;
      OperationName operationName = queryCall.operation().name();
      removeCall(queryCalls, operationName, queryCall);
    } else if (operation instanceof MutationOperation) {
      AppSyncMutationCall mutationCall = (AppSyncMutationCall) appSyncCall;
      OperationName operationName = mutationCall.operation().name();
      removeCall(mutationCalls, operationName, mutationCall);
    } else if (operation instanceof SubscriptionOperation) {
      //do nothing
    } else {
      throw new IllegalArgumentException("Unknown call type");
    }
  }
}
