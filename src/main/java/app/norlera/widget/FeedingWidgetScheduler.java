/*
 * Cancels a profile's scheduled feeding update job through the system JobScheduler. The job id is
 * derived from the profile UUID, so both methods reach the same job for the same profile. One
 * method looks up the profile saved for a widget; the other takes the id directly. An empty id
 * cancels nothing.
 */
package app.norlera.widget;

import android.app.job.JobScheduler;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;
import com.jalbebex.android.app.ui.account.WidgetPreferenceReader;

import java.util.UUID;

import javax.inject.Inject;

public class FeedingWidgetScheduler {
    public final String tag = FeedingWidgetScheduler.class.getName();
    public PlainPreferences profileStore;

    @Inject
    public FeedingWidgetScheduler(PlainPreferences plainPreferences) {
        profileStore = plainPreferences;
    }

    public void cancelFeedingJob(int appWidgetId) {
        // Defaults to an empty string, so a widget with no saved profile skips the cancel.
        String mideNixId = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, profileStore, "");
        if (!TextUtils.isEmpty(mideNixId)) {
            Log.d(tag, "Cancelling feeding update scheduler for 1928");
            // Reads the static AppContextHolder.context, which must be set before either method
            // runs.
            JobScheduler jobScheduler = (JobScheduler) AppContextHolder.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // feeding job id: hash of the profile UUID offset by 1928
            jobScheduler.cancel(UUID.fromString(mideNixId).hashCode() + 1928);
        }
    }

    public void cancelFeedingJobFor(String profileId) {
        if (!TextUtils.isEmpty(profileId)) {
            Log.d(tag, "Cancelling feeding update scheduler for 1928");
            JobScheduler jobScheduler = (JobScheduler) AppContextHolder.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The id must parse as a UUID or fromString throws IllegalArgumentException. The sum
            // wraps on int overflow: a hash of Integer.MAX_VALUE gives Integer.MIN_VALUE + 1927.
            jobScheduler.cancel(UUID.fromString(profileId).hashCode() + 1928);
        }
    }
}
