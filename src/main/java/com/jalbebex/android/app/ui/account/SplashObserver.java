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

/**
 * One observer class for three LiveData streams, with mode choosing the branch: 0 handles the
 * stored session, 1 a Boolean check, and any other value the user details reply.
 */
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
                SplashFragment splashFragment = this.fragment;
                Resource resource = (Resource) obj;
                Objects.requireNonNull(splashFragment);
                // Statuses other than SUCCESS and ERROR, such as loading, fall through without
                // navigating, so the fragment waits for the next emission.
                if (resource.status == Status.SUCCESS) {
                    // A session is usable only when the data, the inner session info and its auth
                    // token are all non-null. Anything missing sends the user to login.
                    if (resource.data != null && ((UserSessionInfo) resource.data).getUserSessionInfo() != null && ((UserSessionInfo) resource.data).getUserSessionInfo().getAuthToken() != null) {
                        splashFragment.subscriptionState.authToken = ((UserSessionInfo) resource.data).getUserSessionInfo().getAuthToken();
                        splashFragment.subscriptionState.userId = ((UserSessionInfo) resource.data).getUserSessionInfo().getId();
                        splashFragment.subscriptionState.sharedDevice = ((UserSessionInfo) resource.data).getUserSessionInfo().isSharedDevice();
                        // With no context or no network, home opens at once on the stored session,
                        // and neither the profile nor the user details are fetched.
                        if (splashFragment.getContext() == null || !NetworkMonitor.isNetworkConnected(splashFragment.getContext())) {
                            splashFragment.navigateToMain(false);
                        } else {
                            // Both requests observe with the view lifecycle, so they stop when the
                            // view is destroyed. Navigation waits for the details reply in mode 2,
                            // not the profile reply.
                            splashFragment.accountSettingsViewModel.profileRepository.getUserProfileLiveData(splashFragment.subscriptionState.authToken, "IS_ACCOUNT_PROFILE", false).observe(splashFragment.getViewLifecycleOwner(), new ProfileObserver(splashFragment));
                            splashFragment.loginViewModel.accountRepository.getUserDetails(splashFragment.subscriptionState.authToken).observe(splashFragment.getViewLifecycleOwner(), new SplashObserver(splashFragment, 2));
                        }
                    } else {
                        splashFragment.scheduleNavigation();
                    }
                } else if (resource.status == Status.ERROR) {
                    splashFragment.scheduleNavigation();
                }
                return;
            case 1:
                SplashFragment splashFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(splashFragment2);
                // A null Boolean is ignored and nothing happens.
                if (bool != null) {
                    // False clears the stored session info, but the notification check still runs
                    // afterwards.
                    if (!bool.booleanValue()) {
                        splashFragment2.loginViewModel.accountRepository.deleteUserSessionInfo();
                    }
                    // Below API 33 notifications count as enabled, so the flow goes straight on.
                    boolean notificationsEnabled = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationsEnabled = NotificationManagerCompat.from(splashFragment2.requireActivity()).areNotificationsEnabled();
                    }
                    // Once the rationale flag is true, later emissions skip the prompt and
                    // continue.
                    if (!notificationsEnabled && !splashFragment2.returnedFromPermissionSettings) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            boolean shouldShowRequestPermissionRationale = splashFragment2.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                            // The flag becomes true only on the rationale-dialog path. When the
                            // system permission request is made instead, it stays false.
                            splashFragment2.returnedFromPermissionSettings = shouldShowRequestPermissionRationale;
                            if (!shouldShowRequestPermissionRationale) {
                                splashFragment2.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 10101);
                            } else {
                                splashFragment2.showSplashScreenWhileLoading();
                                LoadingDialog.showConfirmDialog(splashFragment2.requireActivity(), splashFragment2.getResources().getString(R.string.request_notification_permission_message), new AppSettingsClickListener(splashFragment2), new NotificationDeniedListener(splashFragment2));
                            }
                            AppLogger.tree.log("checkNotificationPermission: kato post notif rationale = " + shouldShowRequestPermissionRationale, new Object[0]);
                            return;
                        }
                        return;
                    }
                    splashFragment2.setupViewModels();
                    return;
                }
                return;
            default:
                SplashFragment splashFragment3 = this.fragment;
                UserDetails userDetails = (UserDetails) obj;
                Objects.requireNonNull(splashFragment3);
                if (userDetails != null) {
                    // Any code of 299 or less is taken as success.
                    if (userDetails.getCode() == 200 || userDetails.getCode() <= 299) {
                        splashFragment3.userPreferences.editor.delegate.putString("prefs.email", userDetails.getEmail());
                        // Each put is committed on its own, so a failed commit part way leaves the
                        // earlier keys already written.
                        splashFragment3.userPreferences.editor.commit();
                        splashFragment3.userPreferences.editor.delegate.putString("prefs.name", userDetails.getName());
                        splashFragment3.userPreferences.editor.commit();
                        splashFragment3.userPreferences.editor.delegate.putString("prefs.id", userDetails.getUUId());
                        splashFragment3.userPreferences.editor.commit();
                        // Setting the flag below means this block runs at most once for the stored
                        // preferences.
                        if (!splashFragment3.userPreferences.sharedPreferences.getBoolean("prefs.crm_subscribed", false)) {
                            EventTracker instance = EventTracker.getInstance();
                            String email = userDetails.getEmail();
                            Objects.requireNonNull(instance);
                            splashFragment3.userPreferences.editor.delegate.putBoolean("prefs.crm_subscribed", true);
                            splashFragment3.userPreferences.editor.commit();
                        }
                        splashFragment3.subscriptionState.email = userDetails.getEmail();
                        splashFragment3.subscriptionState.deviceId = userDetails.getName();
                        splashFragment3.navigateToMain(false);
                        return;
                    } else if (userDetails.getCode() < 401 || userDetails.getCode() >= 500) {
                        splashFragment3.navigateToMain(true);
                        return;
                    } else {
                        splashFragment3.scheduleNavigation();
                        return;
                    }
                } else {
                    // A missing details reply is handled like a rejected session.
                    splashFragment3.scheduleNavigation();
                    return;
                }
        }
    }
}
