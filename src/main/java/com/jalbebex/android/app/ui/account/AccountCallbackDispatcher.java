/*
 * Routes asynchronous results from several unrelated sources to one of five handlers: kind is
 * fixed by whichever constructor built the instance, and the three Object fields hold that
 * handler's inputs. One object serves three callback interfaces. onComplete handles a Google
 * sign-in task (kind 0), onError continues a task loop (kind 4), and accept handles RxJava
 * emissions for kinds 1, 2 and 3. Kind 1 takes a fresh user session, stores its auth token on the
 * widget receiver and then runs the feeding widget action named by the intent, which updates
 * timers, stored state and RemoteViews or launches the app with a finished feeding. Each handler
 * casts the fields back to the types its constructor stored, so an instance only works with the
 * interface that matches its kind; any other pairing fails with a ClassCastException.
 */
package com.jalbebex.android.app.ui.account;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.common.api.ApiException;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.norlera.widget.FeedingWidgetHelper;
import app.norlera.widget.WidgetHelper;
import app.constants.CallbackSwitch;
import app.dispatch.CallbackDispatcher;
import app.feeding.FeedingItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import app.securestore.WrappedSharedPreferences;
import app.support2.AppContextHolder;
import tasks.AsyncThen;
import tasks.ExceptionCallback;
import tasks.Task;
import tasks.TaskLoop;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Shared callback for Google sign-in completion, feeding widget actions, Bluetooth connection
 * results, image loading and task chaining; {@code kind} selects the handler.
 */
