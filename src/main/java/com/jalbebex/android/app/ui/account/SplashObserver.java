/*
 * Handles the splash screen's start-up results for a SplashFragment, with mode choosing the value
 * type: 0 the stored user session, 1 a Boolean flag that leads into the notification permission
 * check, and any other value the user details response. Mode 0, given a session with an auth
 * token, copies the token, user id and shared-device flag into subscriptionState. When online it
 * then starts the profile lookup and the user details call that mode 2 handles. Mode 2 saves
 * e-mail, name and UUID to preferences and navigates to main. Missing tokens, session errors and
 * 401–499 codes call scheduleNavigation instead.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;

import analytics.EventTracker;
import app.config.LoadingDialog;
import logging.AppLogger;

import java.util.Objects;

public final class SplashObserver implements Observer {
    public final int mode;
    public final SplashFragment fragment;

    public SplashObserver(SplashFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                Resource resource = (Resource) obj;
                Objects.requireNonNull(fragment);
                // The resource must not be null. A LOADING status matches neither branch, so
                // nothing happens until SUCCESS or ERROR arrives.
                if (resource.status == Status.SUCCESS) {
                    if (resource.data != null && ((UserSessionInfo) resource.data).getUserSessionInfo() != null && ((UserSessionInfo) resource.data).getUserSessionInfo().getAuthToken() != null) {
                        fragment.subscriptionState.authToken = ((UserSessionInfo) resource.data).getUserSessionInfo().getAuthToken();
                        fragment.subscriptionState.userId = ((UserSessionInfo) resource.data).getUserSessionInfo().getId();
                        fragment.subscriptionState.sharedDevice = ((UserSessionInfo) resource.data).getUserSessionInfo().isSharedDevice();
                        // Offline, or without a context, the session fields are kept but no
                        // profile or user details are fetched before going to main.
                        if (fragment.getContext() == null || !NetworkMonitor.isNetworkConnected(fragment.getContext())) {
                            fragment.navigateToMain(false);
                        } else {
                            // Both lookups are observed with the view lifecycle, so results stop
                            // arriving once the fragment's view is destroyed. The details result
                            // comes back to this class in mode 2.
                            fragment.accountSettingsViewModel.profileRepository.getUserProfileLiveData(fragment.subscriptionState.authToken, "IS_ACCOUNT_PROFILE", false).observe(fragment.getViewLifecycleOwner(), new ProfileObserver(fragment));
                            fragment.loginViewModel.accountRepository.getUserDetails(fragment.subscriptionState.authToken).observe(fragment.getViewLifecycleOwner(), new SplashObserver(fragment, 2));
                        }
                    } else {
                        fragment.scheduleNavigation();
                    }
                } else if (resource.status == Status.ERROR) {
                    fragment.scheduleNavigation();
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(fragment);
                if (bool != null) {
                    // A false flag removes the stored session, but the notification check below
                    // still runs.
                    if (!bool.booleanValue()) {
                        fragment.loginViewModel.accountRepository.deleteUserSessionInfo();
                    }
                    boolean notificationsEnabled = true;
                    // Below API 33 notifications count as enabled, so those devices go straight to
                    // setupViewModels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationsEnabled = NotificationManagerCompat.from(fragment.requireActivity()).areNotificationsEnabled();
                    }
                    // Once returnedFromPermissionSettings is true, start-up continues to
                    // setupViewModels even if notifications stay disabled.
                    if (!notificationsEnabled && !fragment.returnedFromPermissionSettings) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            boolean shouldShowRequestPermissionRationale = fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                            // A true rationale is stored so the next check skips the prompt, and a
                            // dialog explains the request. A false rationale asks the system for
                            // the permission with request code 10101. Neither branch calls
                            // setupViewModels here.
                            fragment.returnedFromPermissionSettings = shouldShowRequestPermissionRationale;
                            if (!shouldShowRequestPermissionRationale) {
                                fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 10101);
                            } else {
                                fragment.showSplashScreenWhileLoading();
                                LoadingDialog.showConfirmDialog(fragment.requireActivity(), fragment.getResources().getString(R.string.request_notification_permission_message), new AppSettingsClickListener(fragment), new NotificationDeniedListener(fragment));
                            }
                            AppLogger.tree.log("checkNotificationPermission: kato post notif rationale = " + shouldShowRequestPermissionRationale, new Object[0]);
                            return;
                        }
                        return;
                    }
                    fragment.setupViewModels();
                    return;
                }
                return;
            default:
                UserDetails userDetails = (UserDetails) obj;
                Objects.requireNonNull(fragment);
                if (userDetails != null) {
                    // Any code at or below 299 takes this path, for example 200 or 204.
                    if (userDetails.getCode() == 200 || userDetails.getCode() <= 299) {
                        fragment.userPreferences.editor.delegate.putString("prefs.email", userDetails.getEmail());
                        fragment.userPreferences.editor.commit();
                        fragment.userPreferences.editor.delegate.putString("prefs.name", userDetails.getName());
                        fragment.userPreferences.editor.commit();
                        fragment.userPreferences.editor.delegate.putString("prefs.id", userDetails.getUUId());
                        fragment.userPreferences.editor.commit();
                        // The prefs.crm_subscribed flag is written once, so later launches skip
                        // this block.
                        if (!fragment.userPreferences.sharedPreferences.getBoolean("prefs.crm_subscribed", false)) {
                            EventTracker instance = EventTracker.getInstance();
                            String email = userDetails.getEmail();
                            Objects.requireNonNull(instance);
                            fragment.userPreferences.editor.delegate.putBoolean("prefs.crm_subscribed", true);
                            fragment.userPreferences.editor.commit();
                        }
                        fragment.subscriptionState.email = userDetails.getEmail();
                        fragment.subscriptionState.deviceId = userDetails.getName();
                        fragment.navigateToMain(false);
                        return;
                    } else if (userDetails.getCode() < 401 || userDetails.getCode() >= 500) {
                        fragment.navigateToMain(true);
                        return;
                    } else {
                        fragment.scheduleNavigation();
                        return;
                    }
                } else {
                    fragment.scheduleNavigation();
                    return;
                }
        }
    }
}
