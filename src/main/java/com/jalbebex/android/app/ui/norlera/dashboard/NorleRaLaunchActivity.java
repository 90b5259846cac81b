/*
 * Hosts the baby tracker screens in one content container, routing a launch to the dashboard, a
 * profile create or edit form, or an empty-profile screen. onCreate reads intent flags and shows a
 * placeholder fragment. It then either waits on a user-session fetch or runs handleIntentExtras
 * and then loadProfileData; the extras set targetScreen, selected_profile and per-screen values
 * that later steps read. loadProfileData signs in when online, then loadProfiles observes the
 * profile list, whose observer passes non-empty data to a mapper and BranchingObserver or else
 * picks a form or an empty screen. onDone, an interface callback, turns targetScreen and the
 * greeting fields into dashboard arguments and resets targetScreen to 5.
 */
package com.jalbebex.android.app.ui.norlera.dashboard;

import app.auth.CognitoAuthManager;
import app.midenix.AddMideNixFragment;
import app.midenix.AddMideNixLaunchFragment;
import app.midenix.BranchingObserver;
import app.midenix.ProfileViewModel;
import com.jalbebex.android.app.ui.account.NavigationHelper;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prefs.UserPreferences;
import app.securestore.WrappedSharedPreferences;
import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;

import analytics.AnalyticsEvents;
import analytics.PushTrackingViewModel;

import hint.HintFragment;
import hint.HintListener;

import profile.MideNixMapper;

import logging.AppLogger;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import app.norlera.widget.WidgetHelper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;


import norlera.dashboard.NorleRaDashboardFragment;
import norlera.dashboard.DashboardHost;
import trackerdashboard.InitialTrackerFragment;
import norlera.dashboard.LaunchObserver;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.DoneListener;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

/**
 * Implements the host callbacks that fragments use to swap content, set the toolbar title, dismiss
 * hints and report completion; the injected fields must be populated before onCreate, which reads
 * viewModelFactory, userSession and appPreferences.
 */
