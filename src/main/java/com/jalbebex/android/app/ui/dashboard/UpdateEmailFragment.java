/*
 * First step of changing the account email. It uses a fragment-scoped LoginViewModel and an
 * activity-scoped AccountUpdateViewModel, which VerifyEmailFragment also gets from the same
 * activity. onCreateView takes the email field from the auth-token argument, blanks the password,
 * contact and country inputs, and seeds oldPassword from accountStore.deviceModelId. onViewCreated
 * attaches two observers: one takes the session auth token once, and one watches
 * emailValidationResult. A 202 success there moves to verifyEmail, then detaches the observer and
 * clears the validation state.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.AccountUpdateViewModel;
import app.accounts.UpdateEmailFragmentArgs;
import app.config.SubscriptionState;
import app.databinding.UpdateEmailBinding;
import app.di.SyncMarker;
import app.norlera.sleep.ActionClickListener;
import app.support2.ErrorCodeMapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import javax.inject.Inject;

public class UpdateEmailFragment extends Fragment implements SyncMarker {


    @Inject
    public SubscriptionState accountStore;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel sessionViewModel;
    public AccountUpdateViewModel accountViewModel;
    public UpdateEmailBinding binding;
    /**
     * The first thing it does is detach, so only the first emission is handled, whatever its
     * status. That detach works only if fetchUserSession() returns the same LiveData instance that
     * onViewCreated observed.
     */
    public Observer<Resource<UserSessionInfo>> sessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            sessionViewModel.fetchUserSession().removeObserver(sessionObserver);

            if (userSessionInfoResource.status == Status.SUCCESS) {
                if (userSessionInfoResource.data != null
                        && userSessionInfoResource.data.getUserSessionInfo() != null) {
                    // The email field actually holds an auth token; here the session's token
                    // replaces the value taken from the fragment argument.
                    accountViewModel.email = userSessionInfoResource.data
                            .getUserSessionInfo().getAuthToken();

                }
            }
        }
    };
    public Observer<Resource<StatusResponse>> sendCodeObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(Resource<StatusResponse> contactSuccessResource) {
            if (contactSuccessResource != null) {
                if (contactSuccessResource.status == Status.SUCCESS) {
                    if (contactSuccessResource.data != null) {
                        // Only status 202 is acted on. Any other success status leaves the
                        // observer attached and the validation state unchanged.
                        if (contactSuccessResource.data.getStatus() == 202) {
                            // Navigation and the confirmation snackbar need headers, but detaching
                            // and clearing below happen for every 202.
                            if (contactSuccessResource.headers != null) {
                                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.verifyEmail);
                                NavHostFragment.findNavController(UpdateEmailFragment.this)
                                        .navigate(action);
                                SnackbarUtils.showSnackbar(getActivity(), R.string.email_veri_text, -1);
                            }
                            // The observer is removed before the clear, so any value the clear
                            // pushes into emailValidationResult does not reach it.
                            accountViewModel.emailValidationResult.removeObserver(sendCodeObserver);
                            accountViewModel.clearEmailValidation();

                        }
                    }
                } else if (contactSuccessResource.status != Status.LOADING) {
                    if (contactSuccessResource.code == 401)
                        SnackbarUtils.showSnackbar(getActivity(), R.string.invalid_credential, 0);
                    else if (contactSuccessResource.headers != null) {
                        int errCode = ErrorCodeMapper.getErrorMessageRes(contactSuccessResource.headers
                                .get("X-Response-Code"));
                        if (errCode != 0 && getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), errCode, 0);
                        }
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        sessionViewModel = new ViewModelProvider(this,viewModelFactory).get(LoginViewModel.class);
        // Activity scope lets VerifyEmailFragment read the same email, inputs and validation
        // result after navigation.
        accountViewModel = new ViewModelProvider(requireActivity(),viewModelFactory).get(AccountUpdateViewModel.class);
        UpdateEmailFragmentArgs args = UpdateEmailFragmentArgs.fromBundle(getArguments());
        accountViewModel.email = args.getAuthToken();

        // The shared model keeps old values for as long as the activity lives, so the inputs are
        // blanked each time this view is created.
        accountViewModel.setPasswordInput("");
        accountViewModel.setContactNumber("");
        accountViewModel.setContactName("");
        accountViewModel.setCountryCode("");

        // oldPassword is seeded from the stored deviceModelId and written only when it differs
        // from the current value.
        String deviceModelId = accountStore.deviceModelId;
        if (accountViewModel.oldPassword.getValue() == null
                || !accountViewModel.oldPassword.getValue().equals(deviceModelId)) {
            accountViewModel.oldPassword.setValue(deviceModelId);
        }

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_update_email, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(accountViewModel);
        // The LiveData itself is bound, so the layout can react to each validation state as it
        // changes.
        binding.setEmailStatus(accountViewModel.emailValidationResult);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Unlike the other screens here, this one leaves MainActivity's top and bottom views as they
     * are.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and attached again when it is recreated.
        sessionViewModel.fetchUserSession().observe(getViewLifecycleOwner(), sessionObserver);
        accountViewModel.emailValidationResult.observe(getViewLifecycleOwner(), sendCodeObserver);


    }

}
