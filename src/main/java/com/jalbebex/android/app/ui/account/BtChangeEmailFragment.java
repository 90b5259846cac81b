/*
 * Shows the screen for changing the account email, bound to the activity-scoped AccountViewModel.
 * onCreateView binds the view model and its contactChangeStatus. onViewCreated observes that
 * status through a ResourceObserver, and onStart installs the toolbar and the back handling. Back
 * from the system or from the toolbar arrow calls viewModel.reset() before popping the navigation
 * stack, so the shared view model drops this screen's state on leaving.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.constants.ResourceObserver;
import app.di.SyncMarker;

import com.jalbebex.care.R;

import app.databinding.FragmentChangeEmailBinding;

import javax.inject.Inject;

public class BtChangeEmailFragment extends Fragment implements SyncMarker {
    public static final int initialCode = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AccountViewModel viewModel;
    public FragmentChangeEmailBinding binding;

    /**
     * Enabled from creation (true), so it intercepts every back press while it is registered.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            viewModel.reset();
            Navigation.findNavController(requireActivity(), R.id.container).popBackStack();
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
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_email, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The LiveData itself is handed to the layout; because a lifecycle owner is set, the
        // layout re-evaluates on each new value.
        binding.setStatusResource(viewModel.contactChangeStatus);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tied to the view lifecycle owner, so the callback is removed when the fragment's view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        // The arrow goes through the activity's onBackPressed, which dispatches to
        // backPressedCallback, so both back paths reset the view model.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.contactChangeStatus.observe(getViewLifecycleOwner(), new ResourceObserver(this));
    }
}
