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
     * Names must match the strings passed to visibleFeedBack, which resolves them with valueOf.
     */
    public enum TrackerType {TRACKER_GROWTH, TRACKER_FEEDING, TRACKER_DIAPER, TRACKER_SLEEP, TRACKER_PUMPING}

    public Context context;
    public RemoteConfigReader user;
    public BackupPreferences appSettings;
    public AnalyticsEvents repository;
    public UserPreferences profile;
    public LocalizedStringStore session;
    public PlainPreferences prefs;

    public FeedbackHandler(Context context,
                           RemoteConfigReader user,
                           BackupPreferences appSettings,
                           AnalyticsEvents repository,
                           UserPreferences profile,
                           LocalizedStringStore session,
                           PlainPreferences prefs) {
        this.context = context;
        this.user = user;
        this.appSettings = appSettings;
        this.repository = repository;
        this.profile = profile;
        this.session = session;
        this.prefs = prefs;
    }

    /**
     * This is used to show the Rating dialog
     * @param feedBackTitle
     * @param trackerType
     * @param feedbackSource
     */
    public final void showRatingDialog(String feedBackTitle, HashMap<String, String> trackerType, FeedbackSource feedbackSource) {
        // Passing this as the callback lets the dialog call visibleFeedBack when feedback is
        // shown.
        AppRatingDialog appRatingDialog = new AppRatingDialog(context, feedBackTitle, appSettings, context.getString(R.string.rate_your_experience)
                , true, trackerType, repository, profile
                , "android.techsupport@vendor.example", user, feedbackSource, this);
        appRatingDialog.show();

    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null, so only TrackerType names may reach this method.
     */
    @Override
    public void visibleFeedBack(String trackerType) {
        // Marks the tracker's feedback as shown, stores the time and resets its count.
        switch (TrackerType.valueOf(trackerType)) {
            case TRACKER_GROWTH:
                AppLogger.log.debug("TRACKER_GROWTH feedback");
                prefs.editor.putBoolean("app_rating_growth_feedback_count_check_first", true);
                // apply commits the pending edits asynchronously. The later apply calls commit the
                // timestamp and the count removal.
                prefs.editor.apply();
                // Stored as milliseconds since the epoch.
                prefs.editor.putLong("app_rating_growth_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                prefs.editor.apply();
                prefs.editor.remove("app_rating_growth_count").apply();
                break;

            case TRACKER_DIAPER:
                AppLogger.log.debug("TRACKER_DIAPER feedback");
                prefs.editor.putBoolean("app_rating_diaper_feedback_count_check_first", true);
                prefs.editor.apply();
                prefs.editor.putLong("app_rating_diaper_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                prefs.editor.apply();
                // The diaper count is kept under a "sytalio" key, not a "diaper" one.
                prefs.editor.remove("app_rating_sytalio_count").apply();
                break;
            case TRACKER_FEEDING:
                AppLogger.log.debug("TRACKER_FEEDING feedback");
                prefs.editor.putBoolean("app_rating_feeding_feedback_count_check_first", true);
                prefs.editor.apply();
                prefs.editor.putLong("app_rating_feeding_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                prefs.editor.apply();
                prefs.editor.remove("app_rating_feeding_count").apply();
                break;
            case TRACKER_PUMPING:
                AppLogger.log.debug("TRACKER_PUMPING feedback");
                prefs.editor.putBoolean("app_rating_pumping_feedback_count_check_first", false);
                prefs.editor.apply();
                prefs.editor.putLong("app_rating_pumping_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                prefs.editor.apply();
                prefs.editor.remove("app_rating_pumping_count").apply();
                break;

            case TRACKER_SLEEP:
                AppLogger.log.debug("TRACKER_SLEEP feedback");
                prefs.editor.putBoolean("app_rating_sleep_feedback_count_check_first", false);
                prefs.editor.apply();
                prefs.editor.putLong("app_rating_pumping_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                prefs.editor.apply();
                prefs.editor.remove("app_rating_sleep_count").apply();
                break;

        }
    }
}
