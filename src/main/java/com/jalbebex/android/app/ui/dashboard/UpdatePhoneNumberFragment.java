/*
 * Collects a new phone number and a password, then moves on to number verification. The
 * AccountUpdateViewModel here is fragment-scoped, so its state is not shared with the
 * activity-scoped email screens. It gets the primary-contact flag and the auth token from the
 * arguments. The country adapter and ChangeNumberState receive this fragment as their
 * StringCallback, and accept stores a selected string in countryCode. updateObserver watches
 * emailValidationResult; on status 200 or 202 it clears the validation state and navigates with a
 * NumberValidationAction.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.AccountUpdateViewModel;
import app.accounts.NumberValidationAction;
import app.accounts.UpdatePhoneNumberFragmentArgs;
import app.ui.adapter.CountryCodeAdapter;
import app.config.PermissionUtils;
import app.databinding.UpdatePhoneNumberBinding;
import app.di.SyncMarker;
import app.norlera.sleep.ActionClickListener;
import app.support2.ErrorCodeMapper;
import app.util.ChangeNumberState;
import app.util.StringCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import java.util.Arrays;

import javax.inject.Inject;

public class UpdatePhoneNumberFragment extends Fragment implements SyncMarker, StringCallback {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public UpdatePhoneNumberBinding binding;
    public AccountUpdateViewModel accountViewModel;


    public Observer<Resource<StatusResponse>> updateObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(Resource<StatusResponse> emailUpdateStatus) {
            if (emailUpdateStatus != null) {
                if (emailUpdateStatus.status == Status.SUCCESS) {
                    // Unlike the email flow, both 200 and 202 count as success here; any other
                    // success status is ignored and the observer stays attached.
                    if (emailUpdateStatus.data != null && (emailUpdateStatus.data.getStatus() == 202
                            || emailUpdateStatus.data.getStatus() == 200)) {
                        // Detaching first means the clear, and any later emission, will not
                        // trigger navigation a second time.
                        accountViewModel.emailValidationResult.removeObserver(updateObserver);
                        accountViewModel.clearEmailValidation();
                        // The number, password, country code, token and primary flag are read
                        // after the clear and carried to the next destination inside the action.
                        String mobile = accountViewModel.getPhoneNumber();
                        String password = accountViewModel.getPasswordInput();
                        String countryCode = accountViewModel.countryCode.getValue();
                        String authToken = accountViewModel.email;
                        boolean isPrimary = accountViewModel.isPrimaryContact;
                        NumberValidationAction action =
                                new NumberValidationAction(mobile, password, countryCode, authToken, isPrimary);

                        NavHostFragment.findNavController(UpdatePhoneNumberFragment.this)
                                .navigate(action);

                    }
                } else if (emailUpdateStatus.code == 401) {
                    SnackbarUtils.showSnackbar(getActivity(), R.string.invalid_credential, 0);
                } else if (emailUpdateStatus.headers != null) {
                    int errCode = ErrorCodeMapper.getErrorMessageRes(emailUpdateStatus.headers
                            .get("X-Response-Code"));
                    if (errCode != 0 && getActivity() != null) {
                        SnackbarUtils.showSnackbar(getActivity(), errCode, -1);
                    }
                }
            }
        }
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragment scope gives each instance of this screen its own model, filled from this
        // fragment's arguments.
        accountViewModel = new ViewModelProvider(this,viewModelFactory).get(AccountUpdateViewModel.class);

        UpdatePhoneNumberFragmentArgs args = UpdatePhoneNumberFragmentArgs.fromBundle(getArguments());
        accountViewModel.isPrimaryContact = args.getIsPrimary();
        accountViewModel.email = args.getAuthToken();
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_phonenumber_update, container, false);
        binding.setLifecycleOwner(this);
        binding.setPhoneModel(accountViewModel);
        binding.setFragment(this);
        binding.setUpdateResult(accountViewModel.emailValidationResult);
        // The countries list is wrapped with Arrays.asList, and the adapter gets this fragment as
        // its callback together with the primary colour.
        binding.setVerifyState(new CountryCodeAdapter(requireActivity(), android.R.layout.simple_spinner_item,
                Arrays.asList(PermissionUtils.countries), this, getResources().getColor(R.color.colorPrimary)));
        binding.setCountry(new ChangeNumberState(this, "United Kingdom(+44)"));
        // Letter spacing is in em units, so 0.1 adds a tenth of the text size between characters.
        binding.codeInput.setLetterSpacing(0.1f);

        // On touch, focus moves from the code input, submit button and root layout to the spinner.
        // Returning false leaves the event unconsumed, so the spinner still handles the touch
        // itself.
        binding.countrySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.countrySpinner.setFocusable(true);
                binding.countrySpinner.requestFocus();
                binding.codeInput.clearFocus();
                binding.submitButton.clearFocus();
                binding.rootLayout.clearFocus();
                binding.rootLayout.invalidate();
                binding.countrySpinner.requestFocus();
                binding.countrySpinner.bringToFront();
                return false;
            }
        });

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle, so the observer is dropped along with the view.
        accountViewModel.emailValidationResult.observe(getViewLifecycleOwner(), updateObserver);
    }


    /**
     * selectedItem must not be null, since equals is called on it. countryCode is written only
     * when the value changes, which avoids a needless LiveData notification.
     */
    @Override
    public void accept(String selectedItem) {
        if (!selectedItem.equals(accountViewModel.countryCode.getValue())) {
            accountViewModel.countryCode.setValue(selectedItem);
        }
    }
}
