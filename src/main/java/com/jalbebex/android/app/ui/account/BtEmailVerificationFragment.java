/*
 * Checks whether the user has verified their email and moves on to primary number verification
 * once they have. Each onStart reads the navigation arguments into the activity-scoped
 * AccountViewModel: password, current phone, pending email and pending phone, plus a new
 * contactDetails source. onViewCreated then observes userPreference and statusResponse. A verified
 * preference navigates forward, removes both observers and clears the view model. Back presses
 * clear the view model and the password before popping the back stack.
 */
package com.jalbebex.android.app.ui.account;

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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

import javax.inject.Inject;

import app.constants.ResourceObserver;
import app.databinding.EmailVerificationBinding;
import app.di.SyncMarker;

/**
 * Shares AccountViewModel with the rest of the activity, so fields set here are read by the next
 * screen's view model too.
 */
public class BtEmailVerificationFragment extends Fragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public AccountViewModel emailVerificationViewModel;

    public EmailVerificationBinding binding;
    /**
     * Both values are passed unchanged into the next screen's directions; nothing shown here
     * assigns them beyond these defaults.
     */
    public String contactDetail = "";
    public String countryCode = null;
    /**
     * Holds the isChangeEmail argument and is bound to the layout as its loading flag.
     */
    public MutableLiveData<Boolean> verificationCodeLiveData = new MutableLiveData<>();

    public BtEmailVerificationFragment() {
    }

    /**
     * A value counts as verified only for SUCCESS with non-null data whose preference reports the
     * email as verified. Any other non-LOADING value, ERROR included, shows the not-verified
     * snackbar.
     */
    public Observer<Resource<UserPreferenceResponse>> emailVerifiedObserver = resource -> {
        if (resource != null) {
            boolean verified = false;
            if (resource.status == Status.SUCCESS && resource.data != null) {
                verified = resource.data.getUserPreference().isEmailVerified();
            }

            if (verified) {
                String currentPhone = emailVerificationViewModel.currentPhone.getValue();
                String email = emailVerificationViewModel.pendingEmail.getValue();
                String password = emailVerificationViewModel.getPassword();
                // The three trailing booleans are passed as true, false, false, after the pending
                // phone value.
                ShowPrimaryNumberVerificationDirections
                        direction = new ShowPrimaryNumberVerificationDirections(currentPhone, email, password, contactDetail, countryCode, emailVerificationViewModel.pendingPhone.getValue(),true, false, false);
                Navigation.findNavController(requireActivity(), R.id.container).navigate(direction);
                // Both observers are removed before onCleared, so clearing the shared view model
                // cannot trigger them again on this screen.
                emailVerificationViewModel.userPreference.removeObserver(this.emailVerifiedObserver);
                emailVerificationViewModel.statusResponse.removeObserver(this.resendLinkObserver);
                emailVerificationViewModel.onCleared();
            } else {
                if (getActivity() != null && resource.status != Status.LOADING) {
                    SnackbarUtils.showSnackbar(getActivity(),
                            R.string.email_not_verified, -1);
                }
            }
        }
    };

    /**
     * Example: SUCCESS with status 200 shows the sent message; SUCCESS with 500, or ERROR, shows
     * the failure message; LOADING shows nothing.
     */
    public Observer<Resource<StatusResponse>> resendLinkObserver = resource -> {
        if (resource != null) {
            boolean verified = false;
            if (resource.status == Status.SUCCESS && resource.data != null) {
                verified = resource.data.getStatus() == 200;
            }

            int res =
                    verified
                            ? R.string.resent_verification_link_sent
                            : R.string.resent_verification_link_sent_fail;
            if (getActivity() != null && resource.status != Status.LOADING) {
                SnackbarUtils.showSnackbar(getActivity(), res, -1);
            }
        }
    };

    /**
     * Enabled from creation; it is registered in onStart with the view lifecycle owner, so the
     * dispatcher drops it when the view is destroyed.
     */
    public final OnBackPressedCallback backPressedCallback =
            new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    exitVerification();
                }
            };

    /**
     * Clears the shared view model and the password before popping, so a later entry into this
     * screen starts without the earlier password.
     */
    public void exitVerification() {
        emailVerificationViewModel.onCleared();
        emailVerificationViewModel.password.setValue(null);
        Navigation.findNavController(requireActivity(), R.id.container).popBackStack();
    }

    public final static int initialValue = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Activity scope, so state set here is visible after this fragment is gone.
        emailVerificationViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(AccountViewModel.class);


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bt_email_verification, container, false);
        binding.setLifecycleOwner(this);
        binding.setAccountViewModel(emailVerificationViewModel);
        binding.setPreferences(emailVerificationViewModel.userPreference);
        binding.setFragment(this);
        binding.setLoading(verificationCodeLiveData);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // The callback is added here and not in onCreate, which means the same callback is
        // registered again after each stop and start.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), backPressedCallback);

        // Because this runs on every start, the argument values are applied again each time the
        // fragment becomes visible.
        BtEmailVerificationFragmentArgs args = BtEmailVerificationFragmentArgs.fromBundle(getArguments());
        String regId = args.getUniqueRegistrationId();
        String name = args.getUserName();
        String email = args.getEmail();

        // The userName argument becomes the password only when the stored password is null or
        // empty.
        if (emailVerificationViewModel.getPassword() == null ||
                emailVerificationViewModel.getPassword().length() == 0) {
            emailVerificationViewModel.password.setValue(name);
        }

        // currentPhone is written only when it changes, so its observers are not notified again
        // with an equal value.
        if (!regId.equals(emailVerificationViewModel.currentPhone.getValue())) {
            emailVerificationViewModel.currentPhone.setValue(regId);
        }

        // Replaces contactDetails with a new LiveData from the repository for this registration
        // id; the observer further down watches this new instance.
        emailVerificationViewModel.contactDetails =
                emailVerificationViewModel.repository.getContactDetailBeforeLogin(regId);

        // pendingPhone is always overwritten with the pwd argument, unlike the guarded fields
        // around it.
        emailVerificationViewModel.pendingPhone.setValue(args.getPwd());
        if (!email.equals(emailVerificationViewModel.pendingEmail.getValue())) {
            emailVerificationViewModel.pendingEmail.setValue(email);
        }

        verificationCodeLiveData.setValue(args.isChangeEmail());

        emailVerificationViewModel
                .contactDetails
                .observe(
                        getViewLifecycleOwner(),
                        new ResourceObserver(this));

    }

    @Override
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after onCreateView has set up the view model, and tied to the view lifecycle
        // so they stop with the view.
        emailVerificationViewModel.userPreference
                .observe(getViewLifecycleOwner(), emailVerifiedObserver);
        emailVerificationViewModel.statusResponse
                .observe(getViewLifecycleOwner(), resendLinkObserver);
    }
}
