/*
 * Runs one growth query per subscription and turns its answer into a GrowthData page. The query is
 * built from the held builder at subscribe time, and the fetch policy comes from cacheOption. Each
 * returned item's fragment is copied into a GrowthEntry, and the page with its nextToken is passed
 * to onNext. A failure rebuilds the repository's client and logs the error.
 */
package app.growth;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import app.growth2.GetGrowthForProfileQuery;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits one page of a profile's growth measurements per subscription, converted to GrowthEntry
 * (a measure the server leaves out stays 0), with the token of the next page (null after the last
 * one). A failed request emits nothing and rebuilds the client.
 */
public class GrowthListFetcher implements ObservableOnSubscribe<GrowthData> {

    public final GrowthDataRepository repository;
    /**
     * Kept as a builder and built on each subscribe, so changes made to it before subscribing,
     * such as a page token, apply to that request.
     */
    public final GetGrowthForProfileQuery.Builder request;
    public final LocaleUtils.CacheOption cacheOption;

    public GrowthListFetcher(GrowthDataRepository repository, GetGrowthForProfileQuery.Builder request,
                             LocaleUtils.CacheOption cacheOption) {
        this.repository = repository;
        this.request = request;
        this.cacheOption = cacheOption;
    }

    @Override
    public void subscribe(final ObservableEmitter<GrowthData> emitter) {
        // Only onNext is called from here; the emitter is neither completed nor given an error,
        // including on failure.
        ApolloCall.Callback<GetGrowthForProfileQuery.Data> callback = new ApolloCall.Callback<GetGrowthForProfileQuery.Data>() {
            @Override
            public void onResponse(Response<GetGrowthForProfileQuery.Data> response) {
                GrowthData page = new GrowthData();
                GetGrowthForProfileQuery.Data data = response.data();
                // If the data, the list or its items are null, an empty page with a null nextToken
                // is still emitted.
                if (data != null && data.listNorleRaGrowths != null && data.listNorleRaGrowths.items != null) {
                    for (GetGrowthForProfileQuery.Item item : data.listNorleRaGrowths.items) {
                        // The fragment class here is growth.GrowthData, which is separate from
                        // app.growth.GrowthData, the page type being built.
                        growth.GrowthData measurement = item.fragments.growthData;
                        GrowthEntry entry = new GrowthEntry();
                        entry.profileId = measurement.profileId;
                        entry.epoch = measurement.epochValue;
                        // A null measure becomes 0, so a height of null gives 0 and a weight of
                        // 3.4 stays 3.4.
                        entry.height = measurement.height != null ? measurement.height : 0;
                        entry.weight = measurement.weight != null ? measurement.weight : 0;
                        entry.headSize = measurement.headSize != null ? measurement.headSize : 0;
                        entry.notes = measurement.notes;
                        page.entries.add(entry);
                    }
                    page.nextToken = data.listNorleRaGrowths.nextToken;
                }
                emitter.onNext(page);
            }

            @Override
            public void onFailure(ApolloException e) {
                // Rebuilds the client with the application context so the next subscription uses a
                // fresh client; this subscriber gets no value.
                repository.reinitClient(AppContextHolder.context);
                Log.e("g", "Failed to load growth data", e);
            }
        };
        // The call is asynchronous; the callback above runs when the response or failure arrives.
        repository.appSyncClient.query(request.build())
                .responseFetcher(LocaleUtils.toResponseFetcher(cacheOption))
                .enqueue(callback);
    }
}
