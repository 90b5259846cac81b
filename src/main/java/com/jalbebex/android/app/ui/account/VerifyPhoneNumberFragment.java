/*
 * Screen where the user confirms a phone number. onCreateView copies the navigation arguments into
 * an activity-scoped AccountUpdateViewModel and binds the layout to that model and its
 * phoneValidationResult. onStart computes a masked number and sets up the activity toolbar. Back
 * presses and the toolbar up button both lead to navigateBackToAccounts, which clears
 * phoneValidation and navigates to the accounts destination. Two observers handle verify and
 * resend responses, turning the X-Response-Code header into a snackbar message.
 */
package com.jalbebex.android.app.ui.account;

import app.accounts.AccountUpdateViewModel;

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
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.VerifyPhoneBinding;
import app.di.SyncMarker;
import app.support2.ErrorCodeMapper;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import javax.inject.Inject;

public class VerifyPhoneNumberFragment extends Fragment implements SyncMarker {
    public static final int defaultValue = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public VerifyPhoneBinding binding;
    public AccountUpdateViewModel viewModel;
    public OnBackPressedCallback backPressedCallback;
    public String maskedPhoneNumber;
    /**
     * Observer to be bound on verifying the phone.
     */
    public Observer<Resource<StatusResponse>> verifyObserver =  new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(Resource<StatusResponse> response) {
            if (response != null) {
                if(response.status == Status.SUCCESS){
                    // Removed before navigating so that a later emission cannot trigger a second
                    // navigation.
                    viewModel.phoneValidationResult.removeObserver(this);
                    navigateBackToAccounts();
                } else {
                    if(response.headers != null){
                        String errorResponseCode = response.headers.get("X-Response-Code");
                        int matchingResourceId = ErrorCodeMapper.getErrorMessageRes(errorResponseCode);
                        // getActivity() may be null if the response arrives after the fragment is
                        // detached.
                        if(matchingResourceId != 0 && getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), matchingResourceId, -1);
                        }
                    }
                }
            }
        }
    };
    /**
     * Counts as sent only when the body status is 200 or 202. It then shows the confirmation and
     * removes itself from emailValidationResult. A SUCCESS with any other body status does nothing
     * and keeps the observer attached.
     */
    public Observer<Resource<StatusResponse>> resendObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(Resource<StatusResponse> response) {
            if (response != null) {
                if(response.status == Status.SUCCESS){
                    if(response.data != null && (response.data.getStatus() == 202 || response.data.getStatus() == 200) ) {
                        SnackbarUtils.showSnackbar(getActivity(), R.string.resent_verification_code_sent, -1);
                        viewModel.emailValidationResult.removeObserver(this);
                    }
                } else {
                    if(response.headers != null){
                        String errorResponseCode = response.headers.get("X-Response-Code");
                        int matchingResourceId = ErrorCodeMapper.getErrorMessageRes(errorResponseCode);
                        if(matchingResourceId != 0 && getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), matchingResourceId, -1);
                        }
                    }
                }
            }
        }
    };

    public void navigateBackToAccounts() {
        // phoneValidation is cleared first so the shared, activity-scoped model holds no stale
        // value once this screen is left.
        viewModel.phoneValidation.setValue(null);
        NavDirections nd = new
                ActionOnlyNavDirections(R.id.goToAccounts);
        NavHostFragment.findNavController(this).navigate(nd);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Scoped to the activity, so values set below outlive this fragment and are seen by other
        // fragments that use AccountUpdateViewModel.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountUpdateViewModel.class);

        VerifyPhoneNumberFragmentArgs args = VerifyPhoneNumberFragmentArgs.fromBundle(getArguments());

        String phoneNumber = args.getPhoneNumber();
        // Written only when the value differs, so observers of the shared model are not told about
        // an equal value.
        if (!phoneNumber.equals(viewModel.phoneNumber.getValue())) {
            viewModel.phoneNumber.setValue(phoneNumber);
        }
        viewModel.setPasswordInput(args.getPassword());
        String countryCode = args.getCountryCode();
        if (!countryCode.equals(viewModel.countryCode.getValue())) {
            viewModel.countryCode.setValue(countryCode);
        }
        viewModel.email = args.getAuthToken();
        // A null value is also replaced with "", so newEmail is always "" after this step.
        if (viewModel.newEmail.getValue() == null || !viewModel.newEmail.getValue().equals("")) {
            viewModel.newEmail.setValue("");
        }
        viewModel.isPrimaryContact = args.getIs_primary();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_phone_number, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setModel(viewModel);
        // The layout renders the validation response straight from this LiveData.
        binding.setResponse(viewModel.phoneValidationResult);

        // Spacing is in ems, so 0.2f adds a fifth of the text size between digits.
        binding.phoneInput.setLetterSpacing(0.2f);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        maskedPhoneNumber = viewModel.getPhoneNumber();
        // Keeps only the last three characters; for example, "5551234567" becomes "XXXXXX567". The
        // prefix is always six X characters whatever the length, and numbers of three or fewer
        // characters are left unmasked.
        if(maskedPhoneNumber != null && maskedPhoneNumber.length() > 3) {
            maskedPhoneNumber = "XXXXXX" + maskedPhoneNumber.substring(maskedPhoneNumber.length() - 3);
        }
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up button goes through onBackPressed, so it reaches backPressedCallback and
        // navigateBackToAccounts.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Enabled from the start and registered with the view lifecycle owner, so the dispatcher
        // drops it when the view is destroyed.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBackToAccounts();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                backPressedCallback);
    }
}
