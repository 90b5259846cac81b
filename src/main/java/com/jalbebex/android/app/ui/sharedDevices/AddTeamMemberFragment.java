/*
 * Screen for inviting a team member. It inflates fragment_add_team_member and sets the toolbar as
 * the action bar. onViewCreated builds a ShareDialogController from the activity-scoped
 * ShareViewModel and DeviceManagementViewModel, the navigation controller, the shared
 * resourceStatus LiveData and injected collaborators. The layout is bound to that controller and
 * to the ShareViewModel. The fragment passes itself as the ShareListener, so onTokenReceived is
 * the callback that stores the received code and moves to an invite-success destination.
 */
package com.jalbebex.android.app.ui.sharedDevices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.accounts.DeviceManagementViewModel;
import app.config.PermissionUtils;
import app.config.SubscriptionState;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.core.AppExecutors;

import app.navigation.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import sharing.ShareDialogController;
import sharing.ShareListener;
import sharing.ShareUser;

import app.databinding.AddTeamMemberBinding;

import app.di.SyncMarker;

import logging.AppLogger;

public class AddTeamMemberFragment extends BaseFragment implements SyncMarker, ShareListener {
    public static final int DEFAULT_VALUE = 0;

    public ShareViewModel viewModel;
    public AddTeamMemberBinding binding;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();


    @Inject
    public SubscriptionDao subscriptionDao;

    /**
     * The same instance is bound to the layout in onCreateView and passed to
     * ShareDialogController, so status values set through it reach the view.
     */
    public MediatorLiveData<Resource<Status>> resourceStatus = new MediatorLiveData<>();
    public NavController navController;


    @Inject
    public AppExecutors memberInviteManager;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState userProfileHolder;

    public ShareDialogController memberActionHandler;

    public DeviceManagementViewModel sharedDevicesViewModel;


    /**
     * Only the first token is kept, as viewModel.sharedCode. A null or empty list leaves
     * sharedCode as it was but still navigates. fromMemberList wins over fromDeviceFlow. For
     * example, fromMemberList false and fromDeviceFlow true selects showInviteSuccess, while both
     * false selects showInviteSuccessFromAccounts. navController is set in onViewCreated, so this
     * must not run before the view exists.
     */
    @Override
    public void onTokenReceived(List<String> tokenList) {
        if (tokenList != null && tokenList.size() > 0) {
            AppLogger.instance.log("Session Token Received : : %d", new Object[]{tokenList.size()});
            viewModel.sharedCode = tokenList.get(0);
        }

        ActionOnlyNavDirections navDirections = null;

        if (viewModel.fromMemberList) {
            navDirections = new ActionOnlyNavDirections(R.id.showInviteSuccessFromMemList);
        } else if (!viewModel.fromDeviceFlow) {
            navDirections = new ActionOnlyNavDirections(R.id.showInviteSuccessFromAccounts);
        } else {
            navDirections = new ActionOnlyNavDirections(R.id.showInviteSuccess);
        }

        navController.navigate(navDirections);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the superclass call, the host is cast to both MainActivity and
        // FlavourBaseActivity, so it must be both or a ClassCastException is thrown.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The toolbar becomes the action bar right after inflation. getSupportActionBar is
        // non-null below only because setSupportActionBar ran first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_team_member,
                container, false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.setFragment(this);

        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));

        // setValue rather than postValue is allowed here because onCreateView runs on the main
        // thread.
        loading.setValue(true);
        binding.setStatusLiveData(resourceStatus);


        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown while the fragment is still attached, so
        // requireActivity still returns the host.
        PermissionUtils.handleViewDestroyed(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view under the host activity's simple class name, with the fixed label
        // Manage Member.
        hubbleAnalyticsManager.logScreenView(getActivity().getClass().getSimpleName(), "Manage Member");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ViewModels are activity-scoped, so they are the instances other fragments of the
        // same activity see. Values written here, such as planName and registrationId, stay on
        // them after this screen closes.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);

        sharedDevicesViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        binding.setAccountViewModel(viewModel);

        viewModel.planName = userProfileHolder.planName;


        navController = NavHostFragment.findNavController(AddTeamMemberFragment.this);

        // The controller gets the view lifecycle owner rather than the fragment, plus this
        // fragment as listener. navController and resourceStatus must be set before this line.
        memberActionHandler = new ShareDialogController(navController, resourceStatus, binding,
                requireActivity(),
                viewModel, memberInviteManager, subscriptionDao, sharedDevicesViewModel, getViewLifecycleOwner(), this, mUserProperty);
        String userId = mUserProperty.userId;

        binding.setTeamMemberModel(memberActionHandler);

        // viewModel.device and its device data must be non-null when the view is created, or this
        // throws NullPointerException.
        String registrationId = viewModel.device.getDeviceData().getRegistrationId();
        viewModel.registrationId.setValue(registrationId);

    }


    @Override
    public void onPermissionChanged(int position, ShareUser shareUser, boolean isEnabled) {

    }

    @Override
    public void onUserSelected(User user) {

    }
}
