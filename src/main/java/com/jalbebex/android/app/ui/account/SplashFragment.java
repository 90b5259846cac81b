/*
 * Splash gate that waits for four readiness bits, asks for runtime permissions once, restores a
 * saved Google or Facebook login, then loads session, upgrade and rating data before leaving for
 * the account screen or the main activity. Bits come from onViewCreated, onStart and a
 * SecurityEvent with code 0, and checkReadiness acts only once per fragment instance. The login
 * and session results are handed to SplashObserver instances tagged 1 and 0. On Android 12 and
 * later, each exit first passes connectService, which can stop for the exact-alarm permission and
 * leave onResume to finish the exit once the permission is granted.
 */
package com.jalbebex.android.app.ui.account;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceManagementViewModel;
import logging.AppLogger;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.constants.CallbackSwitch;
import app.di.SyncMarker;
import guard.SecurityEvent;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.securestore.PlainPreferences;
import app.securestore.WrappedSharedPreferences;
import app.support2.AppContextHolder;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Task;

public class SplashFragment extends SocialLoginHandler implements SyncMarker {


  public static final int INITIAL_STATE = 0x0;
  /**
   * Keeps scheduleNavigation from posting more than once; onStart clears it.
   */
  public boolean navigationScheduled = false;
  /**
   * 1 shows no upgrade screen, 2 shows it at most once a day, 3 shows it and allows cancelling it.
   */
  public int upgradeLevel = 1;
  /**
   * Bit set of readiness steps; all four bits (0xf) must be set before checkReadiness continues.
   */
  public int readinessFlags = INITIAL_STATE;
  /**
   * Makes the permission and login step in checkReadiness run at most once.
   */
  public boolean permissionRequested = false;
  public boolean hasError = false;
  /**
   * False after connectService found exact alarms not allowed; onResume then retries.
   */
  public boolean alarmPermissionOk = true;
  /**
   * Activity intent held back by connectService until the alarm permission is granted.
   */
  public Intent pendingIntent = null;
  public boolean returnedFromPermissionSettings = false;
  @Inject
  public SubscriptionState subscriptionState;

  @Inject
  public UserPreferences userPreferences;

  @Inject
  public PlainPreferences plainPreferences;

  @Inject
  public BackupPreferences backupPreferences;



  public boolean refreshOnResume = false;
  public ProfileSettingsViewModel accountSettingsViewModel;
  @Inject
  public ViewModelProvider.Factory viewModelFactory;
  public LoginViewModel loginViewModel;

