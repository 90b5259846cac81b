/*
 * Shared base for an account-settings fragment that lists the user's own devices and sends a
 * tapped device either to its team-member screens or to a subscription promotion dialog. onCreate
 * builds a Google sign-in client. onActivityCreated gets activity-scoped ViewModels, binds the
 * adapter and the formatted email, and filters the ViewModel's device list into devices.
 * updatePrenatalState sets three prenatal flags and then calls updateDeviceList, which gives
 * devices to the adapter and shows or hides the billing view. Subclasses supply the binding
 * through getBinding; onActivityCreated and onStart use it without a null check, so it must exist
 * by then.
 */
package app.accounts;

import android.accounts.Account;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.android.app.ui.norlera.util.PumpingTracker;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import app.assistant.SpeechAssistantHelper;
import app.midenix.ProfileViewModel;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.databinding.DeviceTrialChecker;
import app.databinding.FragmentAccountSettingsBinding;
import app.navigation.BaseFragment;
import app.plan.FreeTrialDialogHelper;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.sleep2.SleepDeviceViewModel;
import app.tasks.TaskRunnable;
import app.ui.adapter.DeviceDisplayAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public abstract class BaseDeviceListFragment extends BaseFragment implements DeviceActionCallbacks {
    public SleepDeviceViewModel eventViewModel;
    public MedicationReminderViewModel medicationReminderViewModel;
    public DeviceManagementViewModel deviceListViewModel;
    public DeviceDisplayAdapter deviceAdapter;
    public GoogleSignInClient signInClient;
    public ProfileViewModel dashboardViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public BleConnectionWrapper bleConnection;
    @Inject
    public ThermometerNotificationScheduler thermometerNotificationScheduler;
    @Inject
    public AppPreferences appPreferences;
    public ProfileSettingsViewModel prenatalViewModel;
    /**
     * Weeks index found by updatePrenatalState. It keeps its last value (initially 0) when no
     * pregnancy profile is present.
     */
    public int gestationWeeks = 0;
    /**
     * The devices that pass the filter in onActivityCreated. updateDeviceList hands this same list
     * object to the adapter, so later changes here show up there too.
     */
    public List<Device> devices = new ArrayList<>();
    @Inject
    public AppExecutors appExecutors;
    public ShareViewModel deviceShareViewModel;
    @Inject
    public SubscriptionDao subscriptionDao;

    /**
     * Supplied by the subclass. updateDeviceList tolerates null, but onActivityCreated and onStart
     * dereference the result directly.
     */
    public abstract FragmentAccountSettingsBinding getBinding();

    @Inject
    public UserPreferences analyticsTracker;

    @Override
    public void onDeviceSelected(Device device) {
        showDeviceOptions(device);
    }

    @Inject
    public SpeechAssistantHelper assistantHelper;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The default sign-in options with this app's server client id (an id token) and the email scope.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id)).requestEmail().build();
        FragmentActivity activity = requireActivity();
        this.signInClient = GoogleSignIn.getClient(activity, options);
    }

    /**
     * Opens the launch activity with two boolean extras set to true. They ask it to show the
     * add-profile screen and a congratulations dialog.
     */
    public void openNorleRaAddProfile() {
        Intent intent = new Intent(requireContext(), NorleRaLaunchActivity.class);
        intent.putExtra("show_add_baby_prof_frag", true);
        intent.putExtra("show_congratulations_dialog", true);
        startActivity(intent);
    }

    /**
     * Routes a tapped device. A device with at least one permission entry goes to the team-members
     * list. Otherwise one of three promotion-dialog bundles is built, or, for a non-freemium plan
     * with an active trial or an online owner, the add-team-member screen opens. All promotion
     * bundles carry source "sharing" and the device's registration id and firmware version.
     */
    public void showDeviceOptions(Device device) {
        DeviceList.DeviceData deviceData = device.getDeviceData();
        device.getSubscriptionPlanInfo();
        // The share ViewModel is activity-scoped, so the screens navigated to below can read this
        // device from it.
        this.deviceShareViewModel.device = device;
        // An empty permissions list is handled the same way as a null one.
        if (deviceData.getPermissions() == null || deviceData.getPermissions().size() <= 0) {
            // Case 1: the account trial is active and the plan is freemium. The promotion type
            // then depends on the device's own free-trial state.
            if (this.mUserProperty.planInfo.trialActive && FreeTrialDialogHelper.isFreemium(deviceData.getPlanId())) {
                NavController findNavController = Navigation.findNavController(getView());
                Bundle bundle = new Bundle();
                bundle.putString("device_registration_id", deviceData.getRegistrationId());
                bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                bundle.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
                // A quota of zero or less, or a per-device trial whose status is "expired", gives
                // promotion type 16 with no free-plan offer. For example, quota 2 with trial
                // status "active" gives type 13 plus the remaining trial days.
                if (deviceData.getFreeTrialQuota() <= 0 || (deviceData.getDeviceFreeTrial() != null && DeviceTrialChecker.isTrialStatus(deviceData, "expired"))) {
                    bundle.putBoolean("is_free_plan_promotion", false);
                    bundle.putInt("plan_promotion_type", 16);
                } else {
                    bundle.putBoolean("is_free_plan_promotion", true);
                    bundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                    bundle.putInt("plan_promotion_type", 13);
                }
                bundle.putString("source", "sharing");
                findNavController.navigate(R.id.subscription_promo_dialog, bundle);
            } else if (FreeTrialDialogHelper.isFreemium(deviceData.getPlanId())) {
                NavController findNavController2 = Navigation.findNavController(getView());
                Bundle bundle2 = new Bundle();
                bundle2.putString("device_registration_id", deviceData.getRegistrationId());
                bundle2.putString("device_fw_version", deviceData.getFirmwareVersion());
                bundle2.putBoolean("is_free_plan_promotion", false);
                bundle2.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
                if (this.mUserProperty.planInfo.planCount > 0) {
                    bundle2.putInt("plan_promotion_type", 14);
                } else {
                    bundle2.putInt("plan_promotion_type", 15);
                }
                bundle2.putString("source", "sharing");
                findNavController2.navigate(R.id.subscription_promo_dialog, bundle2);
            } else {
                SubscriptionState subscriptionState = this.mUserProperty;
                // Case 3: non-freemium plan. With an active trial or an online owner, sharing goes
                // ahead; otherwise the type-15 promotion dialog is shown.
                if (subscriptionState.planInfo.trialActive || subscriptionState.isOwnerOnline()) {
                    ShareViewModel accountShareViewModel = this.deviceShareViewModel;
                    accountShareViewModel.device = device;
                    accountShareViewModel.reset();
                    // fromDeviceFlow is set after reset() so that it ends up false whatever
                    // reset() did.
                    this.deviceShareViewModel.fromDeviceFlow = false;
                    ActionOnlyNavDirections actionShowAddTeamMemberFragment = new ActionOnlyNavDirections(R.id.showAddTeamMemberFragment);
                    NavHostFragment.findNavController(this).navigate(actionShowAddTeamMemberFragment);
                    return;
                }
                NavController findNavController3 = Navigation.findNavController(getView());
                Bundle bundle3 = new Bundle();
                bundle3.putString("device_registration_id", deviceData.getRegistrationId());
                bundle3.putString("device_fw_version", deviceData.getFirmwareVersion());
                bundle3.putBoolean("is_free_plan_promotion", false);
                bundle3.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
                bundle3.putInt("plan_promotion_type", 15);
                bundle3.putString("source", "sharing");
                findNavController3.navigate(R.id.subscription_promo_dialog, bundle3);
            }
        } else {
            ActionOnlyNavDirections actionShowTeamMembersFragment = new ActionOnlyNavDirections(R.id.showTeaMembersFragment);
            NavHostFragment.findNavController(this).navigate(actionShowTeamMembersFragment);
        }
    }

    /**
     * Must run after onActivityCreated, because it uses prenatalViewModel. It finishes by
     * refreshing the device list on both paths.
     */
    public void updatePrenatalState() {
        MotherProfile motherProfile = this.pregnancyProfile;
        if (motherProfile != null) {
            // Current time is passed in epoch seconds; the int cast holds for timestamps before
            // 2038.
            this.gestationWeeks = PrenatalUtils.findWeekIndex(motherProfile.monthlyFacts, (int) (System.currentTimeMillis() / 1000));
            boolean z = this.pregnancyProfile.drinks;
        }
        // The cast requires the host activity to be a FlavourBaseActivity. If the host is not a
        // prenatal fragment, or the stored profile flag is true, all three flags are cleared.
        if (!((FlavourBaseActivity) requireActivity()).isPrenatalfragment() || this.analyticsTracker.prefs.getBoolean("prefs.user.roo_baby_profile", false)) {
            this.prenatalViewModel.isSubmitting.setValue(false);
            this.prenatalViewModel.isAvailable.setValue(false);
            this.prenatalViewModel.isRefreshing.setValue(false);
            updateDeviceList();
            return;
        }
        // isSubmitting becomes true only from week 32 onward. For example, 33 gives true and 31
        // gives false.
        this.prenatalViewModel.isSubmitting.setValue(Boolean.valueOf(this.gestationWeeks >= 32));
        this.prenatalViewModel.isAvailable.setValue(false);
        this.prenatalViewModel.isRefreshing.setValue(false);
        updateDeviceList();
    }

    /**
     * Must run after onActivityCreated has created deviceAdapter. The billing view is visible only
     * while at least one device is listed.
     */
    public void updateDeviceList() {
        if (this.devices.size() > 0) {
            // The cast only works while devices is an ArrayList, as its initializer makes it.
            this.deviceAdapter.items = (ArrayList) this.devices;
            if (getBinding() != null) {
                getBinding().billingView.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty list gets a fresh adapter list rather than the shared one.
            this.deviceAdapter.items = new ArrayList<>();
            if (getBinding() != null) {
                getBinding().billingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Every ViewModel is scoped to the activity, so other fragments of the same activity share
        // these instances and their data.
        this.dashboardViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(ProfileViewModel.class);
        this.prenatalViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(ProfileSettingsViewModel.class);
        this.eventViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(SleepDeviceViewModel.class);
        this.medicationReminderViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(MedicationReminderViewModel.class);
        this.deviceShareViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(ShareViewModel.class);
        this.deviceListViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(DeviceManagementViewModel.class);
        // The adapter must exist before it is bound. This fragment acts as its
        // DeviceActionCallbacks.
        this.deviceAdapter = new DeviceDisplayAdapter(requireContext(), this);
        getBinding().setDeviceSettings(this.deviceAdapter);
        FragmentAccountSettingsBinding binding = getBinding();
        String email = this.mUserProperty.planInfo.email;
        String[] strArr = PermissionUtils.permissions;
        // Capitalises the first character and lowercases the rest, so "aBC" becomes "Abc". An
        // empty, non-null email would make substring(0, 1) throw.
        binding.setEmailAddress(email != null ? email.substring(0, 1).toUpperCase() + email.substring(1).toLowerCase() : null);
        // The visibility flag comes straight from the account's isDeviceReady value.
        getBinding().setVisibleFlag(this.mUserProperty.isDeviceReady);
        List<Device> deviceListValue = this.deviceListViewModel.getDeviceListValue();
        // devices is rebuilt only when the ViewModel holds a non-empty list. Otherwise the
        // previous contents stay.
        if (deviceListValue != null && deviceListValue.size() > 0) {
            this.devices.clear();
            for (Device device : deviceListValue) {
                // Shared devices are skipped, as are ids whose characters at index 2 to 5 equal
                // "0089". This needs registration ids of at least six characters, or substring
                // throws.
                if (!device.getDeviceData().isSharedDevice() && !"0089".equals(device.getDeviceData().getRegistrationId().substring(2, 6))) {
                    // A device is kept only if its registration id starts with one of the
                    // comma-separated prefixes "01" or "07". For example, an id beginning "07" is
                    // added and one beginning "05" is not.
                    List<String> list = Arrays.asList("01,07".split(","));
                    boolean z = false;
                    Iterator<String> it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (device.getDeviceData().getRegistrationId().startsWith(it.next())) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (z) {
                        this.devices.add(device);
                    }
                }
            }
        }
        // Posted to the main-thread executor with the raw, unfiltered list, so it runs after this
        // method returns.
        this.appExecutors.mainThreadExecutor.execute(new TaskRunnable(this, deviceListValue));
        // Bound to the view lifecycle, so the observer is removed automatically when the view is
        // destroyed.
        this.deviceListViewModel.fallbackDeviceList.observe(getViewLifecycleOwner(), new ListRefreshObserver(this));
    }

    @Inject
    public NorleRaUtils norleRaUtil;
    @Inject
    public FeedingTracker norleRaFormatter;
    @Inject
    public PumpingTracker norleRaPrefs;

    @Override
    public void onStart() {
        super.onStart();
        // View.setForeground is only available from API 23 (M), so older devices keep these views
        // without the ripple foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding().changePassword.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().accountUserNameLabel.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().dividerHeaderBottom.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().disconnectDivider.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().accountSubscriptionDivider.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().cloudSettingTopDivider.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().addMultipleCameraDesc.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().accountBillingIcon.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
        }
    }

    @Inject
    public MotherProfile pregnancyProfile;

}
