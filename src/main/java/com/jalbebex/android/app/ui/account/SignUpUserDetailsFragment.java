/*
 * Inflates the sign-up user-details screen through data binding and binds it to a SignUpViewModel
 * shared with the host activity. It then attaches two FieldErrorObserver instances, so the view
 * model's user-name-exists and email-exists flags appear as errors on input fields. onCreateView
 * must run before onViewCreated, because the latter reads the binding and view model set there.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.care.R;

import javax.inject.Inject;

import app.databinding.FragmentSignupUserDetailsBinding;
import app.di.SyncMarker;

public class SignUpUserDetailsFragment extends Fragment implements SyncMarker {
    public static final int INITIAL_VALUE = 0;
    public SignUpViewModel signUpViewModel;
    public FragmentSignupUserDetailsBinding binding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public SignUpUserDetailsFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Scoped to requireActivity(), so every fragment of the same activity that asks for
        // SignUpViewModel gets this instance; viewModelFactory must be injected before this runs.
        signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_user_details, container, false);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(signUpViewModel);

        // Connect callback
        binding.setCallback(this);
        binding.setRegisterResult(signUpViewModel.registerResponse);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextInputLayout usernamelayout = binding.passwordLayout;
        // Uses the view's lifecycle owner, so the observer is removed when the view is destroyed
        // and a new one is added for each recreated view; kind 0 selects the user-name message.
        signUpViewModel.userNameExists.observe(getViewLifecycleOwner(), new FieldErrorObserver(this, usernamelayout, 0));
        TextInputLayout emailLayout = binding.emailLayout;
        signUpViewModel.emailExists.observe(getViewLifecycleOwner(), new FieldErrorObserver(this, emailLayout, 1));
    }
}
