/*
 * Shows the screen for changing the primary phone number, using the activity-scoped
 * BtLoginViewModel. onCreateView clears viewModel.newEmail and binds the view model, its
 * contactResult, a country-code spinner adapter and a ChangeNumberState that starts at "United
 * Kingdom(+44)". Picking a country reaches accept, because this fragment is the adapter's
 * StringCallback; accept logs the code and stores it in viewModel.email. statusObserver judges the
 * result of a change request: it pops back on success and otherwise shows a snackbar mapped from
 * the X-Response-Code header.
 */
package com.jalbebex.android.app.ui.account;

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
import androidx.navigation.Navigation;

import app.config.PermissionUtils;
import app.di.SyncMarker;
import logging.AppLogger;
import app.support2.ErrorCodeMapper;
import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;
import app.util.StringCallback;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.databinding.BtChangePrimaryNumberBinding;

import java.util.Arrays;

import javax.inject.Inject;

public class BtChangePrimaryNumberFragment extends Fragment implements SyncMarker, StringCallback {
    public static final int initialCode = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public BtLoginViewModel viewModel;
    public BtChangePrimaryNumberBinding binding;

    // Goes back on a successful change; otherwise shows the error mapped from the response code header
    public Observer<Resource<StatusResponse>> statusObserver = new Observer<Resource<StatusResponse>>() {

        @Override
        public void onChanged(Resource<StatusResponse> statusResourceStatus) {
            // Success needs three things: a SUCCESS status, an HTTP code of 200 or 201, and a body
            // whose own status is 200. For example, SUCCESS with code 201 and a body status of 409
            // counts as a failure.
            boolean success = false;
            if (statusResourceStatus.status == Status.SUCCESS) {
                if (statusResourceStatus.code == 200 || statusResourceStatus.code == 201) {
                    if (statusResourceStatus.data != null) {
                        success = statusResourceStatus.data.getStatus() == 200;
                    }
                }
                // Detaches on any SUCCESS, even when the body check failed, so only the first
                // completed response is handled; LOADING and ERROR leave the observer attached.
                viewModel.contactResult.removeObserver(statusObserver);
            }
            if (success) {
                Navigation.findNavController(requireActivity(), R.id.container).popBackStack();
            } else {
                // LOADING and ERROR also land here. A snackbar appears only when headers exist and
                // the mapper returns a message.
                if (statusResourceStatus.headers != null) {
                    String code = statusResourceStatus.headers.get("X-Response-Code");
                    int errorResouceId = ErrorCodeMapper.getErrorMessageRes(code);
                    // A zero resource id means there is no mapped message. The getActivity check
                    // skips the snackbar if the fragment is no longer attached when the result
                    // arrives.
                    if (errorResouceId != 0 && getActivity() != null) {
                        SnackbarUtils.showSnackbar(getActivity(), errorResouceId, -1);
                    }
                }
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BtLoginViewModel.class);
        // Clears newEmail on the shared view model each time the view is built, so the layout
        // starts without a leftover value.
        viewModel.newEmail.setValue(null);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_primary_number, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setStatus(viewModel.contactResult);
        binding.setFragment(this);
        // Lists PermissionUtils.countryCodes; passing this fragment as the callback routes each
        // selection to accept.
        binding.setCountryPicker(new CountryCodeAdapter(requireActivity(),
                android.R.layout.simple_spinner_item,
                Arrays.asList(PermissionUtils.countryCodes),
                this, getResources().getColor(R.color.colorPrimary)
        ));
        // Sets the initial country shown before the user picks one.
        binding.setResourceStatus(new ChangeNumberState(this, "United Kingdom(+44)"));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
    }


    @Override
    public void accept(String countryCode) {
        AppLogger.logger.log("Country Code Selected : %s", countryCode);
        // The chosen code is stored in viewModel.email, which the bound layout can read through
        // setViewModel.
        viewModel.email.setValue(countryCode);
    }
}
