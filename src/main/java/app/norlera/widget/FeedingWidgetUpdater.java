/*
 * Receives a list of profiles and rebuilds one home-screen widget's RemoteViews from it, for
 * widget types 0 and 1 through FeedingWidgetHelper and type 2 through CallaRaHelper. It maps the
 * profiles to name and id data, makes sure a selected profile id is stored for this widget, and
 * checks that profile's date of birth. When updateProfile is set, it enables or disables the
 * widget and, for the feeding types, restores the saved timer state into FeedingWidgetHelper's
 * static per-widget maps. It then sets profile images, switch actions and a name or sleep text
 * before pushing the views to AppWidgetManager. A null or empty list, or an empty mapped list,
 * sends the no-profile broadcast instead.
 */
package app.norlera.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import app.callara.CallaRaHelper;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.account.WidgetPreferenceReader;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;

import profile.MideNixMapper;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Each field is fixed at construction, so one instance serves one widget id and layout.
 */
public final class FeedingWidgetUpdater implements Consumer {
    public final WidgetHelper widgetHelper;
    public final Context context;
    public final RemoteViews views;
    public final int widgetId;
    /**
     * 0 and 1 take the feeding branches and 2 the CallaRaHelper branch; type 1 also gets larger
     * profile images.
     */
    public final int widgetType;
    public final boolean updateProfile;
    /**
     * 1 shows the stored profile's name; 2 shows sleep progress text, only for type 2.
     */
    public final int profileMode;
    /**
     * Only the value 1 posts the sleep notification in the profileMode 2 path.
     */
    public final int showStartTime;
    public final CallaRaHelper profileStore;

    public FeedingWidgetUpdater(WidgetHelper widgetHelper, Context context, RemoteViews views, int widgetId, int widgetType, boolean updateProfile, int profileMode, int showStartTime, CallaRaHelper profileStore) {
        this.widgetHelper = widgetHelper;
        this.context = context;
        this.views = views;
        this.widgetId = widgetId;
        this.widgetType = widgetType;
        this.updateProfile = updateProfile;
        this.profileMode = profileMode;
        this.showStartTime = showStartTime;
        this.profileStore = profileStore;
    }

