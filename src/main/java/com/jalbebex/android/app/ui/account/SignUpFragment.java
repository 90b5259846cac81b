/*
 * Drives a two-page account sign-up screen: page one takes the user name and e-mail, page two
 * takes the password, the confirmation and the terms. The avatar image acts as the next button. On
 * page one it runs local checks, then asks the view model whether the user name and e-mail are
 * taken, chaining two lookup observers until both have answered, and then calls
 * validateAndProceed. validateAndProceed either advances the pager or, on page two, validates the
 * password fields and publishes a Register request on the view model. registerObserver handles the
 * result by starting e-mail verification on this screen or opening the verification screen, and
 * shows mapped error messages on failure; back presses step the pager back before leaving.
 */
package com.jalbebex.android.app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.Arrays;
import java.util.regex.Pattern;

import javax.inject.Inject;

import app.ui.adapter.CountryCodeAdapter;
import analytics.EventTracker;
import app.navigation.BaseFragment;
import app.config.PermissionUtils;
import app.databinding.SignUpBinding;
import app.di.SyncMarker;
import okhttp3.Headers;
import observers.VerificationResultObserver;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import app.support2.EqualityUtils;
import app.support2.ErrorCodeMapper;
import app.util.ChangeNumberState;
import app.util.StringCallback;

/**
 * Implements StringCallback so the country adapter and ChangeNumberState, which both receive this
 * fragment, can report a chosen country through accept.
 */
