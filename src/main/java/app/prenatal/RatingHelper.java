package app.prenatal;

import android.content.Context;

import analytics.AnalyticsEvents;
import app.config.RemoteConfigReader;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.rating.AppRatingDialog;

/**
 * What the pregnancy rating prompt needs: the usage counters it compares with their remote
 * thresholds, and the callback the rating dialog calls once it has shown the feedback screen.
 */
public class RatingHelper implements AppRatingDialog.RatingCallback {
    /** The usage counters that can trigger the prompt, as PrenatalUtils.showRatingDialog reads them. */
    static final String[] FEEDBACK_COUNTERS = {"prefs.user.feedback_bump_image_upload", "prefs.user.feedback_bump_video_share",
            "prefs.user.feedback_faq_download", "prefs.user.feedback_heart_rate_count", "prefs.user.feedback_heart_rate_share",
            "prefs.user.feedback_tips_view", "prefs.user.feedback_youtube_video_view", "prefs.user.feedback_kick_count",
            "prefs.user.feedback_water_target"};

    public final Context context;
    public final UserPreferences userPrefs;
    public final RemoteConfigReader remoteConfig;
    public final AnalyticsEvents analytics;
    public final BackupPreferences backupPrefs;

    public RatingHelper(Context context, UserPreferences userPrefs, RemoteConfigReader remoteConfig,
                        AnalyticsEvents analytics, BackupPreferences backupPrefs) {
        this.context = context;
        this.userPrefs = userPrefs;
        this.remoteConfig = remoteConfig;
        this.analytics = analytics;
        this.backupPrefs = backupPrefs;
    }

    /**
     * The feedback screen was shown: the counters start again from 0, so the prompt comes back
     * only after the thresholds are reached once more.
     */
    @Override
    public void visibleFeedBack(String feedBackType) {
        android.content.SharedPreferences.Editor editor = userPrefs.preferences.edit();
        for (String key : FEEDBACK_COUNTERS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
