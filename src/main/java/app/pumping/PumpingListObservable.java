/*
 * Wraps one paged pumping query for a user as an RxJava source: each subscription enqueues the
 * prebuilt query on the repository's AppSync client with the given cache option. A successful
 * response becomes a PumpingListResult of PumpingRecord entries plus the page cursor, and that
 * cursor is also stored in the repository's nextToken field. A failure rebuilds the client and
 * passes the error downstream. The emitter only receives onNext or onError and is never completed.
 */
package app.pumping;

import android.text.TextUtils;
import android.util.Log;

import com.apollographql.apollo.exception.ApolloException;

import java.util.ArrayList;



import app.support2.AppContextHolder;
import app.pumping2.GetPumpingForUserQuery;
import app.fragment.PumpingData;
import app.util.LocaleUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

public class PumpingListObservable implements ObservableOnSubscribe<PumpingListResult> {

    public final PumpingRepository repository;
    public final GetPumpingForUserQuery.GetPumpingQueryBuilder request;
    public final LocaleUtils.CacheOption fetchPolicy;

    public PumpingListObservable(PumpingRepository repository,
                                 GetPumpingForUserQuery.GetPumpingQueryBuilder request,
                                 LocaleUtils.CacheOption fetchPolicy) {
        this.repository = repository;
        this.request = request;
        this.fetchPolicy = fetchPolicy;
    }

    @Override
    public void subscribe(ObservableEmitter<PumpingListResult> emitter) {
        ApolloCall.Callback<GetPumpingForUserQuery.GetPumpingData> callback = new ApolloCall.Callback<GetPumpingForUserQuery.GetPumpingData>() {
            @Override
            public void onFailure(ApolloException e) {
                // The client is rebuilt before the error is emitted, so a later subscription uses
                // the new one.
                repository.reinitClient(AppContextHolder.context);
                Log.e("a", "Failed to make events api call", e);
                Log.e("a", e.getMessage());
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onResponse(Response<GetPumpingForUserQuery.GetPumpingData> response) {
                ArrayList<PumpingRecord> entries = new ArrayList<>();
                // Missing data, list or items gives an empty result with a null cursor rather than
                // an error.
                if (response.data() != null && response.data().pumpings != null && response.data().pumpings.items != null) {
                    Log.d("a", "Get pumping data for profile is present");
                    int size = response.data().pumpings.items.size();
                    for (int i = 0; i < size; i++) {
                        GetPumpingForUserQuery.PumpingItem item = response.data().pumpings.items.get(i);
                        PumpingData data = item.fragments.pumpingData;
                        PumpingRecord record = new PumpingRecord(data.epochValue, data.userId, data.totalTime,
                                data.leftQuantity, data.rightQuantity);
                        // Notes are copied only when non-empty, so a null or empty string leaves
                        // the record's default.
                        if (!TextUtils.isEmpty(data.notes))
                            record.notes = data.notes;
                        entries.add(record);
                    }
                    // The cursor goes on the shared repository first and the result reads it back,
                    // so both match for this response.
                    repository.nextToken = response.data().pumpings.nextToken;
                } else {
                    Log.d("a", "Get pumping data for profile : Empty list");
                    repository.nextToken = null;

                }
                PumpingListResult result = new PumpingListResult();
                result.entries = entries;
                result.nextToken = repository.nextToken;
                emitter.onNext(result);
            }
        };
        repository.appSyncClient.query(request.build()).responseFetcher(LocaleUtils.toResponseFetcher(fetchPolicy)).enqueue(callback);
    }
}
