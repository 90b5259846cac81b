/*
 * Builds the account sign-in screen from a data-bound layout and asks for notification permission
 * when it is needed. onCreateView fetches the activity-scoped SignUpViewModel and wires it and
 * this fragment into the binding, so it has to run before updateStatus touches the binding. On
 * Android 13 and later, onActivityCreated shows a dialog asking the user to allow notifications
 * when they are turned off. updateStatus pushes a status-only Resource into the binding and also
 * shows a snackbar on ERROR.
 */
package com.jalbebex.android.app.ui.account;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.config.LoadingDialog;
import app.databinding.SignInFragmentBinding;

import javax.inject.Inject;

public class AccountFragment extends SocialLoginBaseFragment {
    @Inject
    public ViewModelProvider.Factory viewModelFactory3;
    /**
     * Comes from a provider scoped to the activity, so other fragments asking for SignUpViewModel
     * with the same activity get this same instance.
     */
    public SignUpViewModel signUpViewModel;
    public SignInFragmentBinding binding = null;
    public int retryCount = 0;

    @Override
    public void updateStatus(Status status) {
        // Only the status is carried and the other arguments are null or -1, so the layout can
        // rely on status alone from this Resource.
        binding.setSignIn(new Resource<>(status, null, null, null, -1));
        if (status == Status.ERROR) {
            SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.something_went_wrong), 0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so the prompt is
        // skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
                // Notifications are disabled: ask the user to allow them
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                LoadingDialog.show(getActivity(), getResources().getString(R.string.request_notification_permission_message),
                        new NotificationPermissionListener(this), null);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the counter each time the fragment is created.
        retryCount = 0;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle bundle) {
        // The ViewModel is created before the layout is inflated because the binding receives it
        // right afterwards.
        signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory3).get(SignUpViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.setSignUpViewModel(signUpViewModel);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
