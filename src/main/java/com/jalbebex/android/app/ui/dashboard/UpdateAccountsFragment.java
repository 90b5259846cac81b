/*
 * Shows account settings through a fragment-scoped AccountSettingsViewModel. onCreateView stores
 * the auth-token argument as accountId and seeds firstValue and the setValueIfChanged value from
 * sessionStore. Each onResume marks an update as pending, sets a new AccountSettings into
 * settingsData and attaches accountSettingsObserver to settingsResult. On SUCCESS the observer
 * copies the email and phone numbers into the view model, writes the email to preferenceStore and
 * to preferences, then detaches itself. A non-success response with headers is turned into a
 * snackbar message from its X-Response-Code.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.AccountSettingsViewModel;
import app.accounts.UpdateAccountsArgs;
import app.config.SubscriptionState;
import app.databinding.UpdateAccountsBinding;
import app.di.SyncMarker;
import app.norlera.sleep.ActionClickListener;
import app.prefs.UserPreferences;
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

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;

import javax.inject.Inject;

public class UpdateAccountsFragment extends Fragment implements SyncMarker {

    public static final int INITIAL_STATE = 0;
    @Inject
    public UserPreferences accountSettingsStore;
    public AccountSettingsViewModel viewModel;
    public UpdateAccountsBinding binding;
    /**
     * Kept in a field so that this same instance can be passed to removeObserver after a success,
     * and attached again on the next onResume.
     */
    public Observer<Resource<AccountSettingsResponse>> accountSettingsObserver =
            new Observer<Resource<AccountSettingsResponse>>() {

                @Override
                public void onChanged(Resource<AccountSettingsResponse> response) {
                    // A null emission is ignored, and so is a non-success one that has no headers.
                    if (response != null) {
                        if (response.status == Status.SUCCESS) {
                            // The email and primary number are read without checks; only the
                            // secondary number is tested for null below.
                            String email = response.data.getContactDetails()
                                    .getEmailValue().getContactValue();
                            String primaryNumber = response.data
                                    .getContactDetails().getPrimaryNumberValue()
                                    .getContactValue();
                            // LiveData notifies observers on every setValue, even with an equal
                            // value, so writing only on a change avoids rebinding identical text.
                            if (!primaryNumber.equals(viewModel.secondValue.getValue())) {
                                viewModel.secondValue.setValue(primaryNumber);
                            }
                            viewModel.setValueIfChanged(email);

                            // preferenceStore and sessionStore are separately injected
                            // SubscriptionState fields, and onCreateView reads deviceModelId from
                            // sessionStore.
                            preferenceStore.deviceModelId = email;

                            // The email is saved under the key "prefs.email" through the editor
                            // held by accountSettingsStore and committed right away.
                            accountSettingsStore.editorHolder.editor.putString("prefs.email", email);
                            accountSettingsStore.editorHolder.commit();

                            // The secondary number is optional; when it is absent, thirdValue
                            // keeps whatever value it already had.
                            if (response.data.getContactDetails()
                                    .getSecondaryNumberValue() != null) {
                                String secondaryNumber = response.data.getContactDetails()
                                        .getSecondaryNumberValue()
                                        .getContactValue();
                                if (!secondaryNumber.equals(viewModel.thirdValue.getValue())) {
                                    viewModel.thirdValue.setValue(secondaryNumber);
                                }

                            }
                            // After the first success, later emissions are ignored until onResume
                            // attaches the observer again.
                            viewModel.settingsResult.removeObserver(accountSettingsObserver);

                        } else if (response.headers != null) {
                            // A mapped value of 0 means there is no message to show, and the
                            // snackbar also needs the fragment to be attached to an activity.
                            int errCode = ErrorCodeMapper.getErrorMessageRes(response.headers
                                    .get("X-Response-Code"));
                            if (errCode != 0 && getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), errCode, -1);
                            }
                        }
                    }
                }
            };

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState sessionStore;
    @Inject
    public SubscriptionState preferenceStore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fragment-scoped, so this model is not shared with the activity-scoped
        // AccountUpdateViewModel screens.
        viewModel = new ViewModelProvider(this,viewModelFactory).get(AccountSettingsViewModel.class);
        // The auth-token argument becomes accountId before any request is sent from onResume.
        UpdateAccountsArgs args = UpdateAccountsArgs.fromBundle(getArguments());

        viewModel.accountId = args.getAuthToken();

        String deviceId = sessionStore.deviceId;
        // The null check comes first because firstValue is empty the first time the model is
        // created; the value is written only when it differs from the session device id.
        if (viewModel.firstValue.getValue() == null
                || !viewModel.firstValue.getValue().equals(deviceId)) {
            viewModel.firstValue.setValue(deviceId);
        }
        // This uses the same setter the observer later calls with the fetched email, so it holds
        // the session's deviceModelId until a successful response replaces it.
        viewModel.setValueIfChanged(sessionStore.deviceModelId);

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_update_account, container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.setLifecycleOwner(this);
        binding.setAccountsState(viewModel);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Runs on every start. The casts require the host to be a MainActivity, which is also an
     * AppCompatActivity; with any other host they throw ClassCastException.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume marks an update as pending and sends a new request, so the settings are
        // fetched again whenever the screen comes back.
        viewModel.isPendingUpdate = true;
        AccountSettings request = new AccountSettings();
        viewModel.settingsData.setValue(request);
        viewModel.settingsResult.observe(getViewLifecycleOwner(), accountSettingsObserver);
    }
}
