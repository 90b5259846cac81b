/*
 * Shows a rating dialog and, as that dialog's callback, records per tracker that feedback was
 * shown. showFeedback builds an AppRatingDialog with this object as its RatingCallback, so the
 * dialog can later call visibleFeedBack with a tracker name. visibleFeedBack maps that name to a
 * TrackerType and, through the shared plainPreferences editor, writes a flag and the current time
 * for that tracker and removes its stored count. The preference keys follow a per-tracker pattern,
 * except for the diaper count key.
 */
package rating;

import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import android.content.Context;

import app.config.RemoteConfigReader;

import com.jalbebex.care.R;

import analytics.AnalyticsEvents;

import java.util.Calendar;
import java.util.HashMap;

import logging.AppLogger;

import profile.LocalizedStringStore;

import app.rating.AppRatingDialog;
import app.rating.FeedbackSource;
import app.securestore.PlainPreferences;

/**
 * Class manage display rating dialog based on its specific conditions.
 */

public class FeedbackHandler implements AppRatingDialog.RatingCallback {
    /**
     * Constant names must match the strings passed to visibleFeedBack exactly, because they are
     * looked up with valueOf.
     */
    public enum TrackerType {TRACKER_GROWTH, TRACKER_FEEDING, TRACKER_DIAPER, TRACKER_SLEEP, TRACKER_PUMPING}

    public Context context;
    public RemoteConfigReader remoteConfig;
    public BackupPreferences appSettings;
    public AnalyticsEvents repository;
    public UserPreferences profile;
    public LocalizedStringStore feedbackTips;
    public PlainPreferences plainPreferences;

    /**
     * The parameters named user and session are stored as remoteConfig and feedbackTips; only the
     * references are kept.
     */
    public FeedbackHandler(Context context,
                           RemoteConfigReader user,
                           BackupPreferences appSettings,
                           AnalyticsEvents repository,
                           UserPreferences profile,
                           LocalizedStringStore session,
                           PlainPreferences prefs) {
        this.context = context;
        this.remoteConfig = user;
        this.appSettings = appSettings;
        this.repository = repository;
        this.profile = profile;
        this.feedbackTips = session;
        this.plainPreferences = prefs;
    }

    /**
     * This is used to show the Rating dialog
     * @param feedBackTitle
     * @param trackerType
     * @param feedbackSource
     */
    public final void showFeedback(String feedBackTitle, HashMap<String, String> trackerType, FeedbackSource feedbackSource) {
        // Passing this as the last argument registers this handler as the dialog's RatingCallback,
        // which is how visibleFeedBack gets called.
        AppRatingDialog appRatingDialog = new AppRatingDialog(context, feedBackTitle, appSettings, context.getString(R.string.rate_your_experience)
                , true, trackerType, repository, profile
                , "android.techsupport@vendor.example", remoteConfig, feedbackSource, this);
        appRatingDialog.show();

    }

    @Override
    public void visibleFeedBack(String trackerType) {
        // Marks the tracker's feedback as shown, stores the time and resets its count.
        switch (TrackerType.valueOf(trackerType)) {
            case TRACKER_GROWTH:
                AppLogger.log.debug("TRACKER_GROWTH feedback");
                // Each case reuses the one editor held by plainPreferences, and apply queues the
                // write to disk asynchronously, so the values are visible in memory right away.
                plainPreferences.editor.putBoolean("app_rating_growth_feedback_count_check_first", true);
                plainPreferences.editor.apply();
                // Current time in epoch milliseconds, stored so the tracker's last feedback time
                // can be read back later.
                plainPreferences.editor.putLong("app_rating_growth_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                plainPreferences.editor.apply();
                // Removing the count key, rather than writing zero, leaves it absent, so a later
                // read falls back to whatever default the reader supplies.
                plainPreferences.editor.remove("app_rating_growth_count").apply();
                break;

            case TRACKER_DIAPER:
                AppLogger.log.debug("TRACKER_DIAPER feedback");
                plainPreferences.editor.putBoolean("app_rating_diaper_feedback_count_check_first", true);
                plainPreferences.editor.apply();
                plainPreferences.editor.putLong("app_rating_diaper_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                plainPreferences.editor.apply();
                // The diaper count is kept under a "sytalio" key, not a "diaper" one.
                plainPreferences.editor.remove("app_rating_sytalio_count").apply();
                break;
            case TRACKER_FEEDING:
                AppLogger.log.debug("TRACKER_FEEDING feedback");
                plainPreferences.editor.putBoolean("app_rating_feeding_feedback_count_check_first", true);
                plainPreferences.editor.apply();
                plainPreferences.editor.putLong("app_rating_feeding_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                plainPreferences.editor.apply();
                plainPreferences.editor.remove("app_rating_feeding_count").apply();
                break;
            case TRACKER_PUMPING:
                AppLogger.log.debug("TRACKER_PUMPING feedback");
                // The pumping and sleep cases write false to their check_first flags, while the
                // growth, diaper and feeding cases write true.
                plainPreferences.editor.putBoolean("app_rating_pumping_feedback_count_check_first", false);
                plainPreferences.editor.apply();
                // Same millisecond timestamp scheme as the other trackers, under the pumping key.
                plainPreferences.editor.putLong("app_rating_pumping_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                plainPreferences.editor.apply();
                plainPreferences.editor.remove("app_rating_pumping_count").apply();
                break;

            case TRACKER_SLEEP:
                AppLogger.log.debug("TRACKER_SLEEP feedback");
                plainPreferences.editor.putBoolean("app_rating_sleep_feedback_count_check_first", false);
                plainPreferences.editor.apply();
                plainPreferences.editor.putLong("app_rating_sleep_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                plainPreferences.editor.apply();
                // Clears the sleep count as the last step, as each case does, before break ends
                // the switch.
                plainPreferences.editor.remove("app_rating_sleep_count").apply();
                break;

        }
    }
}
