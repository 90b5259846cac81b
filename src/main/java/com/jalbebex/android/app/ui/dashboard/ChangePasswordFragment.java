/*
 * Drives a change-password screen whose layout is bound to an activity-scoped account update view
 * model and its password-change result LiveData. The fragment observes that result while its view
 * exists. On success it resets the subscription state, clears three preference stores, logs an
 * analytics event, stops observing and shows a dialog that always leads to StartActivity and a
 * logout. On error it shows a snackbar chosen from the response's X-Response-Code header, falling
 * back to an old-password message for HTTP 401. Each start hides the host's top and bottom views
 * and puts the toolbar in the action bar.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;

import app.accounts.AccountUpdateViewModel;
import app.accounts.ProfileSettingsViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.SubscriptionState;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;

import app.navigation.BaseFragment;

import javax.inject.Inject;

import app.databinding.ChangePasswordBinding;

import app.support2.ErrorCodeMapper;

import app.di.SyncMarker;

import app.securestore.WrappedSharedPreferences;

import app.norlera.sleep.ActionClickListener;

public class ChangePasswordFragment extends BaseFragment implements SyncMarker {
    public static final int defaultResultCode = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public UserPreferences cacheCleaner;

    @Inject
    public SubscriptionState sessionManager;

    @Inject
    public AppPreferences dataCleaner;

    @Inject
    public DevicePreferences preferenceStore;
    public AccountUpdateViewModel changePasswordViewModel;
    public ChangePasswordBinding binding;
    public ProfileSettingsViewModel accountViewModel;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Scoped to the activity, so earlier inputs can survive between visits; the three setters
        // below blank them for each new view.
        changePasswordViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountUpdateViewModel.class);
        changePasswordViewModel.setPasswordInput(null);
        changePasswordViewModel.setContactNumber(null);
        changePasswordViewModel.setContactName(null);

        // Scoped to this fragment; only used to log out once the password has changed.
        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileSettingsViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(changePasswordViewModel);
        binding.setFragment(this);

        // With the lifecycle owner set above, the layout's expressions follow this LiveData as it
        // changes.
        binding.setResponse(changePasswordViewModel.passwordChangeResult);
        return binding.getRoot();
    }

    public final void navigateToStart() {
        // Does nothing when the fragment is detached. Otherwise it starts StartActivity, finishes
        // the host so Back cannot return here, then logs out.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, StartActivity.class);
            activity.startActivity(intent);
            activity.finish();
            accountViewModel.logout();
        }
    }

    public Observer<Resource<PasswordChangeResponse>> passwordChangeObserver = new Observer<Resource<PasswordChangeResponse>>() {
        @Override
        public void onChanged(Resource<PasswordChangeResponse> passwordChangeResponse) {
            if(passwordChangeResponse.status == Status.SUCCESS){
                binding.loadingAnimation.setVisibility(View.GONE);
                // The order here is loader off, session reset, preference wipes, analytics, then
                // observer removal, so all of them run before the dialog is shown.
                sessionManager.reset();
                // Wipe the stored preferences through the wrapped editor
                WrappedSharedPreferences.Editor editor = preferenceStore.editor;
                editor.delegate.clear();
                editor.commit();
                cacheCleaner.clearKeepingRating();
                dataCleaner.clearAll();
                hubbleAnalyticsManager.logEvent("change_pwd", new Bundle());
                // Removing itself inside onChanged makes the wipe and dialog run once for this
                // result, even if the activity-scoped LiveData emits again.
                changePasswordViewModel.passwordChangeResult.removeObserver(passwordChangeObserver);
                // requireActivity would throw if the fragment were no longer attached.
                if (isAdded()) {
                    DialogHelper.showDialog(requireActivity(), null,
                            getString(R.string.password_change_successfully),
                            (d, which) -> navigateToStart(), null, false,
                            dialog -> navigateToStart(), false);
                }
            }else if (passwordChangeResponse.status == Status.ERROR) {
                binding.loadingAnimation.setVisibility(View.GONE);
                // Missing headers give a null code. For example, headers without that key also
                // yield null, and the mapper is consulted with null.
                String x_response_code = passwordChangeResponse.headers != null ? passwordChangeResponse.headers.get("X-Response-Code") : null;
                int errorMessageRes = ErrorCodeMapper.getErrorMessageRes(x_response_code);

                // A zero resource means no mapped message. Then only a 401 response shows a
                // message; any other code shows nothing.
                if (errorMessageRes != 0 && getActivity() != null) {
                    SnackbarUtils.showSnackbar(getActivity(), errorMessageRes, 0);
                }else if (passwordChangeResponse.code == 401) {
                    SnackbarUtils.showSnackbar(getActivity(), R.string.invalid_old_password, 0);
                }
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changePasswordViewModel.password = sessionManager.deviceId;
        // Observing once per view with the view's lifecycle owner, so a removed observer is not
        // added again when the screen restarts.
        changePasswordViewModel.passwordChangeResult.observe(this.getViewLifecycleOwner(), passwordChangeObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not just on first display.
        hubbleAnalyticsManager.setScreen(getActivity(), "Change Password");
    }

    @Override
    public void onStart() {
        // The host is cast to MainActivity, FlavourBaseActivity and AppCompatActivity, so any
        // other host would throw ClassCastException here.
        super.onStart();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
        AppCompatActivity appCompactActivity = (AppCompatActivity) requireActivity();
        // After this call getSupportActionBar returns the bound toolbar, which lets the next two
        // lines enable the up arrow.
        appCompactActivity.setSupportActionBar(binding.toolbar);
        appCompactActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompactActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        // Opts this fragment into the host's options-menu callbacks each time it starts.
        this.setHasOptionsMenu(true);
    }
}
