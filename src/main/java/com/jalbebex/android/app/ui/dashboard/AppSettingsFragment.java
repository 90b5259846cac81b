/*
 * Backs the app settings screen: the toggle callbacks write into an activity-scoped
 * ProfileSettingsViewModel, and some of them also into SubscriptionState. Most toggles also mark
 * the view model as processing. onStart fetches the user session, and its one-shot observer stores
 * the auth token and subscribes to consent features and the account profile. onStop turns pending
 * changes into BackgroundJobIntentService jobs: a marketing consent update when consentChanged is
 * set, and an account profile update when the view model is processing. The profile update encodes
 * each boolean setting as a string flag.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.AppSettingsProfileObserver;
import app.accounts.StubFragment;
import app.di.SyncMarker;

import app.config.LoadingDialog;
import app.config.ClearCacheTask;
import app.config.SubscriptionState;

import app.norlera.sleep.ActionClickListener;

import logging.AppLogger;

import app.prefs.AppPreferences;
import app.prefs.UserPreferences;

import app.accounts.SettingsToggleListener;

import analytics.AnalyticsEvents;
import analytics.EventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.SettingsBinding;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class AppSettingsFragment extends StubFragment implements SettingsToggleListener, SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel sessionViewModel;
    public SettingsBinding binding;
    @Inject
    public AppPreferences sessionHelper;
    @Inject
    public UserPreferences preferences;
    @Inject
    public SubscriptionState accountSettings;
    @Inject
    public AnalyticsEvents analytics;
    public ProfileSettingsViewModel viewModel;
    /**
     * Set by onDone and cleared in onStop once the consent job has been queued.
     */
    public boolean consentChanged = false;


    /**
     * Unlike the other toggles, this one does not mark the view model as processing. The value
     * reaches the server only through the consent job in onStop, which also needs consentChanged
     * to be set by onDone.
     */
    @Override
    public void onFourthToggle(CompoundButton button, boolean isChecked) {
        viewModel.setPremiumMember(isChecked);
    }

    /**
     * Every toggle handler below sets processing to true, which is the signal onStop uses to send
     * the whole account profile.
     */
    @Override
    public void onSecondToggle(CompoundButton button, boolean isChecked) {
        viewModel.setNotificationsEnabled(isChecked);
        viewModel.setProcessing(true);
        accountSettings.isDirty = isChecked;
    }

    @Override
    public void onFirstToggle(CompoundButton button, boolean isChecked) {
        viewModel.setVibrateEnabled(isChecked);
        viewModel.setProcessing(true);
        accountSettings.isRefreshing = isChecked;
    }

    @Override
    public void onThirdToggle(CompoundButton button, boolean isChecked) {
        viewModel.setSoundEnabled(isChecked);
        viewModel.setProcessing(true);
        accountSettings.isVisible = isChecked;
    }

    @Override
    public void onCheckedStateChanged(boolean on) {
        accountSettings.isEnabled = on;
        viewModel.setPushEnabled(on);
        viewModel.setProcessing(true);
    }

    /**
     * The casts require the host activity to be a MainActivity, which is also a
     * FlavourBaseActivity. They hide the top and bottom bars and select the OTHERS tab.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS

        );
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_app_settings, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setNotificationsEnabled(true);

        ((MainActivity)requireActivity()).setSupportActionBar(binding.toolbar);
        // Both view models are scoped to the activity, so they keep their state across this
        // fragment's view recreations and are shared with other fragments of the same activity.
        setHasOptionsMenu(true);

        sessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileSettingsViewModel.class);
        binding.setUiState(this);
        binding.setViewModel(viewModel);

        // Set highlight.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // setForeground on a plain View needs API 23, so older devices get the labels without
            // the ripple.
            binding.labelOne.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            binding.labelFive.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setScreen(getActivity(), "App Settings");
    }

    @Override
    public void onStart() {
        // The bars are hidden again and the toolbar is reattached here, because returning from
        // another destination may not recreate the view.
        super.onStart();
        ((MainActivity)requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Location shows as enabled only when the permission is granted and the location service
        // is on; if either is missing it shows as disabled.
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        binding.toolbar.setTitle(getResources().getString(R.string.app_settings));

        if (!LoadingDialog.hasLocationPermission(getActivity()) || !LoadingDialog.isLocationServiceEnabled(getActivity())) {
            binding.setLocationEnabled(false);
        } else {
            binding.setLocationEnabled(true);
        }

        sessionViewModel.fetchUserSession().observe(getViewLifecycleOwner(), userSessionObserver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPlaybackToggled(boolean on) {
        accountSettings.setScheduleMode(on, true);
        viewModel.isConsentAccepted.setValue(on);
        viewModel.setProcessing(true);
    }

    /**
     * Handles only the first emitted session value, because it removes itself straight away. If
     * that value is not SUCCESS with session info, no consent or profile observers are attached
     * during this start.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> resource) {
            sessionViewModel.fetchUserSession().removeObserver(userSessionObserver);
            if (resource.status == Status.SUCCESS) {
                if (resource.data != null && resource.data.getUserSessionInfo() != null) {
                    // The auth token serves as the user id for the consent lookup and as the token
                    // for the profile request.
                    viewModel.userId = resource.data.getUserSessionInfo().getAuthToken();
                    viewModel.isLinked = true;

                    // Attach an observer to listen for changes including consent settings.
                    viewModel.accountRepository.getUserConsentFeatures(viewModel.userId)
                            .observe(getViewLifecycleOwner(), consentObserver);

                    // Get Account Settings Profile.
                    String authToken = resource.data.getUserSessionInfo().getAuthToken();
                    // Observed with the view lifecycle owner, so the profile observer is dropped
                    // when this fragment's view is destroyed.
                    viewModel.profileRepository.getUserProfileLiveData(authToken, "IS_ACCOUNT_PROFILE", false)
                            .observe(getViewLifecycleOwner(), new AppSettingsProfileObserver(AppSettingsFragment.this));
                }
            }
        }
    };

    @Override
    public void onDone() {
        consentChanged = true;
    }

    /**
     * navigate throws IllegalArgumentException when the current destination has no such action,
     * for example after a repeated tap has already left this screen. That case is only logged.
     */
    @Override
    public void onCancel() {
        try {
            ActionOnlyNavDirections action =
                    new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_dndFragment);
            NavHostFragment.findNavController(AppSettingsFragment.this).navigate(action);
        } catch(IllegalArgumentException e) {
            AppLogger.instance.w("Multiple navigation attempts handled for DND. %s", e.getMessage());
        }
    }

    /**
     * Only a SUCCESS response is handled. Each feature named UNO_Marketing, matched without regard
     * to case, sets the premium flag, so if there are several matches the last one wins. A SUCCESS
     * with no data clears the flag.
     */
    public Observer<Resource<Features[]>> consentObserver = new Observer<Resource<Features[]>>() {
        @Override
        public void onChanged(Resource<Features[]> response) {
            if(response != null && response.status == Status.SUCCESS) {
                if(response.data != null) {
                    Features[] features = response.data;
                    for(int i=0; i<features.length;i++){
                        if (features[i].getFeature() != null && features[i].getFeature().compareToIgnoreCase("UNO_Marketing") == 0) {
                            if(features[i].isConsent()) {
                                EventTracker.getInstance().trackStayInTouch(true);
                                viewModel.setPremiumMember(true);
                            } else {
                                EventTracker.getInstance().trackStayInTouch(false);
                                viewModel.setPremiumMember(false);
                            }
                        }
                    }
                } else {
                    viewModel.setPremiumMember(false);
                }
            }
        }

    };

    @Override
    public void onApply() {
        ClearCacheTask preferencesResetTask;
        // The stored name under prefs.name is handed to ClearCacheTask, which runs asynchronously
        // through execute.
        String name = preferences.sharedPreferences.getString("prefs.name", "");
        preferencesResetTask = new ClearCacheTask(requireContext(), name);
        preferencesResetTask.execute();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStop() {
        super.onStop();

        // The consent is sent only if a premium value has already been loaded or toggled;
        // otherwise the flag stays set for a later stop.
        if (consentChanged && viewModel.isPremiumMember.getValue() != null) {
            Features[] features = new Features[1];
            features[0] = new Features();
            features[0].setFeature("UNO_Marketing");
            features[0].setConsent(viewModel.isPremium());
            // The flag is cleared before the job is queued, so a later stop does not send the same
            // consent again unless onDone runs again.
            consentChanged = false;
            EventTracker.getInstance().trackStayInTouch(viewModel.isPremium());
            Intent serviceIntent = new Intent(getContext(),
                    BackgroundJobIntentService.class);
            serviceIntent.setAction("BackgroundJobIntentService.job_update_consent");
            serviceIntent.putExtra(
                    "BackgroundJobIntentService.extra_account_consent", features);
            BackgroundJobIntentService.enqueue(getContext(),
                    serviceIntent);
        }

        // Clearing processing first means a batch of toggle changes is sent once. If no profile
        // response has been loaded, the flag is still cleared and nothing is sent.
        if (viewModel.isProcessingNow()) {
            viewModel.setProcessing(false);
            ProfileRegistrationResponse response = viewModel.getProfileResponse();

            RegisterProfile registerProfile = new RegisterProfile();

            if(response != null) {
                HashMap<String, String> profileSettings = response.getProfileSettings();
                // Settings that were loaded earlier are kept, and only the five keys below are
                // overwritten or added.
                if(profileSettings == null) {
                    profileSettings = new HashMap<>();
                }

            /* Update profile properties */
                profileSettings.put("account_settings_temperature", viewModel.isConsentGiven()
                        ? "1" : "0");
                // Time format uses "1" for true and "2" for false, while the other keys use "1"
                // and "0". A LiveData that is missing or has no value counts as true, so it writes
                // "1".
                profileSettings.put("account_settings_bg_monitoring", viewModel.getNotificationsEnabled()
                        ? "1" : "0");
                LiveData<Boolean> timeFormat = viewModel.isPushEnabled;
                profileSettings.put("account_settings_event_time_format",
                        (timeFormat != null && timeFormat.getValue() != null
                        ? timeFormat.getValue() : Boolean.TRUE)
                        ? "1" : "2");
                LiveData<Boolean> pipMode = viewModel.isSoundEnabled;
                profileSettings.put("account_settings_pip_mode",
                        (pipMode != null && pipMode.getValue() != null
                        ? pipMode.getValue() : Boolean.TRUE)
                        ? "1" : "0");
                LiveData<Boolean> shutterSound = viewModel.isVibrateEnabled;
                profileSettings.put("account_settings_shutter_sound",
                        (shutterSound != null && shutterSound.getValue() != null
                        ? shutterSound.getValue() : Boolean.TRUE)
                        ? "1" : "0");

                // The same map goes into the outgoing request and the cached response, so the view
                // model reflects the values just sent.
                registerProfile.setProfileSettings(profileSettings);
                response.setProfileSettings(profileSettings);
                viewModel.profileResponse.setValue(response);

            /* Convert profile response into post profile request object and send it to cloud  */
                if(getContext()!=null) {
                    Intent serviceIntent = new Intent(getContext(),
                            BackgroundJobIntentService.class);
                    serviceIntent.setAction("BackgroundJobIntentService.job_update_account_profile");
                    serviceIntent.putExtra(
                            "BackgroundJobIntentService.update_account_profile", registerProfile);
                    serviceIntent.putExtra(
                            "BackgroundJobIntentService.extra_profile_settings_id", response.getID());

                    BackgroundJobIntentService.enqueue(getContext(),
                            serviceIntent);

                    // The location-shared flag is set only after the profile job has been queued.
                    viewModel.setLocationShared(true);
                }
            }
        }
    }
}