public class SignUpFragment extends BaseFragment
        implements SyncMarker, StringCallback {
    /**
     * Index of the first pager page; back presses move the pager back only while the current page
     * is above it.
     */
    public static final int DEFAULT_PAGE = 0;
    public SignUpBinding binding;
    /**
     * Obtained from the activity's store, so its fields, including usernameChecked and
     * emailChecked, outlive this fragment's view.
     */
    public SignUpViewModel signUpViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * Also activity-scoped; it carries the registration id and login into the in-place e-mail
     * verification.
     */
    public EmailVerificationViewModel sharedViewModel;
    public OnBackPressedCallback backPressedCallback;
    public long startTimeMillis;
    /**
     * Bound to the layout; set true while a lookup or verification is in flight and back to false
     * when a lookup answer with data arrives.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences accountPrefsEditor;
    @Inject
    public UserPreferences consentPrefsEditor;
    @Inject
    public SecureSharedPreferences prefsStore;
    public String uniqueRegistrationId;
    public boolean isUserNameChecked = false;
    public LiveData<Resource<MqttSetupDetails>> mqttSetupDetails;
    /**
     * Guards the welcome navigation so repeated success emissions navigate only once.
     */
    public boolean isMqttNavigated = false;

    /**
     * Reacts to the registration result published on registerResponse, which onViewCreated
     * observes with the view's lifecycle.
     */
    public Observer<Resource<RegisterResponse>> registerObserver = new Observer<Resource<RegisterResponse>>() {
        @Override
        public void onChanged(Resource<RegisterResponse> registerResponseResource) {
            if (registerResponseResource != null) {
                long elapsedTime = System.currentTimeMillis() - signUpViewModel.lastAttemptTime.getValue();
                if (registerResponseResource.status == Status.SUCCESS) {
                    // The last argument marks the outcome: 1 here for success, 0 in the error
                    // branch.
                    hubbleAnalyticsManager.logSignUp("email", String.valueOf(0), 1);
                    // Clears the social-login flag because this account was created with e-mail
                    // and password; commit writes the change synchronously.
                    accountPrefsEditor.store.editor.putBoolean("prefs.social_login", false);
                    accountPrefsEditor.store.commit();
                    String response = "";
                    if (registerResponseResource.data != null) {
                        // Stays empty when the response has no body, so the verification steps
                        // then receive an empty id.
                        response = registerResponseResource.data.getData().getUniqueRegistrationId();
                    }
                    Headers headers = registerResponseResource.headers;
                    // A missing header yields null, which sends the flow to the separate
                    // verification screen.
                    String responseCode = headers != null ? headers.get("X-Response-Code") : null;

                    // Response code 001046: continue with the e-mail verification flow on this screen
                    if (null != responseCode && responseCode.equalsIgnoreCase("001046")) {

                        sharedViewModel.setUniqueRegistrationId(response);

                        sharedViewModel.login.setValue(signUpViewModel.getEmail());

                        loading.setValue(true);

                        // VerificationResultObserver receives this fragment and is bound to the
                        // view lifecycle, so it stops receiving results once the view is
                        // destroyed.
                        sharedViewModel.validationResult.observe(getViewLifecycleOwner(),
                                new VerificationResultObserver(SignUpFragment.this));

                        sharedViewModel.submitVerification(requireActivity(), true);
                    } else {
                        // Passes the registration id, e-mail, password, user name and marketing
                        // consent as navigation arguments; the last argument is left null.
                        ShowEmailVerificationDirections action = new ShowEmailVerificationDirections(
                                response, signUpViewModel.getEmail(), signUpViewModel.getPassword(),
                                signUpViewModel.getUsername(), signUpViewModel.hasMarketingConsent(), null);
                        NavController controller = Navigation.findNavController(requireActivity(), R.id.container);
                        controller.navigate(action);
                    }
                    // Detaches after success so later emissions of the same LiveData cannot start
                    // a second verification or navigation, then clears the view model through
                    // onCleared.
                    signUpViewModel.registerResponse.removeObserver(this);
                    signUpViewModel.onCleared();
                } else if (registerResponseResource.status == Status.ERROR) {
                    // On failure the view model is reset and an analytics failure is logged before
                    // a message is chosen.
                    signUpViewModel.resetState();
                    hubbleAnalyticsManager.logSignUp("email", String.valueOf(0), 0);
                    Headers headers = registerResponseResource.headers;
                    if (headers != null) {
                        // A header code that the mapper knows takes precedence. Only when it maps
                        // to 0 does an HTTP 409 fall back to the combined name-or-e-mail-exists
                        // message with an OK action. For example, a 409 whose code maps to a
                        // resource shows that resource's text instead.
                        int messageId = ErrorCodeMapper.getErrorMessageRes(headers.get("X-Response-Code"));
                        if (messageId != 0 && getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), messageId, 0);
                        } else if (registerResponseResource.code == 409 && getActivity() != null) {
                            SnackbarUtils.showSnackbarWithAction(requireActivity(),
                                    -2, getResources().getString(R.string.user_name_email_exist), getResources().getString(R.string.ok), new SignUpClickListener(this));
                        }
                    } else if (getActivity() != null) {
                        // Without headers there is no code to map, so a generic message is shown.
                        SnackbarUtils.showSnackbar(getActivity(), R.string.something_went_wrong, 0);

                    }
                }
            }
        }
    };

    /**
     * Handles the user-name availability lookup. Emissions without data are ignored, so loading
     * stays on until an answer with data arrives. It records the answer and marks the user name as
     * checked, then starts the e-mail lookup, or calls validateAndProceed if the e-mail was
     * already checked.
     */
    public Observer<Resource<BoolStatusResponse>> userNameCheckObserver = new Observer<Resource<BoolStatusResponse>>() {
        @Override
        public void onChanged(Resource<BoolStatusResponse> boolStatusResponseResource) {
            if (boolStatusResponseResource != null && boolStatusResponseResource.data != null) {
                loading.setValue(false);
                signUpViewModel.userNameExists.setValue(boolStatusResponseResource.data.getData());
                // checkLoginExists is called again here only to reach the LiveData from which this
                // observer is detached.
                signUpViewModel.checkLoginExists(signUpViewModel.getUsername()).removeObserver(userNameCheckObserver);
                signUpViewModel.usernameChecked = true;
                if (!signUpViewModel.emailChecked) {
                    signUpViewModel.checkLoginExists(signUpViewModel.getEmail()).observe(getViewLifecycleOwner(), emailCheckObserver);
                } else {
                    validateAndProceed();
                }
            }
        }
    };

    /**
     * Mirrors userNameCheckObserver for the e-mail lookup. Whichever check finishes second calls
     * validateAndProceed, so both flags are set before the form can advance.
     */
    public Observer<Resource<BoolStatusResponse>> emailCheckObserver = new Observer<Resource<BoolStatusResponse>>() {
        @Override
        public void onChanged(Resource<BoolStatusResponse> boolStatusResponseResource) {
            if (boolStatusResponseResource != null && boolStatusResponseResource.data != null) {
                loading.setValue(false);
                signUpViewModel.emailExists.setValue(boolStatusResponseResource.data.getData());
                signUpViewModel.checkLoginExists(signUpViewModel.getEmail()).removeObserver(emailCheckObserver);
                signUpViewModel.emailChecked = true;
                if (!signUpViewModel.usernameChecked) {
                    signUpViewModel.checkLoginExists(signUpViewModel.getUsername()).observe(getViewLifecycleOwner(), userNameCheckObserver);
                } else {
                    validateAndProceed();
                }
            }
        }
    };

    /**
     * On a successful MQTT setup result it sends the marketing consent to the background service,
     * stores the account's e-mail, name and id, and opens the welcome screen. Any other status is
     * ignored, and the observer stays attached.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> mqttSetupDetailsResource) {
            if (mqttSetupDetailsResource.status == Status.SUCCESS) {
                mqttSetupDetails.removeObserver(mqttSetupObserver);
                // The consent job takes an array of features; this one holds a single entry for
                // the marketing feature with the user's consent choice.
                Features[] features = {new Features()};
                features[0].setFeature("UNO_Marketing");
                features[0].setConsent(signUpViewModel.hasMarketingConsent());
                EventTracker.getInstance().trackStayInTouch(signUpViewModel.hasMarketingConsent());
                Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                intent.setAction("BackgroundJobIntentService.job_update_consent");
                intent.putExtra("BackgroundJobIntentService.extra_account_consent", features);
                // The consent update is handed to BackgroundJobIntentService as a queued job
                // carrying the action and extra set above.
                BackgroundJobIntentService.enqueue(getContext(), intent);
                if (signUpViewModel.getUsername() != null && signUpViewModel.getEmail() != null) {
                    // Each put is followed by its own commit, so every value is written
                    // synchronously before the next one.
                    consentPrefsEditor.store.editor.putString("prefs.email", signUpViewModel.getEmail());
                    consentPrefsEditor.store.commit();
                    consentPrefsEditor.store.editor.putString("prefs.name", signUpViewModel.getUsername());
                    consentPrefsEditor.store.commit();
                    consentPrefsEditor.store.editor.putString("prefs.id", uniqueRegistrationId);
                    consentPrefsEditor.store.commit();
                } else {
                    // When the form no longer holds a user name or e-mail, account details are
                    // loaded through PermissionUtils instead.
                    PermissionUtils.loadAccountDetails(requireContext());
                }
                if (!isMqttNavigated) {
                    isMqttNavigated = true;
                    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showWelcome);
                    Navigation.findNavController(requireActivity(), R.id.container).navigate(directions);
                }
            }
        }
    };

    /**
     * Continues the form from the current page. The main branch runs only when both lookups
     * answered false and the user name and e-mail are set. On page 0 it moves to page 1. On page 1
     * it checks the passwords in two stages: first the view model's validity flags, which drive
     * the field error states, then explicit rules that end in a Register request. Otherwise it
     * reports the first blocking issue among an empty user name, an empty e-mail, a taken user
     * name and a taken e-mail.
     */
    public final void validateAndProceed() {
        if (signUpViewModel.userNameExists.getValue() != null
                && (!signUpViewModel.userNameExists.getValue() && signUpViewModel.emailExists.getValue() != null)
                && (!signUpViewModel.emailExists.getValue() && signUpViewModel.getUsername() != null)
                && (signUpViewModel.getEmail() != null)) {
            // Page 0 has no password fields, so a valid first page only advances, with animation.
            if (binding.pager.getCurrentItem() < 1) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            } else {
                // Default message for the flag-failure case where the password itself is empty.
                int messageId = R.string.password_empty_warning;
                if (signUpViewModel.getPassword() == null
                        || signUpViewModel.getConfirmPassword() == null
                        || !signUpViewModel.isPasswordValid()
                        || !signUpViewModel.isConfirmPasswordValid()) {
                    // setting animation to password errors.
                    if (TextUtils.isEmpty(signUpViewModel.getPassword())) {
                        // TextUtils.isEmpty treats null as empty, so a null password lands here
                        // and keeps the empty-password message.
                        signUpViewModel.passwordValid.setValue(false);
                    } else if (TextUtils.isEmpty(signUpViewModel.getConfirmPassword())) {
                        signUpViewModel.passwordMatch.setValue(false);
                        messageId = R.string.password_confirm_warning;
                    } else if (!signUpViewModel.getPassword().equals(signUpViewModel.getConfirmPassword())) {
                        signUpViewModel.passwordMatch.setValue(false);
                        messageId = R.string.password_confirm_warning;
                    } else if (!signUpViewModel.isConfirmPasswordValid() || !signUpViewModel.isPasswordValid()) {
                        messageId = R.string.enter_valid_pwd;
                    } else {
                        // Every field check passes here even though a flag reported a problem, so
                        // no message is shown.
                        messageId = 0;
                    }
                    if (messageId != 0) {
                        SnackbarUtils.showSnackbar(requireContext(), messageId, 0);
                    }
                } else {
                    Context context = getContext();
                    // The network check comes before any field rule, so an offline user sees only
                    // the network message.
                    if (!NetworkMonitor.isNetworkConnected(context)) {
                        SnackbarUtils.showSnackbar(context, R.string.no_network_msg, 0);
                    } else if (PermissionUtils.isValidUserName(signUpViewModel.username.getValue())
                            && Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$").matcher(signUpViewModel.username.getValue()).matches()) {
                        // Reached only when the user name passes isValidUserName and consists
                        // solely of letters, digits, dots, hyphens and underscores; for example, a
                        // name containing a space falls through to the user-name warning.
                        String password = signUpViewModel.password.getValue();
                        String confirmPassword = signUpViewModel.confirmPassword.getValue();
                        // Rules run in a fixed order and only the first failure is shown: e-mail
                        // format, password length of 8 to 30, password pattern, password differing
                        // from the user name and e-mail regardless of case, confirmation length,
                        // exact match, terms, then the lookup results.
                        if (!PermissionUtils.isValidEmail(signUpViewModel.email.getValue())) {
                            SnackbarUtils.showSnackbar(context, R.string.email_warning_message, 0);
                        } else if (password != null && password.length() >= 8 && password.length() <= 30) {
                            // The pattern requires at least one lowercase letter, one digit and
                            // one uppercase letter, with no whitespace, over 8 to 30 characters;
                            // Abcdefg1 passes, while abcdefg1 fails because it has no uppercase
                            // letter.
                            if (!Pattern.compile("((?=.*[a-z])(?=.*\\d)(?!.*\\s)(?=.*[A-Z]).{8,30})")
                                    .matcher(password).matches()) {
                                SnackbarUtils.showSnackbar(context, R.string.password_warning_message, 0);
                            } else if (password.equalsIgnoreCase(signUpViewModel.username.getValue())) {
                                SnackbarUtils.showSnackbar(context, R.string.password_not_same_username, 0);
                            } else if (password.equalsIgnoreCase(signUpViewModel.email.getValue())) {
                                SnackbarUtils.showSnackbar(context, R.string.password_not_same_email, 0);
                            } else if (confirmPassword != null && confirmPassword.length() >= 8
                                    && confirmPassword.length() <= 30) {
                                // compareTo is exact and case-sensitive, unlike the two checks
                                // above, so Abcdefg1 and abcdefg1 count as different.
                                if (confirmPassword.compareTo(password) != 0) {
                                    SnackbarUtils.showSnackbar(context, R.string.password_confirm_warning, 0);
                                } else if (!signUpViewModel.termsAccepted.getValue()) {
                                    SnackbarUtils.showSnackbar(context, R.string.accept_term_condition, 0);
                                } else if (signUpViewModel.userNameExists.getValue()) {
                                    SnackbarUtils.showSnackbar(context, R.string.user_name_exist, 0);
                                } else if (signUpViewModel.emailExists.getValue()) {
                                    SnackbarUtils.showSnackbar(context, R.string.email_exist, 0);
                                } else {
                                    // The request carries a fixed tenant value and both password
                                    // fields.
                                    Register register = new Register();
                                    register.setName(signUpViewModel.username.getValue());
                                    register.setPassword(password);
                                    register.setEmail(signUpViewModel.email.getValue());
                                    register.setTenant("hubble");
                                    register.setPasswordConfirmation(confirmPassword);
                                    // Only submit when the request differs from the last one
                                    if (!EqualityUtils.areEqual(register, signUpViewModel.registerRequest.getValue())) {
                                        // Resets the completion flag and stamps the attempt time,
                                        // which registerObserver later reads, before publishing
                                        // the request; pressing again with an identical request
                                        // changes nothing.
                                        signUpViewModel.registerCompleted.setValue(false);
                                        signUpViewModel.lastAttemptTime.setValue(System.currentTimeMillis());
                                        signUpViewModel.registerRequest.setValue(register);
                                    }
                                }
                            } else {
                                SnackbarUtils.showSnackbar(context, R.string.cpassword_empty_warning, 0);
                            }
                        } else {
                            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, 0);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(context, R.string.username_empty_warning, 0);
                    }
                }
            }
        } else {
            // msg stays null when none of the four cases applies, and then no snackbar appears.
            String msg = null;
            if (TextUtils.isEmpty(signUpViewModel.getUsername())) {
                msg = getString(R.string.username_empty_warning);
            } else if (TextUtils.isEmpty(signUpViewModel.getEmail())) {
                msg = getString(R.string.email_empty_warning);
            } else if (signUpViewModel.userNameExists.getValue()) {
                msg = getString(R.string.user_name_exist);
            } else if (signUpViewModel.emailExists.getValue()) {
                msg = getString(R.string.email_exist);
            }

            if (!TextUtils.isEmpty(msg)) {
                SnackbarUtils.showSnackbarText(requireContext(), msg, 0);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTimeMillis = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // signUpViewModel and sharedViewModel come from the activity's store while mqttViewModel
        // comes from this fragment's, so only the first two outlive the fragment.
        signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EmailVerificationViewModel.class);
        binding = (SignUpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false);
        // Setting the lifecycle owner lets bound LiveData values such as loading and
        // registerResponse update the layout.
        binding.setLifecycleOwner(this);
        binding.setViewModel(signUpViewModel);
        binding.setFragment(this);
        binding.setRegisterResult(signUpViewModel.registerResponse);
        binding.setLoading(loading);
        // The adapter and ChangeNumberState both receive this fragment as a StringCallback; United
        // Kingdom(+44) is the initial country label.
        binding.setCountry(new CountryCodeAdapter(requireActivity(), android.R.layout.simple_spinner_item,
                Arrays.asList(PermissionUtils.COUNTRIES), this, getResources().getColor(R.color.colorPrimaryDark)));


        binding.setUserInfo(new ChangeNumberState(this, "United Kingdom(+44)"));
        // Two pages, matching the page-index checks in validateAndProceed and in the click
        // handler.
        SignUpPagerAdapter adapter = new SignUpPagerAdapter(getChildFragmentManager(), requireContext(), 2);
        binding.setPresenter(adapter);
        binding.pager.beginFakeDrag();
        // The avatar image serves as the next button on both pages.
        binding.avatarImage.setOnClickListener(v -> {
            if (binding.pager.getCurrentItem() >= 1) {
                validateAndProceed();
            } else {
                // First page: check user name and e-mail before moving on
                if (NetworkMonitor.isNetworkConnected(requireContext())) {
                    boolean isValid = true;
                    // usernamePattern uses find, so it passes when any part of the user name
                    // matches; isValidUserName is checked next.
                    if (TextUtils.isEmpty(signUpViewModel.getUsername()) || !signUpViewModel.usernamePattern.matcher(signUpViewModel.getUsername()).find()) {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.username_empty_warning), 0);
                        isValid = false;
                    } else if (!PermissionUtils.isValidUserName(signUpViewModel.getUsername())) {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.user_name_error), 0);
                        isValid = false;
                    } else if (signUpViewModel.userNameExists != null && signUpViewModel.userNameExists.getValue()) {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.user_name_exist), 0);
                        isValid = false;
                    } else if (!PermissionUtils.isValidEmail(signUpViewModel.getEmail())) {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.email_empty_warning), 0);
                        isValid = false;
                    } else if (signUpViewModel.emailExists != null && signUpViewModel.emailExists.getValue()) {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.email_exist), 0);
                        isValid = false;
                    }

                    // isValid stays true only when none of the checks above failed, and only the
                    // first failure is shown.
                    if (isValid) {
                        // Lookups run one at a time, user name first and then e-mail, and each
                        // observer starts the other if it is still needed. Only when both flags
                        // are already set does the click go straight to validateAndProceed.
                        if (!signUpViewModel.usernameChecked) {
                            loading.setValue(true);
                            signUpViewModel.checkLoginExists(signUpViewModel.getUsername()).observe(getViewLifecycleOwner(), userNameCheckObserver);
                        } else if (!signUpViewModel.emailChecked) {
                            loading.setValue(true);
                            signUpViewModel.checkLoginExists(signUpViewModel.getEmail()).observe(getViewLifecycleOwner(), emailCheckObserver);
                        } else {
                            validateAndProceed();
                        }
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
                }
            }
        });
        // resetState is called on every view creation, after the bindings and the click handler
        // are in place.
        signUpViewModel.resetState();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name to analytics each time the screen resumes.
        hubbleAnalyticsManager.setScreen(getActivity(), "Signup");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On page 1 it clears both password fields and returns to page 0; on page 0 it clears the
        // user name and e-mail and leaves the screen.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.pager.getCurrentItem() > DEFAULT_PAGE) {
                    signUpViewModel.setPassword(null);
                    signUpViewModel.setConfirmPassword(null);
                    binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
                } else {
                    signUpViewModel.setUsername(null);
                    signUpViewModel.setEmail(null);
                    // The callback removes itself before calling the activity's back handling;
                    // otherwise the dispatcher would route that press back to this still-enabled
                    // callback.
                    backPressedCallback.remove();
                    requireActivity().onBackPressed();
                }
            }
        };

        // LiveData rejects the same observer instance under a new lifecycle owner, so a
        // registration left from a previous view is removed before observing with the current
        // view's owner.
        if (signUpViewModel.registerResponse.hasObservers()) {
            signUpViewModel.registerResponse.removeObserver(registerObserver);
        }

        signUpViewModel.registerResponse.observe(getViewLifecycleOwner(), registerObserver);
        // Registered with the view lifecycle, so the callback is dropped automatically when the
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    @Override
    public void accept(String s) {
        // Stores the country string reported by the adapter or ChangeNumberState in the view
        // model.
        signUpViewModel.selectedCountry.setValue(s);
    }
}
