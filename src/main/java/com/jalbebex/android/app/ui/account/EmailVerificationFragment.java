/*
 * Runs the email verification step after registration. onStart reads the navigation arguments and
 * pushes the email, the number and the registration id into EmailVerificationViewModel.
 * onViewCreated observes the validation and resend results through EmailVerificationObserver. When
 * mqttSetupObserver sees a successful MQTT setup, it records marketing consent and hands it to
 * BackgroundJobIntentService. It then saves or refreshes the profile and navigates to the welcome
 * screen once.
 */
package com.jalbebex.android.app.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.navigation.BaseFragment;
import app.config.PermissionUtils;
import app.databinding.ResendEmailBinding;
import app.di.SyncMarker;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import app.securestore.WrappedSharedPreferences;
import app.support2.LifecycleBoundValue;

import analytics.EventTracker;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import javax.inject.Inject;

public class EmailVerificationFragment extends BaseFragment implements SyncMarker {

    public String email;
    public String userName;
    public String userId;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public EmailVerificationViewModel viewModel;
    /**
     * Holds the binding against this fragment's lifecycle; onStart reaches the toolbar through
     * binder.value.
     */
    public LifecycleBoundValue<ResendEmailBinding> binder;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SecureSharedPreferences prefsProvider;

    @Inject
    public UserPreferences preferences;

    public MqttViewModel mqttViewModel;
    public long startTime;
    public boolean marketingConsent;
    /**
     * Filled from args.getPwd() and written into viewModel.username.
     */
    public String mobileNumber;
    /**
     * Guards the welcome navigation so it runs once per created view; onCreateView resets it.
     */
    public boolean hasNavigated = false;

    public boolean sessionStarted = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both view models are scoped to this fragment, so they are recreated along with it and
        // not shared with the activity.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EmailVerificationViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        ResendEmailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_verification, container, false);
        binder = new LifecycleBoundValue<>(this, binding);
        binding.setLifecycleOwner(this);
        binding.setResendHandler(viewModel);
        // The layout observes these LiveData objects directly, so the validation and resend states
        // are drawn by data binding.
        binding.setSessionLiveData(viewModel.validationResult);
        binding.setResendLiveData(viewModel.resendResult);
        // Starts in the loading state until the first validation or resend result arrives.
        viewModel.setLoading(true);
        hasNavigated = false;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        hubbleAnalyticsManager.setScreen(getActivity(), "EmailVerify");
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binder.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binder.value.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // Runs on every start, so returning to this screen reapplies the arguments and overwrites
        // login and username in the view model.
        EmailVerificationFragmentArgs args = EmailVerificationFragmentArgs.fromBundle(getArguments());
        String uniqueRegistrationId = args.getUniqueRegistrationId();
        email = args.getEmail();
        mobileNumber = args.getPwd();
        userName = args.getUsername();
        marketingConsent = args.isStayingTouch();
        viewModel.login.setValue(email);
        viewModel.username.setValue(mobileNumber);
        viewModel.setUniqueRegistrationId(uniqueRegistrationId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs at every stop, while the framework calls onCleared itself only when a ViewModel is
        // discarded.
        viewModel.onCleared();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same observer class serves both streams, and the second argument tells them apart: 0
        // for validation, 1 for resend.
        viewModel.validationResult.observe(getViewLifecycleOwner(), new EmailVerificationObserver(this, 0));

        viewModel.resendResult.observe(getViewLifecycleOwner(), new EmailVerificationObserver(this, 1));

    }

    /**
     * mqttSetupObserver removes itself from this field, so the LiveData it observes must be stored
     * here before a SUCCESS arrives.
     */
    public LiveData<Resource<MqttSetupDetails>> mqttSetupLiveData;

    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> mqttSetupDetailsResource) {

            // Only SUCCESS is handled; the resource itself is not null-checked.
            if (mqttSetupDetailsResource.status == Status.SUCCESS) {
                // Detaching first makes the consent, profile and navigation steps run once per
                // setup.
                mqttSetupLiveData.removeObserver(mqttSetupObserver);
                String[] permissions = PermissionUtils.PERMISSIONS;
                // A single feature entry carries the marketing consent flag taken from the
                // arguments.
                Features[] features = new Features[1];
                features[0] = new Features();
                features[0].setFeature("UNO_Marketing");
                features[0].setConsent(marketingConsent);
                EventTracker.getInstance().trackStayInTouch(marketingConsent);

                // The consent update is queued as a background job, so it continues after
                // navigation away from this screen.
                Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                String tag = BackgroundJobIntentService.class.getSimpleName();
                intent.setAction("BackgroundJobIntentService.job_update_consent");
                intent.putExtra("BackgroundJobIntentService.extra_account_consent", features);
                BackgroundJobIntentService.enqueue(getContext(), intent);

                // The profile is stored locally only when both name and email are known; otherwise
                // it is refreshed through PermissionUtils.
                if (userName != null && email != null) {
                    WrappedSharedPreferences store = preferences;
                    store.prefsEditor.editor.putString("prefs.email", email);
                    store.prefsEditor.commit();
                    store.prefsEditor.editor.putString("prefs.name", userName);
                    store.prefsEditor.commit();
                    store.prefsEditor.editor.putString("prefs.id", userId);
                    store.prefsEditor.commit();
                } else {
                    PermissionUtils.refreshUserProfile(requireContext());
                }

                if (!hasNavigated) {
                    hasNavigated = true;
                    // Navigates to the showWelcome action on the activity's container host.
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showWelcome);
                    Navigation.findNavController(requireActivity(), R.id.container).navigate(action);
                }

            }

        }
    };
}
