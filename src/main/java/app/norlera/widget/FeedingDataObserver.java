/*
 * Turns a feeding-list result into the "last feed" text on the feeding widgets and, when a profile
 * is known, sets up a later data refresh. In onNext, a non-empty list produces the last-feed label
 * plus a time-ago string built from the first item's id, and a persisted JobScheduler job for
 * FeedingWidgetDataUpdateJobService is scheduled. An empty or null result, or onError, keeps the
 * start-tracker text. Each path ends by handing the text and profile id to the service's
 * FeedingWidgetHelper.broadcastTimeText, which sends it to both widget providers. onSubscribe and
 * onComplete do nothing.
 */
package app.norlera.widget;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import app.feeding.FeedingItem;
import app.feeding.FeedingListResult;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.care.R;

import java.util.UUID;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class FeedingDataObserver implements Observer {
    public final TrackerWidgetJobIntentService service;
    public final String profileId;

    public FeedingDataObserver(TrackerWidgetJobIntentService service, String profileId) {
        this.service = service;
        this.profileId = profileId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object data) {
        // onNext accepts any Object and casts it, so a value of another type throws
        // ClassCastException here. A null result passes the cast, skips the block below and
        // broadcasts the start-tracker text.
        FeedingListResult feedingListResult = (FeedingListResult) data;
        String timerText = service.getString(R.string.start_tracker_text);
        if (feedingListResult != null && feedingListResult.feedingList.size() > 0) {
            FeedingItem feedingItem = feedingListResult.feedingList.get(0);
            timerText = AppContextHolder.context.getResources().getString(R.string.feeding_widget_last_feed) + " " + NorleRaUtils.getTimeAgo(feedingItem.id, false);
            FeedingWidgetHelper widgetHelper = service.widgetDataHolder;
            FeedingWidgetScheduler scheduler = widgetHelper.widgetLogger;
            // schedule a periodic refresh of the feeding data for this profile
            if (!TextUtils.isEmpty(profileId)) {
                Log.d(scheduler.tag, "Setting feeding data update scheduler ");
                ComponentName componentName = new ComponentName(AppContextHolder.context, FeedingWidgetDataUpdateJobService.class);
                // UUID.fromString throws IllegalArgumentException unless profileId is in UUID
                // form. The job id is the UUID's hash plus 1928, so every call for the same
                // profile uses the same id, and JobScheduler replaces the pending job instead of
                // adding another.
                JobInfo.Builder builder = new JobInfo.Builder(UUID.fromString(profileId).hashCode() + 1928, componentName);
                PersistableBundle bundle = new PersistableBundle();
                bundle.putString("widget_profile_id_feeding", profileId);
                builder.setExtras(bundle);
                builder.setPersisted(true);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                // 900000 ms is 15 minutes. Because the minimum latency and the override deadline
                // are equal, the job becomes due at that point, on any network.
                builder.setMinimumLatency(900000L);
                builder.setOverrideDeadline(900000L);
                ((JobScheduler) AppContextHolder.context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
            }
        }
        Log.d("feedingWidget", "send updae feeding time");
        service.widgetDataHolder.broadcastTimeText(AppContextHolder.context, timerText, profileId);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the widgets fall back to the start-tracker text, so they are still updated.
        String timerText = service.getString(R.string.start_tracker_text);
        service.widgetDataHolder.broadcastTimeText(AppContextHolder.context, timerText, profileId);
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
