/*
 * Shows the forgot-password form: it binds a fragment-scoped ForgotPasswordViewModel, the fragment
 * itself and the forgotPasswordResult LiveData to the layout, and hands that result to a
 * ResourceObserver from onViewCreated, so reactions last only as long as the view. The toolbar and
 * its back arrow are set up in onStart, and both the arrow and navigateBack go through the
 * activity's back handling.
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
import androidx.lifecycle.ViewModelProvider;

import app.constants.ResourceObserver;
import app.databinding.ForgotPasswordBinding;
import app.di.SyncMarker;

import com.jalbebex.care.R;

import javax.inject.Inject;

public class ForgotPasswordFragment extends Fragment implements SyncMarker {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public ForgotPasswordViewModel viewModel;
    public ForgotPasswordBinding binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ForgotPasswordFragment() {
    }

    /**
     * Returns to the previous screen the same way the toolbar arrow does.
     */
    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel.class);
        binding.setViewModel(viewModel);
        // The fragment is passed to the binding, so the layout can reach its public members such
        // as navigateBack.
        binding.setFragment(this);
        binding.setResult(viewModel.forgotPasswordResult);
        // Focus starts in the email field as soon as the view is built.
        binding.emailAddrress.requestFocus();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // Runs on each start, after the toolbar has become the support action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.forgotPasswordResult.observe(getViewLifecycleOwner(), new ResourceObserver(this));
    }

}
