package app.pumping;

import android.text.TextUtils;
import android.util.Log;

import com.apollographql.apollo.exception.ApolloException;

import java.util.ArrayList;

import jg.b0_2;

import vf.u_2;
import vf.v_2;

import app.support2.AppContextHolder;
import app.pumping2.GetPumpingForUserQuery;
import app.pumping2.PumpingData;
import app.support2.LocaleUtils;

/**
 * Emits one page of pumping records per subscription, converted to PumpingRecord, and stores the
 * page cursor on the repository.
 */
public class PumpingListObservable implements v_2<PumpingListResult> {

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
    public void subscribe(u_2<PumpingListResult> emitter) {
        m0.d_2.a_2<GetPumpingForUserQuery.GetPumpingData> callback = new m0.d_2.a_2<GetPumpingForUserQuery.GetPumpingData>() {
            @Override
            public void onFailure(ApolloException e) {
                repository.reinitClient(AppContextHolder.context);
                Log.e("a", "Failed to make events api call", e);
                Log.e("a", e.getMessage());
            }

            @Override
            public void onResponse(n0.k_2<GetPumpingForUserQuery.GetPumpingData> response) {
                ArrayList<PumpingRecord> entries = new ArrayList<>();
                if (response.b != null && response.b.pumpings != null && response.b.pumpings.items != null) {
                    Log.d("a", "Get pumping data for profile is present");
                    int size = response.b.pumpings.items.size();
                    for (int i = 0; i < size; i++) {
                        GetPumpingForUserQuery.PumpingItem item = response.b.pumpings.items.get(i);
                        PumpingData data = item.fragments.pumpingData;
                        // Start and end times are passed to LocaleUtils.parseDate in their string
                        // form.
                        PumpingRecord record = new PumpingRecord(data.id, data.userId, data.value,
                                LocaleUtils.parseDate(data.startTime.toString()),
                                LocaleUtils.parseDate(data.endTime.toString()));
                        // Empty notes are skipped, which leaves the record's default value.
                        if (!TextUtils.isEmpty(data.notes))
                            record.notes = data.notes;
                        entries.add(record);
                    }
                    // Null when this was the last page.
                    repository.nextToken = response.b.pumpings.nextToken;
                } else {
                    Log.d("a", "Get pumping data for profile : Empty list");
                    repository.nextToken = null;

                }
                PumpingListResult result = new PumpingListResult();
                result.entries = entries;
                // Copies the cursor so the result carries it along with the entries.
                result.nextToken = repository.nextToken;
                ((b0_2.a_2) emitter).onNext(result);
            }
        };
        // appSyncClient must be non-null here; unlike syncPumpingData, this method does not
        // rebuild it.
        repository.appSyncClient.a.a(request.build()).i(LocaleUtils.toResponseFetcher(fetchPolicy)).c(callback);
    }
}
