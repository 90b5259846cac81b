/*
 * Lets the user edit a name and a notification switch held in MotherProfile, shown through an
 * activity-scoped ProfileEditViewModel. loadSettings copies deviceInfo into the view model on
 * every onStart, and again whenever a Placeholder event arrives over EventBus. EventBus
 * registration happens in onStart and is removed in onDestroyView. The save menu item checks the
 * network, skips unchanged input and requires a name of at least three characters. It then sends a
 * RegisterProfile update through the view model's profile repository, with RooSettingsObserver
 * watching the result.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.norlera.sleep.ActionClickListener;
import app.config.KeyboardVisibilityListener;
import app.config.SubscriptionState;
import app.di.SyncMarker;
import app.prenatal.MotherProfile;
import app.prenatal.Placeholder;
import app.prenatal.ui.ProfileEditViewModel;
import app.prenatal.ui.RooSettingsObserver;

import app.databinding.RooSettingsBinding;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.AppLogger;
import androidx.core.view.inputmethod.MultiCallback;

/**
 * A simple {@link Fragment} subclass.
 */
public class RooSettingsFragment extends Fragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SubscriptionState session;
    @Inject
    public MotherProfile deviceInfo;

    public ProfileEditViewModel viewModel;
    public RooSettingsBinding binding;
    public boolean pendingRefresh = false;


    public RooSettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Called only because onCreateView sets setHasOptionsMenu(true); this menu supplies the
        // save item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_roo_settings_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Activity scope means the view model and its values outlive this view and are shared with
        // the activity's other fragments.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileEditViewModel.class);


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roo_settings, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setState(viewModel);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));

        KeyboardVisibilityListener.register(getActivity(), new MultiCallback(this));
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps the unregister call matched to a registration from onStart, which may
        // not have happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Pushes deviceInfo's values into the view model: notifyEnabled becomes the editing flag and
     * profileId becomes the message. The message is set only when it is empty or differs, so an
     * equal value is not posted again to its observers.
     */
    public final void loadSettings() {
        viewModel.setEditing(deviceInfo.notifyEnabled);
        String name = deviceInfo.profileId;
        if (TextUtils.isEmpty(viewModel.message.getValue()) || !viewModel.message.getValue().equals(name)) {
            viewModel.message.setValue(name);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Placeholder robotCheckEvent) {
        // EventBus delivers this on the main thread (ThreadMode.MAIN), which the setValue calls in
        // loadSettings need.
        AppLogger.instance.debug("Roo check result code: device connected");
        loadSettings();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Items other than save get the default handling.
        if (item.getItemId() != R.id.save) {
            return super.onOptionsItemSelected(item);
        }
        if (NetworkMonitor.isNetworkConnected(requireContext())) {
            // Input counts as unchanged only when the typed name equals profileId and the switch
            // equals notifyEnabled; a change to either one goes on to save.
            if (deviceInfo.profileId.equals(binding.nameInput.getText().toString()) && deviceInfo.notifyEnabled == viewModel.editing.getValue()) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.no_change_data, Snackbar.LENGTH_SHORT);
            } else {
                // Length is counted on the raw text, spaces included, so "ab" is refused and "abc"
                // is accepted.
                if (binding.nameInput.getText().toString().length() < 3) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.roo_device_name_validation, Snackbar.LENGTH_SHORT);
                    return true;
                }
                PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.save_setting));
                // deviceInfo carries the new values only while the request is built, then gets its
                // stored values back, so a later save still sees the edit as a change.
                final String previousName = deviceInfo.profileId;
                final boolean previousNotify = deviceInfo.notifyEnabled;
                deviceInfo.setProfileId(binding.nameInput.getText().toString());

                deviceInfo.notifyEnabled = viewModel.editing.getValue();

                RegisterProfile build = PrenatalUtils.toRegisterProfile(deviceInfo);
                deviceInfo.setProfileId(previousName);
                deviceInfo.notifyEnabled = previousNotify;

                // The update is sent with doctorName, the session's plan name and a fixed
                // profile-type string; RooSettingsObserver gets the result on the view lifecycle.
                viewModel.profileRepository.updateUserProfile(build, deviceInfo.doctorName, session.planName, "IS_MOTHER_PROFILE").observe(getViewLifecycleOwner(), new RooSettingsObserver(this));
            }
        } else {
            // Without a network nothing is sent and a long snackbar explains why.
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, Snackbar.LENGTH_LONG);
        }
        // Every save tap is consumed, including refused ones.
        return true;
    }

    /**
     * The casts need a host that is both a MainActivity and a FlavourBaseActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        // The stored values are loaded on every start, before the host refreshes its profile.
        loadSettings();
        ((FlavourBaseActivity) requireActivity()).updateFlavourBasedUserProfile();
        // EventBus.register throws if this subscriber is already registered, and registration
        // lasts past onStop, so the check stops a second onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


}