  static {
    // Runs once when the class is initialized; an Exception here is logged instead of failing
    // initialization.
    try {
      System.loadLibrary("HString");
      String[] config = PermissionUtils.permissions;
    } catch (Exception e) {
      AppLogger.INSTANCE.logError(Log.getStackTraceString(e), new Object[0]);
    }
  }

  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_splash, container, false);
    LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view);

    EventBus eventBus = EventBus.getDefault();
    // The guard avoids registering twice when the view is created again; onDestroyView undoes it.
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    String[] config = PermissionUtils.permissions;
    // 15 is 1|2|4|8, so every bit is set and the check below passes at once unless it already ran.
    readinessFlags = 15;
    checkReadiness();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus eventBus = EventBus.getDefault();
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
  }

  /**
   * Delivered on the main thread. Code 9 sets hasError for good, so a later code 0 no longer sets
   * bit 8.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(SecurityEvent event) {
    switch (event.code) {
      case 9:
        hasError = true;
        break;

      case 0:
        if (!hasError) {
          readinessFlags |= 8;
          checkReadiness();
        }
        break;

      default:
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Allows scheduleNavigation to post again after each start.
    this.navigationScheduled = false;
    readinessFlags |= 4;
    checkReadiness();
    String[] permissions = PermissionUtils.permissions;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Returns true below Android 12 or when exact alarms may be scheduled. Otherwise it keeps the
   * intent, shows the permission dialog and returns false, so the caller does not navigate.
   */
  public boolean connectService(Intent intentToLaunch) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      AlarmManager alarmManager = (AlarmManager) AppContextHolder.context.getSystemService(Context.ALARM_SERVICE);

      if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {

        showSplashScreenWhileLoading();
        if (intentToLaunch != null) {
          this.pendingIntent = intentToLaunch;
        }
        alarmPermissionOk = false;
        DialogHelper.showFullDialog(requireContext(), getResources().getString(R.string.alarm_permission), getResources().getString(R.string.alarm_permission_requirement), getResources().getString(R.string.allow), getResources().getString(R.string.cancel), new SplashDialogClickListener(this, 0), new SplashDialogClickListener(this, 1), false, null, true);
        return false;
      } else {
        alarmPermissionOk = true;
      }
    }
    return true;
  }

  public final void setupLoginViewModels() {
    // Scoped to the activity, so the same LoginViewModel instance is shared with other fragments.
    loginViewModel =
      new ViewModelProvider(SplashFragment.this.requireActivity(), viewModelFactory).get(LoginViewModel.class);

    MutableLiveData<Boolean> loginCompleted = new MutableLiveData<>();
    // Restore a previous social login session before moving on.
    boolean performSocialLogin = false;
    // Without the saved social-login flag or a network, the login step counts as done at once.
    if (sessionManager.preferences.getBoolean("prefs.social_login", performSocialLogin) && NetworkMonitor.isNetworkConnected(
      getContext())) {
      GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());
      if (account != null) {
        // Silent Google sign-in, requesting an id token for the server client id
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
          .requestIdToken(getString(R.string.server_client_id))
          .build();
        GoogleSignInClient scheduler = GoogleSignIn.getClient(this.requireActivity(), options);
        // A usable saved result completes the task at once; otherwise a real silent sign-in runs.
        Task<GoogleSignInAccount> task = scheduler.silentSignIn();
        // An already finished task is treated as success without reading its result.
        if (task.isComplete()) {
          loginCompleted.postValue(true);
        } else {
          task.addOnCompleteListener(new AccountCallbackDispatcher(SplashFragment.this, loginCompleted, scheduler));
        }
      } else {
        // Check the Facebook login status
        LoginManager.getInstance().retrieveLoginStatus(SplashFragment.this.requireContext(), 5000L,
          new FacebookTokenCallback(SplashFragment.this, loginCompleted));
      }
    } else {
      loginCompleted.postValue(true);
    }

    // Values posted before this line still arrive, as LiveData hands its latest value to a newly
    // active observer.
    loginCompleted.observe(SplashFragment.this.getViewLifecycleOwner(), new SplashObserver(this, 1));

  }


  public final void showSplashScreenWhileLoading() {
    final SplashScreen splashScreen = loginViewModel.splashScreen;
    if (splashScreen != null) {
      // Sets the keep-on-screen condition 200 ms later; the inner null test repeats the outer one.
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
        if (splashScreen != null) {
          splashScreen.setKeepOnScreenCondition(CallbackSwitch.BYTE_READER);
        }
      }, 200);
    }
  }

  public final void setupViewModels() {

    DeviceManagementViewModel deviceManagementViewModel =
      new ViewModelProvider(SplashFragment.this, viewModelFactory).get(DeviceManagementViewModel.class);
    accountSettingsViewModel =
      new ViewModelProvider(SplashFragment.this, viewModelFactory).get(ProfileSettingsViewModel.class);

    // Read from the remote config key android_app_upgrade; see upgradeLevel for the meaning of
    // each value.
    upgradeLevel = PermissionUtils.parseUpgradeLevel(
      mHubbleRemoteConfigUtil.getString("android_app_upgrade"));

    loginViewModel.fetchUserSession().observe(getViewLifecycleOwner(), new SplashObserver(this, 0));

    boolean hasAppRatePrefEntryInPrefs = userPreferences.preferences.getBoolean("prefs.user.play_store_rated", false);
    boolean hasAppRatePrefEntryInPlainPrefs = plainPreferences.preferences.getBoolean("prefs.user.play_store_rated", false);
    // Moves the old "rated" flag: if either store has it, the backup store gets
    // app_rating_feedback_done and both old entries are removed, so this runs only once.
    if (hasAppRatePrefEntryInPrefs || hasAppRatePrefEntryInPlainPrefs) {
      WrappedSharedPreferences backUpPrefs = this.mBackUpUserSharedPrefUtil;
      backUpPrefs.editorWrapper.editor.putBoolean("app_rating_feedback_done", true);
      backUpPrefs.editorWrapper.commit();
      WrappedSharedPreferences.EditorWrapper userEditor = userPreferences.editorWrapper;
      userEditor.editor.remove("prefs.user.play_store_rated");
      userEditor.commit();
      plainPreferences.editor.remove("prefs.user.play_store_rated").apply();
    }

  }

  public final void scheduleNavigation() {

    /* Stop if the upgrade dialog was shown. */
    if (isUpgradeDialogShown(false)) {
      return;
    }

    if (!navigationScheduled) {
      navigationScheduled = true;
      // Waits one second before navigating; the Handler uses the calling thread's looper.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          // The fragment may have been removed during the delay, and requireActivity would then
          // throw.
          if(!isAdded()) {
            return;
          }

          if (connectService(null)) {
            ActionOnlyNavDirections navigationController = new ActionOnlyNavDirections(R.id.showAccount);
            NavController containerController =
              Navigation.findNavController(requireActivity(), R.id.container);
            containerController.navigate(navigationController);
            showSplashScreenWhileLoading();
          }
        }
      }, 1000);
    }
  }

  public final boolean isUpgradeDialogShown(boolean askToUpgradeNow) {

    // For level 2, shown at time T means a call at T plus 23 hours returns false, while one at T
    // plus 25 hours shows it (24 h is 86,400,000 ms).
    if (upgradeLevel > 1) {
      if (upgradeLevel == 2) {
        long lastAppUpgradeDialogShownTS = sessionManager.preferences.getLong("app_upgrade_dialog_time", 0L);
        if (System.currentTimeMillis() < lastAppUpgradeDialogShownTS + (24 * 60 * 60 * 1000)) {
          return false;
        }
      }

      WrappedSharedPreferences preferences = sessionManager;
      // The time is stored before navigating, so a level 2 screen waits a full day even if it is
      // closed at once.
      preferences.editorWrapper.editor.putLong("app_upgrade_dialog_time", System.currentTimeMillis());
      preferences.editorWrapper.commit();

      boolean canCancelDialog = (upgradeLevel == 3) ? true : false;
      AppUpgradeFragmentDirections fragmentDirections =
        new AppUpgradeFragmentDirections(askToUpgradeNow, canCancelDialog, null);
      Navigation.findNavController(requireActivity(), R.id.container).navigate(fragmentDirections);
      showSplashScreenWhileLoading();
      return true;
    }
    return false;
  }

  public final void navigateToMain(boolean shouldShowNotificationSettingsFailedDialog) {
    if(!isAdded()) {
      return;
    }
    // An upgrade screen, if due, replaces starting the main activity.
    if (!isUpgradeDialogShown(true)) {
      Intent intent = new Intent(requireActivity(), MainActivity.class);
      intent.putExtra("show_exception", shouldShowNotificationSettingsFailedDialog);
      // If the alarm permission is missing, the intent is kept and onResume starts it later.
      if (connectService(intent)) {
        requireActivity().startActivity(intent);
        requireActivity().finish();
        showSplashScreenWhileLoading();
      }
    }
  }

  public final void checkReadiness() {
    // Go on only once all four readiness bits are set
    int processFlags = 0xf;
    // Example: with flags 0b0111, the masked value 7 is not 15, so nothing happens until bit 8
    // arrives.
    if ((readinessFlags & processFlags) == processFlags && !permissionRequested) {
      permissionRequested = true;
      subscriptionState.isFreeTrialAllowed = true;
      if (PermissionUtils.needsPermissionRequest(getContext())) {
        // The answer comes back in onRequestPermissionsResult under the same request code 4113.
        requestPermissions(PermissionUtils.getRequiredPermissions(), 4113);
      } else {
        setupLoginViewModels();
      }

    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // An empty result array, as after an interrupted request, is ignored; for 4113 login setup
    // runs whether or not permissions were granted.
    if (grantResults.length > 0) {
      if (requestCode == 4113) {
        setupLoginViewModels();
      } else if (requestCode == 10101) {
        this.returnedFromPermissionSettings = true;
        setupViewModels();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (refreshOnResume) {
      setupViewModels();
      refreshOnResume = false;
    }

    // Retries the exit blocked by connectService: a held intent starts the main activity,
    // otherwise the account screen opens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmPermissionOk) {
      if (connectService(null)) {
        if (this.pendingIntent != null) {
          startActivity(pendingIntent);
          requireActivity().finish();
        } else {
          ActionOnlyNavDirections navigationController = new ActionOnlyNavDirections(R.id.showAccount);
          NavController containerController =
            Navigation.findNavController(requireActivity(), R.id.container);
          containerController.navigate(navigationController);
          showSplashScreenWhileLoading();
        }

      }
    }

  }
}
