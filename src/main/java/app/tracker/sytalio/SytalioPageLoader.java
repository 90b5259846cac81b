/*
 * Runs one GraphQL query for a profile's diaper entries each time an observer subscribes, using
 * the builder and cache option given at construction. The response's items are copied field by
 * field into SytalioEntity objects. The page's token is stored in the page and also on the shared
 * repository, so the repository holds the token of the latest successful response. On failure the
 * repository's client is rebuilt from the application context and the error is logged.
 */
package app.tracker.sytalio;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import app.fragment.SytalioEntry;
import app.support2.AppContextHolder;
import app.sytalio.GetNappiesByProfileQuery;
import app.util.LocaleUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits one page of a profile's diaper entries per subscription, converted to SytalioEntity, with
 * the token of the next page (null after the last one). A failed request emits nothing and
 * rebuilds the client.
 */
public class SytalioPageLoader implements ObservableOnSubscribe<SytalioEventPage> {

    public final SytalioTrackerRepository repository;
    public final String pageToken;
    /**
     * The query is built from this builder on each subscription, so any change made to the builder
     * before subscribing shows in the request.
     */
    public final GetNappiesByProfileQuery.Builder request;
    public final LocaleUtils.CacheOption cacheOption;

    public SytalioPageLoader(SytalioTrackerRepository repository, String pageToken,
                             GetNappiesByProfileQuery.Builder request, LocaleUtils.CacheOption cacheOption) {
        this.repository = repository;
        this.pageToken = pageToken;
        this.request = request;
        this.cacheOption = cacheOption;
    }

    @Override
    public void subscribe(final ObservableEmitter<SytalioEventPage> emitter) {
        ApolloCall.Callback<GetNappiesByProfileQuery.Data> callback = new ApolloCall.Callback<GetNappiesByProfileQuery.Data>() {
            @Override
            public void onResponse(Response<GetNappiesByProfileQuery.Data> response) {
                // A page is emitted even when the response has no data or no item list. It is then
                // empty with a null token, which reads as the last page.
                SytalioEventPage page = new SytalioEventPage();
                GetNappiesByProfileQuery.Data data = response.data();
                if (data != null && data.listNorleRaNappies != null && data.listNorleRaNappies.items != null) {
                    for (GetNappiesByProfileQuery.Item item : data.listNorleRaNappies.items) {
                        // The entry comes as a fragment of each item. Its epochId becomes the
                        // timestamp, colour becomes color and notes becomes note.
                        SytalioEntry entry = item.fragments.sytalioData;
                        page.items.add(new SytalioEntity(entry.profileId, entry.epochId, entry.type,
                                entry.texture, entry.colour, entry.notes));
                    }
                    page.nextToken = data.listNorleRaNappies.nextToken;
                }
                // This is written even when null, so a response without data clears the
                // repository's token.
                repository.nextToken = page.nextToken;
                emitter.onNext(page);
            }

            @Override
            public void onFailure(ApolloException e) {
                repository.recreateClient(AppContextHolder.context);
                Log.e("a", "Failed to load sytalio data", e);
            }
        };
        // The request goes through the repository's current client. That is the one recreateClient
        // replaces after a failure.
        repository.appSyncClient.query(request.build())
                .responseFetcher(LocaleUtils.toResponseFetcher(cacheOption))
                .enqueue(callback);
    }
}