public class NorleRaLaunchActivity extends AppCompatActivity
        implements FragmentHost, DashboardHost, DoneListener, HintListener, HasAndroidInjector {

    public static final int NO_FLAGS = 0;

    @Inject
    public Application application;

    @Inject public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjectorDispatcher;
    /**
     * Holds selected_profile, which deep links, extras and widget lookups write, and which is
     * cleared along with userid_tracker when no profile exists; every putString here is followed
     * by its own commit.
     */
    @Inject
    public WrappedSharedPreferences sharedPrefs;
    /**
     * openIdRepository and cacheRepository are only handed to the CognitoAuthManager singleton
     * before a login attempt.
     */
    @Inject public CognitoOpenIdRepository openIdRepository;
    @Inject public PlainPreferences cacheRepository;
    @Inject public UserPreferences appPreferences;

    public HubbleProfileViewModel hubbleProfileViewModel;

    public ProfileViewModel dashboardViewModel;
    public LoginViewModel babyCareViewModel;
    public PushTrackingViewModel crmViewModel;

    public FrameLayout toolbarContainer;

    @Inject public NavigationHelper navigationHelper;
    /**
     * Passed to MideNixMapper.loadBabyProfiles when a non-empty profile list arrives.
     */
    @Inject public AppExecutors profileRepository;

    /**
     * Set from a deep link destination parameter or the go_to_profile extra; a non-empty value is
     * also written to selected_profile.
     */
    public String selectedProfileId;
    /**
     * Read from extras for screens 2 and 6, but onDone forwards this and feedingViewType to the
     * dashboard only when targetScreen is 6.
     */
    public long bottleFeedingTime = 0L;
    public int feedingViewType;
    /**
     * Replaced by each loadProfiles call; the touch handler and the observer detach only from the
     * current instance.
     */
    public LiveData<Resource<List<ProfileRegistrationResponse>>> profilesLiveData;
    /**
     * Deep links map home to 5, growth 1, feeding 2, sytalio 3, pumping 4 and sleep 7; extras may
     * also give 6, 8 or 9.
     */
    public int targetScreen = 5;
    /**
     * A value of 1 on screen 2 or 1 logs the feeding or growth reminder view event; any other
     * value logs nothing.
     */
    public int targetScreenReason = 0;
    /**
     * A null userPlan means no session: onCreate then fetches one, and widget screens 6 and 9 send
     * a logout broadcast and finish.
     */
    @Inject public SubscriptionState userSession;
    /**
     * True only when show_add_baby_prof_frag is set and the prefs.user.roo_baby_profile preference
     * is false or absent.
     */
    public boolean showRootMideNix = false;
    public boolean showAddMideNixFragment = false;
    /**
     * Passed on to the create-profile fragment only while the show_congratulations_dialog
     * preference is also true or unset.
     */
    public boolean showCongratulationsDialog = false;

    // Baby greetings
    public boolean motherDueDateUpdate = false;
    /**
     * Filled by setGreetingData and consumed by onDone, which forwards them only when a flag is
     * set and both dob and name are non-empty, then clears both flags.
     */
    public boolean babyGreetingsShow = false;
    public String babyGreetingsDob = null;
    public String babyGreetingsName = null;

    /**
     * At most one of these is set in onCreate; either one turns off the second argument of
     * loadBabyProfiles and sets the last argument of the profile form fragments.
     */
    public boolean pelrerexBabyEditProfile = false;
    public boolean pelrerexBabyCreateProfile = false;

    @Inject public AnalyticsEvents trackerAnalytics;
    public GestureDetectorCompat gestureDetector;
    /**
     * Read from sleep_tracker_action_key for screens 8 and 9 and forwarded by onDone for those
     * screens only.
     */
    public int sleepActionKey;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Dispatches injection to child fragments and other members that request it through
        // HasAndroidInjector.
        return androidInjectorDispatcher;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        // Null until onCreate has set the content view and looked up the root.
        return coordinatorRoot;
    }

    @Override
    public void setDeleteVisibility(int view) {
        // The button exists only after showToolbar has run, so earlier calls are ignored; view is
        // a View visibility constant such as View.GONE.
        if (deleteButton != null) deleteButton.setVisibility(view);
    }

    @Override
    public void setGreetingData(
            boolean baby_greetings_show, boolean mother_due_date_update, String dob, String name) {
        // Values are only stored here; nothing is shown until onDone builds the dashboard.
        this.babyGreetingsShow = baby_greetings_show;
        this.motherDueDateUpdate = mother_due_date_update;
        this.babyGreetingsDob = dob;
        this.babyGreetingsName = name;
    }

    /**
     * Turns a horizontal fling into closing the whole activity; the detector that feeds it is
     * created in onCreate.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true claims the down event, which the detector needs before it can report
            // a later fling.
            return true;
        }

        @Override
        public boolean onFling(
                MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;

            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                // Only mostly horizontal motion counts; for example diffX 150 with diffY 40
                // passes, while diffX 80 with diffY 120 is treated as vertical and returns false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both distance and speed must exceed 100, in pixels and pixels per second; a
                    // 150 px swipe at 300 px/s qualifies, the same swipe at 80 px/s does not.
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            // We are here swiped screen from left to right, so finish the activity

                            Fragment dashFragment =
                                    getSupportFragmentManager()
                                            .findFragmentById(R.id.baby_dashboard_content);
                            // While a hint overlay is the top fragment the fling is left unhandled
                            // and the activity stays open.
                            if (dashFragment != null && dashFragment instanceof HintFragment) {
                                return false;
                            } else {
                                finish();
                                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                            }
                        }
                        // A qualifying right-to-left fling also reports true even though it does
                        // nothing.
                        result = true;
                    }
                }
            } catch (Exception exception) {
                // An exception from reading the events or finishing is printed, and the fling is
                // then reported as unhandled.
                exception.printStackTrace();
            }
            return result;
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // Null-guarded for the same reason as the delete button: the view exists only after
        // showToolbar.
        if (toolbarTitleView != null) toolbarTitleView.setText(title);
    }

    public CoordinatorLayout coordinatorRoot;

    public TextView toolbarTitleView;

    public ImageView deleteButton;

    @Override
    public void popAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack only queues a pop, so the count stays fixed during the loop and one pop is
        // queued per entry present at the start.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    @Override
    public void onHintDone() {
        FragmentManager fm = getSupportFragmentManager();

        // findFragmentById returns the most recently added fragment in the container, which is the
        // hint when onHintDismissed has added one on top.
        Fragment hintFragment = fm.findFragmentById(R.id.baby_dashboard_content);
        if (hintFragment != null && hintFragment instanceof HintFragment) {
            FragmentTransaction ft = fm.beginTransaction();
            // The removal is not added to the back stack, so the content underneath stays in
            // place.
            ft.remove(hintFragment).commit();
        }
    }

    @Override
    public void navigateBack() {
        // Routes through onBackPressed so selection mode and hint overlays are handled the same
        // way as the system back button.
        onBackPressed();
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, String title) {
        // Replaces the container content under the shared RootFragment tag, recording the change
        // on the back stack only when asked.
        NorleRaUtils.replaceFragment(
                getSupportFragmentManager(),
                fragment,
                "RootFragment",
                R.id.baby_dashboard_content,
                addToBackStack);
        // A null or empty title keeps the current toolbar instead of rebuilding it.
        if (!TextUtils.isEmpty(title)) {
            showToolbar(title);
        }
    }

    @Override
    public void onHintDismissed() {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // The hint is added on top of the current content rather than replacing it, so removing it
        // later reveals that content unchanged.
        HintFragment hintFragment = new HintFragment();
        Bundle args = new Bundle();
        hintFragment.setArguments(args);
        // Not placed on the back stack; back presses and onHintDone remove it directly instead.
        ft.add(R.id.baby_dashboard_content, hintFragment, "TrackerHint");
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment mainFragment = fm.findFragmentById(R.id.baby_dashboard_content);

        // A Selectable fragment in selection mode swallows back entirely; when not selecting it
        // falls through to the default handling.
        if (mainFragment instanceof Selectable) {
            if (((Selectable) mainFragment).isSelectable()) {
                return;
            }
        } else if (mainFragment instanceof HintFragment) {
            // A hint overlay is removed instead of leaving the screen.
            onHintDone();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_tracker_launch_activity_new);

        coordinatorRoot = findViewById(R.id.baby_coordinator_root);
        toolbarContainer = findViewById(R.id.baby_dashboard_toolbar);
        // Created before any touch can arrive, since dispatchTouchEvent calls the detector without
        // a null check.
        gestureDetector = new GestureDetectorCompat(this, new SwipeGestureListener());

        // All four view models come from the injected viewModelFactory, so injection must already
        // have run by this point.
        dashboardViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        babyCareViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        crmViewModel = new ViewModelProvider(this, viewModelFactory).get(PushTrackingViewModel.class);
        hubbleProfileViewModel =
                new ViewModelProvider(this, viewModelFactory)
                        .get(HubbleProfileViewModel.class);


        // Only one pelrerex flag is ever set; the edit extra takes precedence over the create
        // extra.
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("pelrerex_baby_edit_profile")) {
            pelrerexBabyEditProfile = true;
        } else if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("pelrerex_baby_create_profile")) {
            pelrerexBabyCreateProfile = true;
        }
        showAddMideNixFragment =
                getIntent().getBooleanExtra("show_add_baby_prof_frag", false);
        showCongratulationsDialog =
                getIntent()
                        .getBooleanExtra("show_congratulations_dialog", false);

        showRootMideNix =
                showAddMideNixFragment
                        && !appPreferences.preferences.getBoolean("prefs.user.roo_baby_profile", false);

        // Add baby care tracking fragment
        if (savedInstanceState == null) {

            // On first creation only, the toolbar and an InitialTrackerFragment placeholder fill
            // the screen; after recreation the fragment manager restores what was showing.
            showToolbar(getString(R.string.baby_tracker_tag));

            Fragment norleRaFragment = new InitialTrackerFragment();
            Bundle args = new Bundle();
            norleRaFragment.setArguments(args);

            // The false argument keeps the placeholder off the back stack.
            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    norleRaFragment,
                    "RootFragment",
                    R.id.baby_dashboard_content,
                    false);
        }
        NorleRaUtils.dismissProgressDialog();

        // Without a user plan the session is fetched first and handed to LaunchObserver; with one,
        // intent extras are applied before the profile load because loadProfiles reads
        // targetScreen and the extras may write selected_profile or finish the activity.
        if (userSession.userPlan == null) {
            babyCareViewModel
                    .fetchUserSession()
                    .observe(this, new LaunchObserver(this));
        } else {
            handleIntentExtras();
            loadProfileData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every touch goes to the swipe detector first, even if a child view consumes it. A touch on a
     * shown screen also detaches all profile observers, so a later profile load does not navigate
     * away from it; a touch on the initial placeholder leaves the load in progress to navigate.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        if (profilesLiveData != null && !(getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content) instanceof InitialTrackerFragment)) {
            profilesLiveData.removeObservers(this);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child consumed reach here and are fed to the detector as well.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the refresh argument of the latest loadProfiles call for BranchingObserver; the
     * profile observer resets it to false after handling a success or an error.
     */
    public boolean refreshFromServer = false;

    public final void loadProfiles(final boolean refresh) {
        refreshFromServer = refresh;
        // The server refresh flag is passed as true only for a refresh aimed at home; for example
        // an online launch to feeding (2) still calls with refresh true but passes false here.
        profilesLiveData =
                hubbleProfileViewModel.getAllProfiles(userSession.userPlan, (refresh && targetScreen == 5));
        // The observer removes itself on success, so each call handles one successful result.
        profilesLiveData.observe(this, profilesObserver);
    }

    /**
     * Clears the stored profile selection and shows the create form as root content; its
     * congratulations option is set only when the intent asked for it and the
     * show_congratulations_dialog preference is true or unset.
     */
    public final void launchCreateProfile() {
        AppLogger.tree.log("No Profile is present.Launch create profile", new Object[0]);
        // Each putString is committed separately, and both keys end up null.
        sharedPrefs.prefsEditor.editor.putString("selected_profile", null);
        sharedPrefs.prefsEditor.commit();
        sharedPrefs.prefsEditor.editor.putString("userid_tracker", null);
        sharedPrefs.prefsEditor.commit();
        showToolbar(getString(R.string.baby_tracker_tag));
        Fragment fragment =
                AddMideNixFragment.newInstanceWithOptions(
                        true,
                        false,
                        true,
                        showCongratulationsDialog
                                && appPreferences
                                .preferences
                                .getBoolean("show_congratulations_dialog", true),
                        showAddMideNixFragment,
                        pelrerexBabyCreateProfile || pelrerexBabyEditProfile);
        NorleRaUtils.replaceFragment(
                getSupportFragmentManager(),
                fragment,
                "RootFragment",
                R.id.baby_dashboard_content,
                false);
    }

    /**
     * Same clearing as launchCreateProfile, then shows the empty-profile screen; isEmptyAPI is
     * true after a failed load and false when the load returned no profiles.
     */
    public final void showNoProfileFragment(boolean isEmptyAPI) {
        AppLogger.tree.log("No Profile is present.Launch create profile", new Object[0]);
        sharedPrefs.prefsEditor.editor.putString("selected_profile", null);
        sharedPrefs.prefsEditor.commit();
        sharedPrefs.prefsEditor.editor.putString("userid_tracker", null);
        sharedPrefs.prefsEditor.commit();
        showToolbar(getString(R.string.baby_tracker_tag));
        Fragment fragment =
                AddMideNixLaunchFragment.newInstance(isEmptyAPI);
        NorleRaUtils.replaceFragment(
                getSupportFragmentManager(),
                fragment,
                "RootFragment",
                R.id.baby_dashboard_content,
                false);
    }

    public final void loadProfileData() {
        // Online, a login is attempted first if needed; offline, profiles come from local storage
        // without a server refresh.
        if (NetworkMonitor.isNetworkConnected(this)) {
            if (!CognitoAuthManager.getInstance().authenticated) {
                final String plan = userSession.userPlan;
                final String deviceModel = userSession.deviceModel;
                // The singleton needs these dependencies set before authenticate runs.
                CognitoAuthManager.getInstance().openIdRepository = openIdRepository;
                CognitoAuthManager.getInstance().prefs = cacheRepository;
                // Authentication runs on the io scheduler and its result is delivered on the main
                // thread, where loadProfiles can observe LiveData.
                CognitoAuthManager.getInstance()
                        .authenticate(plan, deviceModel, application.getApplicationContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (cognitoAuthResult) -> {
                                    loadProfiles(true);
                                },
                                (throwable) -> {
                                    // A failed login still loads profiles, so the screen proceeds
                                    // either way.
                                    loadProfiles(true);
                                });
            } else {
                loadProfiles(true);
            }
        } else {
            AppLogger.tree.log("Internet is down. Load profile from db", new Object[0]);
            loadProfiles(false);
        }
    }

    /**
     * Reads the launch intent in one of two ways: a deep link with both an action and a data URI,
     * or plain extras; only one branch runs.
     */
    public final void handleIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            if (action != null && data != null) {
                String segment = data.getLastPathSegment();
                // The query stays encoded, so a percent-escaped destination value is stored
                // without decoding.
                String params = data.getEncodedQuery();
                if (segment != null) {
                    // The test is whether this literal contains the segment, not equality, and the
                    // first match in this order wins; for example a last segment of
                    // "norleRaFeeding" sets targetScreen to 2. A segment that matches none of
                    // them leaves targetScreen unchanged.
                    if ("action://h3o/norleRaHome".contains(segment)) {
                        this.targetScreen = 5;
                    } else if ("action://h3o/norleRaGrowth".contains(segment)) {
                        this.targetScreen = 1;
                    } else if ("action://h3o/norleRaFeeding".contains(segment)) {
                        this.targetScreen = 2;
                    } else if ("action://h3o/norleRaSytalio".contains(segment)) {
                        this.targetScreen = 3;
                    } else if ("action://h3o/norleRaPumping".contains(segment)) {
                        this.targetScreen = 4;
                    } else if ("action://h3o/norleRaSleep".contains(segment)) {
                        this.targetScreen = 7;
                    }
                }

                if (params != null) {
                    // Each pair is split at every '=' and only the first two pieces are used; for
                    // example destination=ab=c yields ab, and a later destination parameter
                    // overwrites an earlier one.
                    String[] singleParam = params.split("&");
                    if (singleParam.length > 0) {
                        for (int i = 0; i < singleParam.length; ++i) {
                            String[] paramValue = singleParam[i].split("=");
                            // A key with no value, such as destination=, splits into one piece and
                            // is skipped.
                            if (paramValue.length > 1
                                    && paramValue[0].compareToIgnoreCase("destination") == 0) {
                                selectedProfileId = paramValue[1];
                                if (!TextUtils.isEmpty(selectedProfileId)) {
                                    sharedPrefs.prefsEditor.editor.putString("selected_profile", selectedProfileId);
                                    sharedPrefs.prefsEditor.commit();
                                }
                            }
                        }
                    }
                }
            } else {
                if (getIntent() != null && getIntent().getExtras() != null) {
                    Bundle bundleExtras = getIntent().getExtras();
                    // A missing go_to_screen means home (5), and a missing reason means 0.
                    this.targetScreen =
                            bundleExtras.getInt(
                                    "go_to_screen",
                                    5);

                    this.targetScreenReason =
                            bundleExtras.getInt("go_to_screen_reason", 0);

                    // A non-empty go_to_profile becomes the selected profile; for screen 6 the
                    // widget lookup below may overwrite it.
                    selectedProfileId = bundleExtras.getString("go_to_profile");
                    if (!TextUtils.isEmpty(selectedProfileId)) {
                        sharedPrefs.prefsEditor.editor.putString("selected_profile", selectedProfileId);
                        sharedPrefs.prefsEditor.commit();
                    }
                    switch (targetScreen) {
                        case 2:
                            if (targetScreenReason == 1) {
                                trackerAnalytics.logBasicEvent("feeding_reminder_view_event");
                            }
                            feedingViewType =
                                    bundleExtras.getInt("show_view_type");
                            bottleFeedingTime = bundleExtras.getLong("bottle_feeding_time");
                            break;
                        case 6:
                            // Widget launches need a signed-in session; without a plan a logout
                            // broadcast is sent and the activity finishes, though this method
                            // still runs to its end.
                            if (userSession.userPlan == null) {
                                WidgetHelper.sendLogoutBroadcast(this);
                                finish();
                            } else {
                                int widgetId = bundleExtras.getInt("selected_feeding_widget_id");
                                // The profile remembered for a widget is keyed by its id; for
                                // example widget 12 reads widget_selected_profile12, and an empty
                                // result leaves selected_profile as it was.
                                String selectedProfile = sharedPrefs.getString("widget_selected_profile" + widgetId, "");
                                if (!TextUtils.isEmpty(selectedProfile)) {
                                    sharedPrefs.prefsEditor.editor.putString("selected_profile", selectedProfile);
                                    sharedPrefs.prefsEditor.commit();
                                }
                                feedingViewType =
                                        bundleExtras.getInt("show_view_type");
                                bottleFeedingTime = bundleExtras.getLong("bottle_feeding_time");
                            }
                            break;
                        case 8:
                            this.sleepActionKey =
                                    bundleExtras.getInt("sleep_tracker_action_key");
                            break;
                        case 9:
                            if (userSession.userPlan == null) {
                                //User session expired....  Redirect to Sign in Page.......
                                WidgetHelper.sendLogoutBroadcast(this);
                                finish();
                            } else {
                                this.sleepActionKey =
                                        bundleExtras.getInt("sleep_tracker_action_key");
                            }
                            break;
                        case 1:
                            if (targetScreenReason == 1) {
                                trackerAnalytics.logBasicEvent("growth_reminder_view_event");
                            }
                            break;
                        default:
                            break;
                    }
                    // Push-open tracking runs for any positive screen, including the default 5,
                    // whenever the crm_tracker_notification extra is present.
                    if (this.targetScreen > 0) {
                        String crm = bundleExtras.getString("crm_tracker_notification");
                        if (crm != null) {
                            crmViewModel.trackPushOpen(crm, userSession.deviceModel);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the toolbar on every call: old views are removed, a fresh layout is inflated, and
     * the title, delete and back fields are re-bound to the new views.
     */
    public void showToolbar(String title) {
        toolbarContainer.removeAllViews();
        LayoutInflater inflater =
                (LayoutInflater) AppContextHolder.context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View toolbarView = inflater.inflate(R.layout.tracker_dashboard_toolbar, null, false);
        toolbarContainer.addView(toolbarView);

        // These lookups find the views in the toolbar just added, since the previous copy was
        // removed above.
        ImageView backView = findViewById(R.id.baby_tracker_back);

        toolbarTitleView = findViewById(R.id.baby_tracker_toolbar_title);

        deleteButton = findViewById(R.id.baby_tracker_delete);
        toolbarTitleView.setText(title);
        // Delete starts hidden; fragments reveal it through setDeleteVisibility.
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLogger.tree.log("Profile delete is clicked", new Object[0]);
                        FragmentManager fm = getSupportFragmentManager();
                        Fragment fragment = fm.findFragmentById(R.id.baby_dashboard_content);
                        // Only acts when the current content is the profile form; with any other
                        // fragment the click does nothing.
                        if (fragment instanceof AddMideNixFragment) {
                            final MideNix selectedMideNix =
                                    ((AddMideNixFragment) fragment).getSelectedProfile();

                            ((AddMideNixFragment) fragment).hasLinkedDevice = false;
                            ((AddMideNixFragment) fragment).linkedDevices.clear();
                            ((AddMideNixFragment) fragment).hasThermometer = false;
                            ((AddMideNixFragment) fragment).thermometerDevice = null;

                            // Resetting the linked profile list and re-observing allDevicesLive
                            // needs a selected profile and a live view, since
                            // getViewLifecycleOwner is only valid while the fragment view exists.
                            if (selectedMideNix != null && ((AddMideNixFragment) fragment).getView() != null) {
                                ((AddMideNixFragment) fragment).linkedProfileIds.clear();
                                ((AddMideNixFragment) fragment).linkedProfileIds = new ArrayList<>();
                                ((AddMideNixFragment) fragment).allDevicesLive.observe(((AddMideNixFragment) fragment).getViewLifecycleOwner(), ((AddMideNixFragment) fragment).devicesObserver);
                            }
                        }
                    }
                });

        backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back in the toolbar behaves like the system back button.
                        onBackPressed();
                    }
                });
        toolbarContainer.setVisibility(View.VISIBLE);
    }

    public Observer<Resource<List<ProfileRegistrationResponse>>> profilesObserver =
            new Observer<Resource<List<ProfileRegistrationResponse>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<ProfileRegistrationResponse>> resource) {
                    // Only SUCCESS and ERROR are handled; any other status is ignored and the
                    // observer stays attached for the next emission.
                    if (resource != null && resource.status == Status.SUCCESS) {
                        // Detached before any navigation so a later emission of the same LiveData
                        // cannot replace the screen again.
                        profilesLiveData.removeObserver(this);

                        if (resource.data != null && !resource.data.isEmpty()) {
                            // BranchingObserver routes the mapped result; the mapper's second
                            // argument is false whenever a pelrerex create or edit was requested.
                            new MideNixMapper()
                                    .loadBabyProfiles(resource.data, !(pelrerexBabyCreateProfile || pelrerexBabyEditProfile), profileRepository)
                                    .observe(
                                            NorleRaLaunchActivity.this,
                                            new BranchingObserver(
                                                    NorleRaLaunchActivity.this,
                                                    refreshFromServer));

                        } else {

                            // With no profiles, a pelrerex create request takes precedence over an
                            // edit request; with neither, the empty-profile screen is shown.
                            if (pelrerexBabyCreateProfile) {
                                showToolbar(getString(R.string.add_profile));
                                Fragment fragment =
                                        AddMideNixFragment.newInstance(false, false, false, pelrerexBabyCreateProfile || pelrerexBabyEditProfile);
                                NorleRaUtils.replaceFragment(
                                        getSupportFragmentManager(),
                                        fragment,
                                        "RootFragment",
                                        R.id.baby_dashboard_content,
                                        false);

                            } else if (pelrerexBabyEditProfile) {
                                showToolbar(getString(R.string.edit_profile));
                                Fragment fragment =
                                        AddMideNixFragment.newInstance(false, true, false, pelrerexBabyCreateProfile || pelrerexBabyEditProfile);
                                NorleRaUtils.replaceFragment(
                                        getSupportFragmentManager(),
                                        fragment,
                                        "RootFragment",
                                        R.id.baby_dashboard_content,
                                        false);
                            } else
                                showNoProfileFragment(false);
                        }
                        // Cleared once this result is handled; BranchingObserver already received
                        // its own copy of the value at construction.
                        refreshFromServer = false;
                    } else if (resource != null && resource.status == Status.ERROR) {
                        // API error
                        showNoProfileFragment(true);
                        refreshFromServer = false;
                    }
                }
            };

    /**
     * Builds the dashboard with arguments chosen in this order: widget feeding screen 6, sleep
     * screens 8 or 9, a pending greeting, then the plain target. For example, targetScreen 2 with
     * a greeting pending passes 2 plus the greeting keys, and without one passes only 2.
     */
    @Override
    public void onDone() {
        Fragment dashboardFragment;

        if (this.targetScreen == 6) {
            final int category = feedingViewType;
            final long time = bottleFeedingTime;
            dashboardFragment = new NorleRaDashboardFragment();
            Bundle args = new Bundle();
            args.putInt("go_to_screen", targetScreen);
            args.putInt("show_view_type", category);
            args.putLong("bottle_feeding_time", time);
            dashboardFragment.setArguments(args);
            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    dashboardFragment,
                    "RootFragment",
                    R.id.baby_dashboard_content,
                    false);
        } else if (this.targetScreen == 8
                || this.targetScreen == 9) {
            final int sleepTrackAction = sleepActionKey;
            dashboardFragment = new NorleRaDashboardFragment();
            Bundle args = new Bundle();
            args.putInt("go_to_screen", targetScreen);
            args.putInt("sleep_tracker_action_key", sleepTrackAction);
            dashboardFragment.setArguments(args);
            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    dashboardFragment,
                    "RootFragment",
                    R.id.baby_dashboard_content,
                    false);
        } else if ((this.motherDueDateUpdate || this.babyGreetingsShow)
                && (!TextUtils.isEmpty(babyGreetingsDob) && !TextUtils.isEmpty(babyGreetingsName))) {
            final int target_screen = targetScreen;
            final boolean baby_greetings_show = babyGreetingsShow;
            final boolean update_due_date = motherDueDateUpdate;
            final String greeting_dob = babyGreetingsDob;
            final String greeting_name = babyGreetingsName;

            dashboardFragment = new NorleRaDashboardFragment();
            Bundle args = new Bundle();

            args.putInt("go_to_screen", target_screen);
            args.putBoolean("baby_greetings_show_key", baby_greetings_show);
            args.putString("baby_greetings_dob_key", greeting_dob);
            args.putString("baby_greetings_name_key", greeting_name);
            args.putBoolean("mother_due_date_update_key", update_due_date);
            dashboardFragment.setArguments(args);

            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    dashboardFragment,
                    "RootFragment",
                    R.id.baby_dashboard_content,
                    false);

            // Clearing the flags makes the greeting appear once; a later onDone without new
            // setGreetingData takes the plain branch.
            babyGreetingsShow = false;
            motherDueDateUpdate = false;
        } else {
            final int target_screen = targetScreen;
            dashboardFragment = new NorleRaDashboardFragment();
            Bundle args = new Bundle();
            args.putInt("go_to_screen", target_screen);
            dashboardFragment.setArguments(args);
            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    dashboardFragment,
                    "RootFragment",
                    R.id.baby_dashboard_content,
                    false);
        }
        // Every branch resets the target to home and hides the toolbar, so a later onDone with no
        // new extras opens the home screen.
        targetScreen = 5;
        toolbarContainer.removeAllViews();
        toolbarContainer.setVisibility(View.GONE);
    }
}
