/*
 * Sets up the confirm-password view: it fetches the activity-scoped SignUpViewModel, inflates the
 * data-binding layout, attaches text watchers to the email and password layouts, and registers two
 * observers on passwordValid. The watchers and observers receive this fragment and read its public
 * binding field, so binding is assigned before any of them is created.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.BaseFragment;
import app.databinding.FragmentConfirmPasswordBinding;
import app.di.SyncMarker;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.care.R;

import javax.inject.Inject;

public class ConfirmPasswordFragment extends BaseFragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SignUpViewModel viewModel;
    public FragmentConfirmPasswordBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping to the activity gives every fragment of that activity that asks this way the
        // same SignUpViewModel instance; viewModelFactory must be injected before this runs.
        viewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(SignUpViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_password, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSignUpViewModel(viewModel);

        TextInputLayout emailLayout = binding.emailLabel;
        // A layout without an EditText child returns null here and simply gets no watcher.
        if (emailLayout.getEditText() != null)
            emailLayout.getEditText().addTextChangedListener(new PasswordTextWatcher(this, emailLayout));

        TextInputLayout passwordLayout = binding.passwordLabel;
        if (passwordLayout.getEditText() != null)
            passwordLayout.getEditText().addTextChangedListener(new PasswordConfirmWatcher(this, passwordLayout));

        binding.setRegisterResponse(viewModel.registerResponse);

        viewModel.passwordValid.observe(getViewLifecycleOwner(), new PasswordWarningObserver(this));

        viewModel.passwordValid.observe(getViewLifecycleOwner(), new ConfirmPasswordErrorObserver(this));

        return binding.getRoot();
    }
}
