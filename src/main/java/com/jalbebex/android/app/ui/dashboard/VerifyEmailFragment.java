/*
 * Waits for the user to confirm a newly entered email address. It shares the activity-scoped
 * AccountUpdateViewModel with UpdateEmailFragment. Each onResume attaches verificationObserver to
 * accountSettingsResult and sends a new AccountSettings request. On success it returns to the
 * accounts screen only if the email is verified and equals countryCodeInput; otherwise it shows a
 * not-verified snackbar. navigateToAccounts, also used for back presses, clears the shared
 * validation, country code and password state before navigating.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.AccountUpdateViewModel;
import app.databinding.VerifyEmailBinding;
import app.di.SyncMarker;
import app.norlera.sleep.ActionClickListener;
import logging.AppLogger;
import app.support2.ErrorCodeMapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;

import javax.inject.Inject;

public class VerifyEmailFragment extends Fragment implements SyncMarker {

    public static final int INITIAL_STATE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AccountUpdateViewModel accountViewModel;
    public VerifyEmailBinding binding;
    public OnBackPressedCallback backPressedCallback;
    public Observer<Resource<AccountSettingsResponse>> verificationObserver = new Observer<Resource<AccountSettingsResponse>>() {
        @Override
        public void onChanged(Resource<AccountSettingsResponse> settingsCodeResponse) {
            if (settingsCodeResponse != null) {
                if (settingsCodeResponse.status == Status.SUCCESS) {
                    AppLogger.logger.log("Response received  " + settingsCodeResponse.data, new Object[0]);
                    // The verified flag and the email both come from the email entry of the
                    // contact details, which is read without null checks.
                    boolean isVerified = settingsCodeResponse.data.getContactDetails().getEmailValue().isVerified();
                    String email = settingsCodeResponse.data.getContactDetails().getEmailValue().getContactValue();

                    // For example, if the email is verified but differs from countryCodeInput, the
                    // user stays on this screen and sees the snackbar, and the observer is still
                    // detached.
                    if (isVerified && email.equals(accountViewModel.countryCodeInput.getValue()))
                        navigateToAccounts();
                    else
                        SnackbarUtils.showSnackbar(getActivity(), R.string.email_not_verified, -1);

                    // It is detached after any success, whether or not navigation happened, and
                    // the next onResume attaches it again and sends a new request.
                    accountViewModel.accountSettingsResult.removeObserver(verificationObserver);

                } else if (settingsCodeResponse.headers != null) {
                    int errCode = ErrorCodeMapper.getErrorMessageRes(settingsCodeResponse.headers
                            .get("X-Response-Code"));
                    AppLogger.logger.log("Error Response received  " + errCode, new Object[0]);

                    if (errCode != 0 && getActivity() != null) {
                        SnackbarUtils.showSnackbar(getActivity(), errCode, -1);
                    }
                }
            }
        }
    };


    /**
     * The observer is attached before the new request is set, and since this is called from
     * onResume, every return to the screen checks the email again.
     */
    public void observeVerification() {
        accountViewModel.accountSettingsResult.observe(getViewLifecycleOwner(), verificationObserver);
        AccountSettings settings = new AccountSettings();
        accountViewModel.accountSettingsRequest.setValue(settings);
    }

    /**
     * The activity-scoped model outlives this fragment, so its validation result, country code and
     * password are cleared before leaving for the accounts destination.
     */
    public void navigateToAccounts() {
        accountViewModel.clearEmailValidation();
        accountViewModel.setCountryCode(null);
        accountViewModel.setPasswordInput(null);

        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.goToAccounts);
        NavHostFragment.findNavController(VerifyEmailFragment.this)
                .navigate(action);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Activity scope gives this screen the same model instance that UpdateEmailFragment filled
        // in.
        accountViewModel = new ViewModelProvider(requireActivity(),viewModelFactory).get(AccountUpdateViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_updated_email, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setStatusResult(accountViewModel.emailValidationResult);
        binding.setViewModel(accountViewModel);
        return binding.getRoot();
    }


    /**
     * Every resume runs observeVerification, so the check is repeated each time the user comes
     * back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        observeVerification();
    }

    /**
     * The casts require the host to be a MainActivity, which is also an AppCompatActivity. Unlike
     * UpdateEmailFragment, this screen hides MainActivity's top and bottom views.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The callback is enabled from the start and registered with the view lifecycle owner.
        // While the view exists, a back press goes through navigateToAccounts instead of the
        // default back handling.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToAccounts();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }
}