public final class AccountCallbackDispatcher
        implements OnCompleteListener, Consumer, ExceptionCallback {

    /**
     * Set once by the constructor: 0 sign-in, 1 feeding widget, 2 Bluetooth reading, 3 bitmaps, 4
     * task loop. accept switches only on 1 and 2, so kind 3 and any other value reach the bitmap
     * handler in its default branch.
     */
    public final int kind;

    /**
     * These are untyped slots whose meaning depends on kind. owner is the object acted on, payload
     * and extra are its inputs, and each handler casts them back to the types its constructor
     * took.
     */
    public final Object owner;
    public final Object extra;
    public final Object payload;

    @Override
    public void onError(Exception e) {
        // Kind 4 only: passes the pending task iterator, the continuation, the current task and
        // the exception back to TaskLoop.runUntilSuccess.
        TaskLoop.runUntilSuccess((Iterator) owner, (AsyncThen) payload, (Task) extra, e);
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 1: {
                // Kind 1: the emitted value is the current session, and owner, payload and extra
                // are the widget receiver, its Context and the broadcast Intent.
                FeedingWidgetReceiver self = (FeedingWidgetReceiver) owner;
                Context context = (Context) payload;
                Intent intent = (Intent) extra;
                UserSessionInfo userSession = (UserSessionInfo) o;
                // The token is stored on the receiver's repository before any widget action runs,
                // so the handlers below work with the current session's token; with a null intent
                // this assignment is all that happens.
                self.babyRepository.authToken = userSession.getUserSessionInfo().getAuthToken();
                if (intent != null) {
                    // With no token the requested action is not run, and a logout broadcast goes
                    // out instead.
                    if (self.babyRepository.authToken == null) {
                        WidgetHelper.sendLogoutBroadcast(context);
                    } else {

                        // The extras default to widget id 0, widget type 0 (the x2 layout) and
                        // feeding action 1. A sender that omits the action source therefore gets
                        // the update-all-widgets behaviour.
                        int appWidgetId = intent.getIntExtra("app_widget_id", 0);
                        int widgetType = intent.getIntExtra("tracker_widget_type", 0);
                        int feedingAction = intent.getIntExtra("feeding_action_from", 1);
                        // feedingTrackerView serves the sending widget alone and takes its layout
                        // from widgetType: 1 selects feeding_app_widget_x4, and any other value
                        // keeps feeding_app_widget_x2.
                        RemoteViews feedingTrackerView = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x2);
                        if (widgetType == 1) {
                            feedingTrackerView = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
                        }

                        String actionProfileKey = intent.getStringExtra("widget_selected_profile");
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        // This is the profile currently stored for the sending widget. The
                        // single-widget branches act only when it equals the intent's profile key,
                        // ignoring case.
                        String widgetPref = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, self.sessionManager, "");
                        // These are the ids of every placed widget of each provider, walked by the
                        // branches where feedingAction is 1.
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX2.class));
                        int[] allWidgetIds4 = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX4.class));
                        // There is one fresh view per layout for the all-widgets loops. The same
                        // instance is passed for every id of that provider, with layout type 0 for
                        // x2 and 1 for x4.
                        RemoteViews appWidgetView = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x2);
                        RemoteViews feedingTrackerView2 = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
                        String action = intent.getAction();
                        // An intent without an action throws NullPointerException here instead of
                        // matching no case.
                        Objects.requireNonNull(action);
                        // feedingAction 1 updates every widget showing the profile, otherwise only the sending widget
                        switch (action) {
                            case "action_view_right_timer":
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        // In the all-widgets path the intent's profile key is
                                        // checked per widget id by CodeMatcher.isCodeValid against
                                        // the widget_selected_profile preference. In the
                                        // single-widget path it is compared with widgetPref by
                                        // equalsIgnoreCase, which throws NullPointerException when
                                        // the profile extra is absent.
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.toggleRightTimer(actionProfileKey, widgetId, appWidgetView, feedingAction, 0, appWidgetManager);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.toggleRightTimer(actionProfileKey, widgetId, feedingTrackerView2, feedingAction, 1, appWidgetManager);
                                        }
                                    }
                                } else if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    // Single-widget case: only the sending widget changes, using
                                    // its own layout and type, and nothing happens when its stored
                                    // profile differs from the intent's.
                                    self.toggleRightTimer(actionProfileKey, appWidgetId, feedingTrackerView, feedingAction, widgetType, appWidgetManager);
                                }
                                break;
                            case "action_view_left_timer":
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.toggleLeftTimer(actionProfileKey, widgetId, appWidgetView, feedingAction, 0, appWidgetManager);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.toggleLeftTimer(actionProfileKey, widgetId, feedingTrackerView2, feedingAction, 1, appWidgetManager);
                                        }
                                    }
                                } else if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    self.toggleLeftTimer(actionProfileKey, appWidgetId, feedingTrackerView, feedingAction, widgetType, appWidgetManager);
                                }
                                break;
                            case "action_view_cancel_bottle_feed":
                                // Stored state for widgetPref is reset and saved only when the
                                // action targets all widgets and the profiles match; a
                                // single-widget cancel only redraws. The reset runs before the
                                // redraw loops.
                                if (actionProfileKey.equalsIgnoreCase(widgetPref) && feedingAction == 1) {
                                    self.widgetStateStore.resetLeftBreast(widgetPref);
                                    self.widgetStateStore.save();
                                }
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateBottleView(context, widgetId, appWidgetView, 0, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateBottleView(context, widgetId, feedingTrackerView2, 1, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                } else if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    self.updateBottleView(context, appWidgetId, feedingTrackerView, widgetType, appWidgetManager, self.foregroundDataUpdater);
                                }
                                break;
                            case "action_view_cancel_breast_feed":
                                // This follows the same rule as the bottle cancel, but two stored
                                // entries are reset (right breast and bottle) and the diaper view
                                // is redrawn instead of the bottle view.
                                if (actionProfileKey.equalsIgnoreCase(widgetPref) && feedingAction == 1) {
                                    self.widgetStateStore.resetRightBreast(widgetPref);
                                    self.widgetStateStore.resetBottle(widgetPref);
                                    self.widgetStateStore.save();
                                }
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateDiaperView(context, widgetId, appWidgetView, 0, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateDiaperView(context, widgetId, feedingTrackerView2, 1, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                } else if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    self.updateDiaperView(context, appWidgetId, feedingTrackerView, widgetType, appWidgetManager, self.foregroundDataUpdater);
                                }
                                break;
                            case "action_view_save_bottle_feed":
                                // Saving needs the sending widget's stored profile to match the
                                // intent's; otherwise only the redraw below runs.
                                if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    long bottlePausedElapsed;
                                    long bottleDuration;
                                    // The duration comes from FeedingWidgetHelper's in-memory maps
                                    // keyed by widget id when this widget has an entry, and
                                    // otherwise from widgetStateStore keyed by profile.
                                    if (FeedingWidgetHelper.bottleSelected.containsKey(appWidgetId)) {
                                        if (FeedingWidgetHelper.bottlePausedElapsed.containsKey(appWidgetId)) {
                                            bottlePausedElapsed = (Long) FeedingWidgetHelper.bottlePausedElapsed.get(appWidgetId);
                                        } else {
                                            bottlePausedElapsed = 0L;
                                        }
                                        // Any selection state other than 1 takes the
                                        // bottleTimerStart value as the duration itself. State 1
                                        // measures from the paused mark to now: elapsedRealtime
                                        // 500000 with a mark of 440000 gives 60000 ms, and a
                                        // missing or zero mark gives 0.
                                        if ((Integer) FeedingWidgetHelper.bottleSelected.get(appWidgetId) != 1) {
                                            bottleDuration = (Long) FeedingWidgetHelper.bottleTimerStart.get(appWidgetId);
                                        } else if (bottlePausedElapsed == 0L) {
                                            bottleDuration = 0L;
                                        } else {
                                            bottleDuration = SystemClock.elapsedRealtime() - bottlePausedElapsed;
                                        }
                                    } else {
                                        // The fallback uses the stored left-breast start and
                                        // count. A count of 1 measures from that start to now, and
                                        // any other count takes the stored duration.
                                        bottlePausedElapsed = self.widgetStateStore.getLeftBreastStart(widgetPref);
                                        if (self.widgetStateStore.getLeftBreastCount(widgetPref) != 1) {
                                            bottleDuration = self.widgetStateStore.getLeftBreastDuration(widgetPref);
                                        } else {
                                            bottleDuration = SystemClock.elapsedRealtime() - bottlePausedElapsed;
                                        }
                                    }
                                    // A zero duration shows the validation toast and launches
                                    // nothing; the widgets are still redrawn below.
                                    if (bottleDuration == 0L) {
                                        Toast.makeText(context, AppContextHolder.context.getString(R.string.validation_quantity), Toast.LENGTH_LONG).show();
                                    } else {
                                        // Stored state is reset only for all-widgets actions, and
                                        // before the activity starts.
                                        if (feedingAction == 1) {
                                            self.widgetStateStore.resetLeftBreast(widgetPref);
                                            self.widgetStateStore.save();
                                        }
                                        // Opens the launch activity with the measured
                                        // milliseconds, widget id and profile. Android requires
                                        // FLAG_ACTIVITY_NEW_TASK when an activity is started from
                                        // a non-Activity context, and CLEAR_TOP closes activities
                                        // above an existing instance of the target.
                                        Intent launchIntent = new Intent(context, NorleRaLaunchActivity.class);
                                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        launchIntent.putExtra("go_to_screen", 6);
                                        launchIntent.putExtra("bottle_feeding_time", bottleDuration);
                                        launchIntent.putExtra("show_view_type", 100);
                                        launchIntent.putExtra("selected_feeding_widget_id", appWidgetId);
                                        launchIntent.putExtra("go_to_profile", widgetPref);
                                        context.startActivity(launchIntent);
                                    }
                                }
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateBottleView(context, widgetId, appWidgetView, 0, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateBottleView(context, widgetId, feedingTrackerView2, 1, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                } else if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    self.updateBottleView(context, appWidgetId, feedingTrackerView, widgetType, appWidgetManager, self.foregroundDataUpdater);
                                }
                                break;
                            case "action_view_save_breast_feed":
                                if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    long leftPausedElapsed;
                                    long leftDuration;
                                    // Each side follows the same two-source rule as the bottle
                                    // save: the helper map entries for this widget id when
                                    // present, otherwise widgetStateStore keyed by the intent's
                                    // profile key. Unlike the bottle case, a selection state of 1
                                    // with no paused mark measures from 0, giving the full
                                    // elapsedRealtime.
                                    if (FeedingWidgetHelper.leftSideSelected.containsKey(appWidgetId)) {
                                        if (FeedingWidgetHelper.leftPausedElapsed.containsKey(appWidgetId)) {
                                            leftPausedElapsed = (Long) FeedingWidgetHelper.leftPausedElapsed.get(appWidgetId);
                                        } else {
                                            leftPausedElapsed = 0L;
                                        }
                                        if ((Integer) FeedingWidgetHelper.leftSideSelected.get(appWidgetId) != 1) {
                                            leftDuration = (Long) FeedingWidgetHelper.leftTimerStart.get(appWidgetId);
                                        } else {
                                            leftDuration = SystemClock.elapsedRealtime() - leftPausedElapsed;
                                        }
                                    } else {
                                        // The fallback for the left duration reads the store's
                                        // RightBreast entries, and the right duration below reads
                                        // its Bottle entries; these are the same two entries reset
                                        // when the feeding is saved.
                                        leftPausedElapsed = self.widgetStateStore.getRightBreastStart(actionProfileKey);
                                        if (self.widgetStateStore.getRightBreastCount(actionProfileKey) != 1) {
                                            leftDuration = self.widgetStateStore.getRightBreastDuration(actionProfileKey);
                                        } else {
                                            leftDuration = SystemClock.elapsedRealtime() - leftPausedElapsed;
                                        }
                                    }
                                    long rightPausedElapsed;
                                    long rightDuration;
                                    if (FeedingWidgetHelper.rightSideSelected.containsKey(appWidgetId)) {
                                        if (FeedingWidgetHelper.rightPausedElapsed.containsKey(appWidgetId)) {
                                            rightPausedElapsed = (Long) FeedingWidgetHelper.rightPausedElapsed.get(appWidgetId);
                                        } else {
                                            rightPausedElapsed = 0L;
                                        }
                                        if ((Integer) FeedingWidgetHelper.rightSideSelected.get(appWidgetId) != 1) {
                                            rightDuration = (Long) FeedingWidgetHelper.rightTimerStart.get(appWidgetId);
                                        } else {
                                            rightDuration = SystemClock.elapsedRealtime() - rightPausedElapsed;
                                        }
                                    } else {
                                        // The right side's fallback takes the Bottle start and
                                        // count in the same way: a count of 1 measures to now, and
                                        // any other count uses the stored duration.
                                        rightPausedElapsed = self.widgetStateStore.getBottleStart(actionProfileKey);
                                        if (self.widgetStateStore.getBottleCount(actionProfileKey) != 1) {
                                            rightDuration = self.widgetStateStore.getBottleDuration(actionProfileKey);
                                        } else {
                                            rightDuration = SystemClock.elapsedRealtime() - rightPausedElapsed;
                                        }
                                    }
                                    // The save is refused with a toast only when both sides are
                                    // zero; one non-zero side is enough to continue.
                                    if (leftDuration == 0L && rightDuration == 0L) {
                                        Toast.makeText(context, AppContextHolder.context.getString(R.string.feeding_mother_milk_validation_msg), Toast.LENGTH_LONG).show();
                                    } else {
                                        if (feedingAction == 1) {
                                            self.widgetStateStore.resetRightBreast(actionProfileKey);
                                            self.widgetStateStore.resetBottle(actionProfileKey);
                                            self.widgetStateStore.save();
                                        }
                                        // Side label: only left positive gives Left, only right
                                        // positive gives Right, and both positive give Both.
                                        String mBreastSide = null;
                                        if (leftDuration > 0L) {
                                            mBreastSide = NorleRaUtils.BreastSide.Left.toString();
                                        }
                                        if (rightDuration > 0L) {
                                            if (TextUtils.isEmpty(mBreastSide)) {
                                                mBreastSide = NorleRaUtils.BreastSide.Right.toString();
                                            } else {
                                                mBreastSide = NorleRaUtils.BreastSide.Both.toString();
                                            }
                                        }
                                        // Current time in whole seconds since the epoch, held in
                                        // an int; the UTC zone does not change the epoch value.
                                        // Minute rounding turns 1000000125 into 1000000080.
                                        Date time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();
                                        int feedingTime = (int) (time.getTime() / 1000);
                                        // Rounded down to the whole minute
                                        int feedingTime2 = (feedingTime / 60) * 60;
                                        FeedingItem feedingItem = new FeedingItem(feedingTime2, actionProfileKey, NorleRaUtils.FeedingCategory.Breast.toString());
                                        // Durations go from milliseconds to whole seconds. Left
                                        // 90500 and right 30200 give leftDuration 90,
                                        // rightDuration 30 and bottleAmount 120, the sum of the
                                        // seconds. The per-side fields cast to int before
                                        // dividing, while the total divides the long values.
                                        long leftSeconds = leftDuration / 1000L;
                                        feedingItem.bottleAmount = (int) (rightDuration / 1000L + leftSeconds);
                                        feedingItem.leftDuration = ((int) leftDuration) / 1000;
                                        feedingItem.rightDuration = ((int) rightDuration) / 1000;
                                        feedingItem.note = mBreastSide;

                                        // The profile is loaded on the io scheduler, and the
                                        // result is delivered on the main thread to a
                                        // CallbackDispatcher holding the feeding item and context.
                                        // Errors go to CallbackSwitch.FEEDING_ERROR_LOGGER, and
                                        // the widgets are redrawn below without waiting for this
                                        // lookup.
                                        self.profileRepository.getProfileByUId(actionProfileKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(feedingItem, context), CallbackSwitch.FEEDING_ERROR_LOGGER);
                                    }
                                }
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateDiaperView(context, widgetId, appWidgetView, 0, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.updateDiaperView(context, widgetId, feedingTrackerView2, 1, appWidgetManager, self.foregroundDataUpdater);
                                        }
                                    }
                                } else {
                                    // Unlike the other single-widget branches, this redraw does
                                    // not check that the profiles match.
                                    self.updateDiaperView(context, appWidgetId, feedingTrackerView, widgetType, appWidgetManager, self.foregroundDataUpdater);
                                }
                                break;
                            // toggleBottleTimer takes no layout type, so the two loops differ only
                            // in the view they pass.
                            case "action_view_bottle_timer":
                                if (feedingAction == 1) {
                                    for (int widgetId : appWidgetIds) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.toggleBottleTimer(actionProfileKey, widgetId, appWidgetView, feedingAction, appWidgetManager);
                                        }
                                    }
                                    for (int widgetId : allWidgetIds4) {
                                        if (CodeMatcher.isCodeValid("widget_selected_profile", widgetId, self.sessionManager, "", actionProfileKey)) {
                                            self.toggleBottleTimer(actionProfileKey, widgetId, feedingTrackerView2, feedingAction, appWidgetManager);
                                        }
                                    }
                                } else if (actionProfileKey.equalsIgnoreCase(widgetPref)) {
                                    self.toggleBottleTimer(actionProfileKey, appWidgetId, feedingTrackerView, feedingAction, appWidgetManager);
                                }
                                break;
                            // Profile switches act on the sending widget only, whatever
                            // feedingAction is. The buttons are reset, switchProfile is called
                            // with 4000 here and 5000 in the next case, and data is fetched for
                            // the profile stored after the switch.
                            case "action_view_switch_profile_one":
                                FeedingWidgetHelper.showMainButtonTimer(feedingTrackerView, appWidgetId);
                                FeedingWidgetHelper.showSideButtonsIdle(feedingTrackerView, appWidgetId);
                                self.widgetRenderer.switchProfile(4000, appWidgetId);
                                // The preference is read again rather than reusing widgetPref, so
                                // the fetch uses the value as it stands after switchProfile.
                                self.widgetDataHolder.enqueueFeedingDataFetch(context, WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, self.sessionManager, ""));
                                // Re-reading the widget id extra yields the same value as
                                // appWidgetId.
                                appWidgetManager.updateAppWidget(intent.getIntExtra("app_widget_id", 0), feedingTrackerView);
                                break;
                            case "action_view_switch_profile_two":
                                FeedingWidgetHelper.showMainButtonTimer(feedingTrackerView, appWidgetId);
                                FeedingWidgetHelper.showSideButtonsIdle(feedingTrackerView, appWidgetId);
                                self.widgetRenderer.switchProfile(5000, appWidgetId);
                                self.widgetDataHolder.enqueueFeedingDataFetch(context, WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, self.sessionManager, ""));
                                appWidgetManager.updateAppWidget(intent.getIntExtra("app_widget_id", 0), feedingTrackerView);
                                break;
                            default:
                                break;
                        }

                    }
                }
                return;
            }
            // Kind 2: the emitted value itself is not used.
            case 2:
                // Once the reading is stored, the source is released and the new-reading
                // broadcast goes out for the device id.
                ((Observable) owner).unsubscribeOn(Schedulers.io());
                ((BluetoothBackgroundConnection) payload).updateTemperatureBroadcast(true, "temperature_new_reading", (String) extra);
                return;
            default:
                // Kind 3 and any unhandled value: passes the repository, its bitmap list, the
                // profile uid and the emitted list to ImageTrackerRepository.collectBitmaps.
                ImageTrackerRepository.collectBitmaps((ImageTrackerRepository) owner, (List) payload, (String) extra, (List) o);
                return;
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // Kind 0 only: owner, payload and extra hold the login handler, the LiveData that reports
        // the result and the sign-in client used on failure.
        SocialLoginHandler self = (SocialLoginHandler) owner;
        MutableLiveData loginSuccess = (MutableLiveData) payload;
        GoogleSignInClient signInCallback = (GoogleSignInClient) extra;

        try {
            // getResult rethrows a failed task's ApiException, which sends control to the catch
            // block; a failure of any other type propagates out of onComplete uncaught.
            GoogleSignInAccount acct = (GoogleSignInAccount) ((com.google.android.gms.tasks.Task<?>) task).getResult(ApiException.class);

            // Signed in successfully.
            loginSuccess.postValue(true);
        } catch (ApiException e) {
            // On failure the prefs.social_login entry is removed through the wrapped editor's
            // delegate and committed. The client is then signed out and false is posted; postValue
            // lets this run off the main thread.
            WrappedSharedPreferences.Editor editor = self.sessionManager.editor;
            editor.delegate.remove("prefs.social_login");
            editor.commit();
            signInCallback.signOut();
            loginSuccess.postValue(false);

            // Logs the failure for GOOGLE with text such as "code: 7 message: ..." built from the
            // status code and exception message, passing 0 as the first argument.
            String code = "code: " + e.getStatusCode() + " message: " + e.getMessage();
            self.userRepository.logSocialLogin(0, "GOOGLE", code);
        }
    }

    /**
     * Kind 0, for onComplete of a Google sign-in task.
     */
    public AccountCallbackDispatcher(SocialLoginHandler handler, MutableLiveData loginSuccess, GoogleSignInClient signInCallback) {
        kind = 0;
        owner = handler;
        payload = loginSuccess;
        extra = signInCallback;
    }

    /**
     * Kind 1, for accept of a user session; payload is the Context and extra the Intent.
     */
    public AccountCallbackDispatcher(FeedingWidgetReceiver receiver, Context context, Intent intent) {
        kind = 1;
        owner = receiver;
        payload = context;
        extra = intent;
    }

    /**
     * Kind 3, for accept of a bitmap list.
     */
    public AccountCallbackDispatcher(ImageTrackerRepository repository, List bitmaps, String profileUid) {
        kind = 3;
        owner = repository;
        payload = bitmaps;
        extra = profileUid;
    }

    /**
     * Kind 4, for onError in the task loop.
     */
    public AccountCallbackDispatcher(Iterator tasks, AsyncThen then, Task task) {
        kind = 4;
        owner = tasks;
        payload = then;
        extra = task;
    }

    /**
     * Kind 2, for accept after a temperature reading. Kind numbers do not follow constructor
     * order; the number alone selects the handler.
     */
    public AccountCallbackDispatcher(Observable observable, BluetoothBackgroundConnection connection, String deviceId) {
        kind = 2;
        owner = observable;
        payload = connection;
        extra = deviceId;
    }

}
