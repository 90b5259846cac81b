/*
 * Base bottom dialog for the subscription screens that either starts a device free trial or sends
 * the user on to the plans or manage page. It is registered on the default EventBus from onCreate
 * to onDestroy and closes itself when one event type arrives. onStart styles the window, closes
 * the dialog when subscription purchase is disabled, and recomputes isPlanFlow. Every action below
 * reads isPlanFlow to choose between opening the plans screen and calling the backend directly.
 * Subclasses supply setProgressVisible, and the trial methods read viewModel without a null check,
 * so it must be assigned before they run.
 */
package subscription;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.accounts.DeviceManagementViewModel;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.di.SyncMarker;
import app.event.DeviceEventStore;
import app.event.EventAdapterCallbacks;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import analytics.AnalyticsEvents;
import analytics.EventTracker;
import app.support2.AnalyticsEvent;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePlanDialogFragment extends DialogFragment implements SyncMarker {
    @Inject
    public AppExecutors tracker;
    @Inject
    public EventAdapterCallbacks navigator;
    @Inject
    public UserPreferences bindingRepository;
    @Inject
    public BackupPreferences userRepository;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SubscriptionState account;
    @Inject
    public RemoteConfigReader preferences;
    /**
     * Not injected; must be set before observeFreeTrial, activateFreeTrial or
     * startFreeTrialCampaign run, since each dereferences it directly.
     */
    public DeviceManagementViewModel viewModel;
    public boolean isYearly = true;
    /**
     * When null, activateFreeTrial skips the backend call and takes its navigate-only fallback
     * branch.
     */
    public String deviceRegistrationId = null;
    /**
     * Passed unchanged to logFreeTrialOpt on both success and failure; deviceName below is handled
     * the same way and either may be null.
     */
    public String promoCode = null;
    public String deviceName = null;
    @Inject
    public SubscriptionDao subscriptionDao;
    @Inject
    public DevicePreferences deviceRepository;
    @Inject
    public AnalyticsEvents planRepository;
    public int selectedPlanType;
    /**
     * Forwarded to the analytics log and the trial tracker only; no decision in this class depends
     * on it.
     */
    public int freeTrialDays;

    public boolean isPendingClose;
    public DeviceEventStore flowState;
    public ArrayList<DeviceList.DeviceData> devices = null;
    /**
     * Starts true, but onStart overwrites it each time the dialog starts, so the plans-screen
     * route is taken only if an action runs before the first onStart.
     */
    public boolean isPlanFlow = true;


    /**
     * Sets accountId and forceRefresh on the view model before subscribing, so observeDeviceList
     * sees the new values. The observer is tied to getViewLifecycleOwner, which throws
     * IllegalStateException when the fragment has no view, so a network callback that arrives
     * after the view is gone fails here.
     */
    public static void observeFreeTrial(BasePlanDialogFragment fragment, String deviceRegistrationId) {
        fragment.viewModel.accountId = fragment.account.accountId;
        fragment.viewModel.forceRefresh = true;
        fragment.viewModel.observeDeviceList().observe(fragment.getViewLifecycleOwner(), new PlanDevicesObserver(fragment, deviceRegistrationId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle);
        // The isRegistered guard matters because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering only here means events keep arriving while the dialog is stopped or its
        // view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN delivery puts the call on the UI thread, and dismissAllowingStateLoss lets the close go
     * through even after the fragment's state has been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnalyticsEvent uiEvent) {
        if (uiEvent.eventType == 4112) {
            dismissAllowingStateLoss();
        }
    }

    public boolean isLandscape() {

        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            if (display.getWidth() < display.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a registration id and showSuccessMessage true it shows progress and then either opens
     * the plans screen or applies the trial through the API. Otherwise it closes the dialog,
     * records a plan-page view and navigates away. The API callbacks run after an asynchronous
     * request, so getActivity may be null by then and is checked before each snackbar.
     */
    public void activateFreeTrial(boolean showSuccessMessage) {
        if (deviceRegistrationId != null && showSuccessMessage) {
            setProgressVisible(true);
            if (isPlanFlow) {
                final NavController navController = NavHostFragment.findNavController(this);
                navController.navigate(R.id.viewPlansFragment);
            } else {
                // enqueue runs the request off the caller's thread; on Android Retrofit delivers
                // both callbacks on the main thread, so the UI calls inside them are made there.
                viewModel.applyFreeTrial(account.accountId, deviceRegistrationId).enqueue(new Callback<DeviceFreeTrialDetailsResponse>() {
                    @Override
                    public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
                        // Failure order is dismiss, hide progress, failure snackbar, then log the
                        // attempt with 0 as the last argument; the success path logs the same
                        // fields with 1.
                        dismiss();
                        setProgressVisible(false);
                        if (getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), R.string.free_trial_activation_failure_msg, Toast.LENGTH_SHORT);
                        }
                        planRepository.logFreeTrialOpt(PermissionUtils.getModelId(deviceRegistrationId), deviceName, freeTrialDays, PermissionUtils.getDeviceType(deviceRegistrationId),
                                promoCode, 0);

                    }

                    @Override
                    public void onResponse(Call<DeviceFreeTrialDetailsResponse> call, Response<DeviceFreeTrialDetailsResponse> response) {
                        // isSuccessful is true only for HTTP 2xx codes, so a 400 or 500 takes the
                        // else branch and is handled exactly like a network failure.
                        if (response.isSuccessful()) {

                            // Unlike both failure branches, success neither dismisses nor hides
                            // progress; the device list observer started here receives the
                            // refreshed list.
                            observeFreeTrial(BasePlanDialogFragment.this, deviceRegistrationId);

                            PermissionUtils.setFreeTrialActivated(getContext(), PermissionUtils.getDeviceType(deviceRegistrationId), true);

                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), R.string.free_trial_success_message, Toast.LENGTH_SHORT);
                            }
                            EventTracker.getInstance().trackFreeTrial(PermissionUtils.getModelId(deviceRegistrationId), PermissionUtils.getDeviceType(deviceRegistrationId), freeTrialDays, PermissionUtils.getCurrentTimestamp(), deviceRegistrationId);
                            planRepository.logFreeTrialOpt(PermissionUtils.getModelId(deviceRegistrationId), deviceName, freeTrialDays, PermissionUtils.getDeviceType(deviceRegistrationId), promoCode,
                                    1);
                        } else {
                            dismiss();
                            setProgressVisible(false);
                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), R.string.free_trial_activation_failure_msg, Toast.LENGTH_SHORT);
                            }
                            planRepository.logFreeTrialOpt(PermissionUtils.getModelId(deviceRegistrationId), deviceName, freeTrialDays, PermissionUtils.getDeviceType(deviceRegistrationId), promoCode,
                                    0);
                        }
                    }
                });
            }
        } else {
            // Fallback when there is no device id or no success message is wanted. flowState is
            // dereferenced here without the null check that sendSupportEmail and skipActivation
            // make, so it must be set before this branch runs.
            dismiss();
            EventTracker.getInstance().trackPlanPage(account.getPlanName(), PermissionUtils.getCurrentTimestamp());
            flowState.navigated = true;
            NavController controller = NavHostFragment.findNavController(this);
            if (isPlanFlow) {
                controller.navigate(R.id.viewPlansFragment);
            } else {
                controller.navigate(R.id.managePageFragment);
            }
        }
    }

    /**
     * Same shape as activateFreeTrial, but it applies the campaign for account.deviceId, logs
     * nothing to planRepository, and has no branch that skips the request.
     */
    public void startFreeTrialCampaign() {
        setProgressVisible(true);
        if (isPlanFlow) {
            final NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(R.id.viewPlansFragment);
        } else {
            viewModel.repository.applyDeviceFreeTrialCampaigns(account.accountId, account.deviceId)
                    .enqueue(new Callback<DeviceFreeTrialDetailsResponse>() {
                        @Override
                        public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
                            dismiss();
                            setProgressVisible(false);
                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), R.string.free_trial_activation_failure_msg
                                        , Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onResponse(Call<DeviceFreeTrialDetailsResponse> call,
                                               Response<DeviceFreeTrialDetailsResponse> response) {
                            if (response.isSuccessful()) {
                                // Null is passed as the registration id for the observer, while
                                // the trial flag on the next line still derives its device type
                                // from the deviceRegistrationId field.
                                observeFreeTrial(BasePlanDialogFragment.this, null);
                                PermissionUtils.setFreeTrialActivated(getContext(), PermissionUtils.getDeviceType(deviceRegistrationId), true);
                                if (getActivity() != null) {
                                    SnackbarUtils.showSnackbar(getActivity(), R.string.free_trial_success_message, Toast.LENGTH_SHORT);
                                }
                            } else {
                                dismiss();
                                setProgressVisible(false);
                                if (getActivity() != null) {
                                    SnackbarUtils.showSnackbar(getActivity(), R.string.free_trial_activation_failure_msg, Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Called with true before each request or navigation and with false on every failure path;
     * implementers show or hide their own progress view.
     */
    public abstract void setProgressVisible(boolean visible);

    /**
     * Marks the flow as navigated, then opens an email chooser to the support mailbox. The subject
     * is the title_email format filled with the app name, a fixed version string and the name
     * stored under prefs.name, which is empty when absent; the body is the blank string resource.
     */
    public void sendSupportEmail() {
        if (flowState != null) {
            flowState.navigated = true;
        }
        Context context = requireContext();
        String string = bindingRepository.sharedPreferences.getString("prefs.name", "");
        String[] permissions = PermissionUtils.permissions;
        if (context != null) {
            String string2 = context.getResources().getString(R.string.blank);
            String string3 = String.format(context.getResources().getString(R.string.title_email), context.getResources().getString(R.string.app_name), "1.01.42", string);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SENDTO");
            // SENDTO with a bare mailto URI limits the chooser to email apps; the recipient
            // travels in EXTRA_EMAIL rather than in the URI.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@vendor.example"});
            intent.putExtra("android.intent.extra.SUBJECT", string3);
            intent.putExtra("android.intent.extra.TEXT", string2);
            // The body is set under both EXTRA_TEXT and a plain body key, so clients that read
            // either one receive it.
            intent.putExtra("body", string2);
            intent.addFlags(3);
            context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
            // startActivity can throw when no app handles the intent; the exception is only
            // printed and the user sees no message.
            try {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same navigation as the fallback branch of activateFreeTrial, but the dialog is not dismissed
     * and a null flowState is tolerated.
     */
    public void skipActivation() {
        if (flowState != null) {
            flowState.navigated = true;
        }
        EventTracker.getInstance().trackPlanPage(account.getPlanName(), PermissionUtils.getCurrentTimestamp());
        NavController controller = NavHostFragment.findNavController(this);
        if (isPlanFlow) {
            controller.navigate(R.id.viewPlansFragment);
        } else {
            controller.navigate(R.id.managePageFragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown, so its styling happens in onStart: a
        // transparent background, bottom gravity, full width and content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogUpDownAnimation;
            final WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            if (layoutParams != null) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(layoutParams);
            }
        }
        String[] permissions = PermissionUtils.permissions;
        // dismiss does not end onStart, so isPlanFlow is still refreshed for a dialog that is
        // already closing.
        if (!account.subscriptionPurchaseEnabled) {
            dismiss();
        }
        isPlanFlow = PermissionUtils.isPlanFlow(account, preferences);
    }

}