    /**
     * The argument is expected to be a List of profiles; any other type fails the cast.
     */
    @Override
    public final void accept(Object it) {
        WidgetHelper widgetHelper = this.widgetHelper;
        Context context = this.context;
        RemoteViews views = this.views;
        final int widgetId = this.widgetId;
        final int widgetType = this.widgetType;
        boolean updateProfile = this.updateProfile;
        int profileMode = this.profileMode;
        int showStartTime = this.showStartTime;
        CallaRaHelper profileStore = this.profileStore;

        List profiles = (List) it;
        Objects.requireNonNull(widgetHelper);
        if (profiles != null && profiles.size() > 0) {
            MideNixMapper mideNixMapper = new MideNixMapper();
            List<MideNixNameIdData> mideNixNameIds = mideNixMapper.toNameIdData(profiles);
            if (mideNixNameIds.size() > 0) {
                // Reads this widget's selected profile id from the widget preferences, with "" as
                // the default.
                String storedId = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", widgetId, widgetHelper.preferences, "");
                // Falls back to the first profile when there is only one, none is stored, or the
                // stored id is no longer in the list, and saves that choice under the key with the
                // widget id appended.
                if (mideNixNameIds.size() == 1 || TextUtils.isEmpty(storedId) || !WidgetHelper.containsProfileId(mideNixNameIds, storedId)) {
                    storedId = mideNixNameIds.get(0).getMideNixId().toString();
                    widgetHelper.preferences.putString("widget_selected_profile" + widgetId, storedId);
                }

                // False when the selected profile's date of birth is unreadable or still in the future
                boolean isDOBNotFeatured = true;
                // Only the entry matching storedId is examined; a birth date after the current
                // time clears the flag and stops the loop, while a parse failure clears it without
                // stopping.
                for (int j = 0; j < mideNixNameIds.size(); ++j) {
                    if (storedId.equals(mideNixNameIds.get(j).getMideNixId().toString())) {
                        SimpleDateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date2 = iFormat.parse(mideNixNameIds.get(j).getDateOfBirth());
                            long now = System.currentTimeMillis();
                            long dob = date2.getTime();
                            if (now < dob) {
                                isDOBNotFeatured = false;
                                break;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            isDOBNotFeatured = false;
                        }
                    }
                }

                // Enable state and timer restore run only on a profile update; widget types other
                // than 0, 1 and 2 skip this block.
                if (updateProfile) {
                    Log.d("feedingWidget", "isUpdateProfile " + updateProfile + "type " + widgetType);
                    if (widgetType != 0 && widgetType != 1) {
                        if (widgetType == 2) {
                            // With the flag false, toggleWidgetState receives true and nothing
                            // more is set up; otherwise it receives false and setupCallaRa
                            // rebuilds the sleep views.
                            if (!isDOBNotFeatured) {
                                profileStore.toggleWidgetState(true, views);
                            } else {
                                profileStore.toggleWidgetState(false, views);
                                profileStore.setupCallaRa(context, views, widgetId, widgetType);
                            }
                        }
                    } else {
                        Log.d("feedingWidget", "isUpdateProfile  before setUpFeedingWidget -- " + isDOBNotFeatured);
                        // Same split for the feeding widget: a false flag only calls
                        // setWidgetEnabled(true); otherwise the views are rebuilt and the saved
                        // timer state is restored.
                        if (!isDOBNotFeatured) {
                            widgetHelper.widgetStore.setWidgetEnabled(true, views);
                        } else {
                            widgetHelper.widgetStore.setWidgetEnabled(false, views);
                            widgetHelper.widgetStore.updateWidgetViews(context, views, widgetId, widgetType);
                            FeedingWidgetHelper feedingWidgetHelper = widgetHelper.widgetStore;
                            // The profile id is read again from the feeding helper's own
                            // preferences, so the restore uses whatever that store holds for this
                            // widget.
                            String selectedProfileId = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", widgetId, feedingWidgetHelper.preferences, "");
                            // Restore the saved feeding timer state of the selected profile
                            int currentMode = feedingWidgetHelper.trackerUtils.getFeedingState(selectedProfileId);
                            // Mode 0 shows the idle buttons, 1 restores the left side, 2 the right
                            // side, 3 both sides and 4 the bottle; any other value leaves the
                            // rebuilt views as they are.
                            if (currentMode != 0) {
                                if (currentMode != 1) {
                                    if (currentMode != 2) {
                                        if (currentMode != 3) {
                                            if (currentMode == 4) {
                                                // Bottle: the widget state is recorded as 2 along
                                                // with the stored count and start value.
                                                FeedingWidgetHelper.showBottleButton(views);
                                                int bSelected = feedingWidgetHelper.trackerUtils.getBottleCount(selectedProfileId);
                                                long startTime = feedingWidgetHelper.trackerUtils.getBottleStart(selectedProfileId);
                                                FeedingWidgetHelper.feedingWidgetState.put(widgetId, 2);
                                                FeedingWidgetHelper.bottleSelected.put(widgetId, bSelected);
                                                FeedingWidgetHelper.bottleTimerStart.put(widgetId, startTime);
                                                // A count of 2 is treated as paused: with a stored
                                                // start of 90000 ms and elapsedRealtime 500000, the
                                                // base is 410000, so the stopped chronometer shows
                                                // 500000 - 410000 = 01:30 and the button offers
                                                // resume.
                                                if (bSelected == 2) {
                                                    long pausedTime = SystemClock.elapsedRealtime() - startTime;
                                                    FeedingWidgetHelper.bottlePausedElapsed.put(widgetId, pausedTime);
                                                    views.setChronometer(R.id.timer, pausedTime, null, false);
                                                    views.setTextViewText(R.id.feeding_bottle_pause_btn, AppContextHolder.context.getString(R.string.resume));
                                                } else {
                                                    // Otherwise the stored duration is used directly as
                                                    // the chronometer base and the timer keeps running,
                                                    // with the button offering pause.
                                                    long pausedTime = feedingWidgetHelper.trackerUtils.getBottleDuration(selectedProfileId);
                                                    FeedingWidgetHelper.bottlePausedElapsed.put(widgetId, pausedTime);
                                                    views.setChronometer(R.id.timer, pausedTime, null, true);
                                                    views.setTextViewText(R.id.feeding_bottle_pause_btn, AppContextHolder.context.getString(R.string.pause));
                                                }
                                            }
                                        } else {
                                            // Both sides: state 1 and both sides' counts and start
                                            // values are recorded before the paused or running
                                            // labels are chosen.
                                            FeedingWidgetHelper.showSaveCancelButtons(views);
                                            FeedingWidgetHelper.feedingWidgetState.put(widgetId, 1);
                                            int leftSide = feedingWidgetHelper.trackerUtils.getLeftBreastCount(selectedProfileId);
                                            long lstartTime = feedingWidgetHelper.trackerUtils.getLeftBreastStart(selectedProfileId);
                                            FeedingWidgetHelper.leftSideSelected.put(widgetId, leftSide);
                                            FeedingWidgetHelper.leftTimerStart.put(widgetId, lstartTime);
                                            int rightSide = feedingWidgetHelper.trackerUtils.getRightBreastCount(selectedProfileId);
                                            long rstartTime = feedingWidgetHelper.trackerUtils.getRightBreastStart(selectedProfileId);
                                            FeedingWidgetHelper.rightSideSelected.put(widgetId, rightSide);
                                            FeedingWidgetHelper.rightTimerStart.put(widgetId, rstartTime);
                                            // Both paused: the stopped timer shows the left side's
                                            // value, while the right side only gets its paused
                                            // base stored.
                                            if (leftSide == 2 && rightSide == 2) {
                                                long pausedTime = SystemClock.elapsedRealtime() - lstartTime;
                                                FeedingWidgetHelper.leftPausedElapsed.put(widgetId, pausedTime);
                                                views.setChronometer(R.id.timer, pausedTime, null, false);
                                                views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.resume));

                                                long rpausedTime = SystemClock.elapsedRealtime() - rstartTime;
                                                FeedingWidgetHelper.rightPausedElapsed.put(widgetId, rpausedTime);
                                                views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.resume));
                                            } else if (leftSide == 2 && rightSide == 1) {
                                                long pausedTime = SystemClock.elapsedRealtime() - lstartTime;
                                                FeedingWidgetHelper.leftPausedElapsed.put(widgetId, pausedTime);
                                                views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.resume));

                                                pausedTime = feedingWidgetHelper.trackerUtils.getRightBreastDuration(selectedProfileId);
                                                FeedingWidgetHelper.rightPausedElapsed.put(widgetId, pausedTime);
                                                views.setChronometer(R.id.timer, pausedTime, null, true);
                                                views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.pause));
                                            } else if (leftSide == 1 && rightSide == 2) {
                                                long pausedTime = feedingWidgetHelper.trackerUtils.getLeftBreastDuration(selectedProfileId);
                                                FeedingWidgetHelper.leftPausedElapsed.put(widgetId, pausedTime);
                                                views.setChronometer(R.id.timer, pausedTime, null, true);
                                                views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.pause));

                                                pausedTime = SystemClock.elapsedRealtime() - rstartTime;
                                                FeedingWidgetHelper.rightPausedElapsed.put(widgetId, pausedTime);
                                                views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.resume));
                                            }
                                            // The info text is then set from the maps just filled
                                            // for this widget.
                                            FeedingWidgetHelper.setTimerInfoText(views, widgetId, widgetType);
                                        }
                                    } else {
                                        // Right side only: same paused or running choice as the
                                        // bottle, using the right-side maps and button.
                                        FeedingWidgetHelper.showSaveCancelButtons(views);
                                        int rightSide = feedingWidgetHelper.trackerUtils.getRightBreastCount(selectedProfileId);
                                        long rstartTime = feedingWidgetHelper.trackerUtils.getRightBreastStart(selectedProfileId);
                                        FeedingWidgetHelper.feedingWidgetState.put(widgetId, 1);
                                        FeedingWidgetHelper.rightSideSelected.put(widgetId, rightSide);
                                        FeedingWidgetHelper.rightTimerStart.put(widgetId, rstartTime);
                                        if (rightSide == 2) {
                                            long pausedTime = SystemClock.elapsedRealtime() - rstartTime;
                                            FeedingWidgetHelper.rightPausedElapsed.put(widgetId, pausedTime);
                                            views.setChronometer(R.id.timer, pausedTime, null, false);
                                            views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.resume));
                                        } else {
                                            long pausedTime = feedingWidgetHelper.trackerUtils.getRightBreastDuration(selectedProfileId);
                                            FeedingWidgetHelper.rightPausedElapsed.put(widgetId, pausedTime);
                                            views.setChronometer(R.id.timer, pausedTime, null, true);
                                            views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.pause));
                                        }
                                        // The stored start value in milliseconds becomes whole
                                        // seconds for an "R: mm:ss" label; 125000 gives 125 s, so
                                        // padTimeUnit receives 2 and 5. A value under 1000 ms
                                        // leaves the label unset.
                                        long leftRightInfoUpdateTimeInSeconds = rstartTime / 1000L;
                                        if (leftRightInfoUpdateTimeInSeconds != 0) {
                                            views.setTextViewText(R.id.left_right_timer_info, "R: " + FeedingWidgetHelper.padTimeUnit(leftRightInfoUpdateTimeInSeconds / 60) + ":" + FeedingWidgetHelper.padTimeUnit(leftRightInfoUpdateTimeInSeconds % 60));
                                        }
                                    }
                                } else {
                                    // Left side only: mirror of the right-side branch, with an
                                    // "L:" label.
                                    FeedingWidgetHelper.showSaveCancelButtons(views);
                                    int leftSide = feedingWidgetHelper.trackerUtils.getLeftBreastCount(selectedProfileId);
                                    long lstartTime = feedingWidgetHelper.trackerUtils.getLeftBreastStart(selectedProfileId);
                                    FeedingWidgetHelper.feedingWidgetState.put(widgetId, 1);
                                    FeedingWidgetHelper.leftSideSelected.put(widgetId, leftSide);
                                    FeedingWidgetHelper.leftTimerStart.put(widgetId, lstartTime);
                                    if (leftSide == 2) {
                                        long pausedTime = SystemClock.elapsedRealtime() - lstartTime;
                                        FeedingWidgetHelper.leftPausedElapsed.put(widgetId, pausedTime);
                                        views.setChronometer(R.id.timer, pausedTime, null, false);
                                        views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.resume));
                                    } else {
                                        long pausedTime = feedingWidgetHelper.trackerUtils.getLeftBreastDuration(selectedProfileId);
                                        FeedingWidgetHelper.leftPausedElapsed.put(widgetId, pausedTime);
                                        views.setChronometer(R.id.timer, pausedTime, null, true);
                                        views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.pause));
                                    }
                                    long leftRightInfoUpdateTimeInSeconds = lstartTime / 1000L;
                                    if (leftRightInfoUpdateTimeInSeconds != 0) {
                                        views.setTextViewText(R.id.left_right_timer_info, "L: " + FeedingWidgetHelper.padTimeUnit(leftRightInfoUpdateTimeInSeconds / 60) + ":" + FeedingWidgetHelper.padTimeUnit(leftRightInfoUpdateTimeInSeconds % 60));
                                    }
                                }
                            } else {
                                // Mode 0: the main timer button and idle side buttons are shown.
                                FeedingWidgetHelper.showMainButtonTimer(views, widgetId);
                                FeedingWidgetHelper.showSideButtonsIdle(views, widgetId);
                            }
                        }
                    }
                }

                int imageSize;
                // Type 1 draws profile images at size 70, other types at 55.
                if (widgetType == 1) {
                    imageSize = 70;
                    Log.d("feedingWidget", "isUpdateProfile size is 70");
                } else {
                    imageSize = 55;
                }

                WidgetHelper.setProfileImage(views, R.id.baby_profile_image, storedId, imageSize, widgetType);
                // 8 and 0 are View.GONE and View.VISIBLE; the extra images use ids stored at
                // widgetId + 4000 and + 5000. With more than three profiles no case matches, so
                // those two images keep their earlier visibility and actions.
                switch (mideNixNameIds.size()) {
                    case 1: {
                        views.setViewVisibility(R.id.baby_profile_image1, 8);
                        views.setViewVisibility(R.id.baby_profile_image2, 8);
                        break;
                    }
                    case 2: {
                        views.setViewVisibility(R.id.baby_profile_image1, 0);
                        views.setViewVisibility(R.id.baby_profile_image2, 8);
                        String secondProfileId = widgetHelper.getStoredProfileId(widgetId + 4000);
                        WidgetHelper.setProfileImage(views, R.id.baby_profile_image1, secondProfileId, imageSize, widgetType);
                        // Request codes 100 and 110 keep the two switch intents distinct for the
                        // same widget.
                        WidgetHelper.setSwitchClickIntent(views, context, widgetId, "action_view_switch_profile_one", 100, R.id.baby_profile_image1, widgetType);
                        break;
                    }
                    case 3: {
                        views.setViewVisibility(R.id.baby_profile_image1, 0);
                        views.setViewVisibility(R.id.baby_profile_image2, 0);
                        String secondProfileId = widgetHelper.getStoredProfileId(widgetId + 4000);
                        String thirdProfileId = widgetHelper.getStoredProfileId(widgetId + 5000);
                        WidgetHelper.setProfileImage(views, R.id.baby_profile_image1, secondProfileId, imageSize, widgetType);
                        WidgetHelper.setProfileImage(views, R.id.baby_profile_image2, thirdProfileId, imageSize, widgetType);
                        WidgetHelper.setSwitchClickIntent(views, context, widgetId, "action_view_switch_profile_one", 100, R.id.baby_profile_image1, widgetType);
                        WidgetHelper.setSwitchClickIntent(views, context, widgetId, "action_view_switch_profile_two", 110, R.id.baby_profile_image2, widgetType);
                        break;
                    }
                }

                // Mode 1 labels the widget with the name of the profile stored at widgetId + 1000.
                if (profileMode == 1) {
                    if (mideNixNameIds.size() > 0) {
                        if (widgetType == 0 || widgetType == 1) {
                            WidgetHelper.setBabyName(mideNixNameIds, widgetHelper.getStoredProfileId(1000 + widgetId), views, R.id.feeding_profile_name);
                        } else if (widgetType == 2) {
                            views.setTextColor(R.id.sleep_message_one, AppContextHolder.context.getResources().getColor(R.color.color_orange_widget));
                            String mideNixId = widgetHelper.getStoredProfileId(widgetId + 1000);
                            WidgetHelper.setBabyName(mideNixNameIds, mideNixId, views, R.id.sleep_message_one);
                        }
                    }

                } else if (profileMode == 2) {
                    if (widgetType == 2) {
                        String storedSelectedProfileId = widgetHelper.getStoredProfileId(widgetId + 1000);
                        Objects.requireNonNull(profileStore);
                        // Every profile matching the stored id gets the sleep progress text; a
                        // null stored id would fail on equals.
                        for (MideNixNameIdData mideNixNameId : mideNixNameIds) {
                            if (storedSelectedProfileId.equals(mideNixNameId.getMideNixId().toString())) {
                                views.setViewVisibility(R.id.sleep_message_one, 0);
                                String text = AppContextHolder.context.getString(R.string.baby_sleep_progress, mideNixNameId.getName());
                                views.setTextViewText(R.id.sleep_message_one, text);

                                if (showStartTime == 1) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                                    // Switches to a 12-hour pattern with AM/PM when the device is
                                    // not set to 24-hour time.
                                    if (!DateFormat.is24HourFormat(AppContextHolder.context)) {
                                        formatter = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                                    }
                                    // The start time is stored as int seconds; multiplying by
                                    // 1000L widens to long, since int seconds times 1000 would
                                    // overflow for current epoch values.
                                    int sSTime = profileStore.prefs.getInt(storedSelectedProfileId + "sleep_start_time", 0);
                                    String sST = AppContextHolder.context.getString(R.string.sleep_start, formatter.format(new Date(sSTime * 1000L)));
                                    NorleRaUtils.showSleepNotification(AppContextHolder.context, storedSelectedProfileId, text, sST);
                                }
                            }
                        }
                    }
                }
                // All changes made to views above reach the widget only through this call.
                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
            } else {
                // The mapper produced no entries, so the widget is told there are no profiles.
                WidgetHelper.sendNoProfileBroadcast(context);
            }
        } else {
            WidgetHelper.sendNoProfileBroadcast(context);
        }
    }
}
