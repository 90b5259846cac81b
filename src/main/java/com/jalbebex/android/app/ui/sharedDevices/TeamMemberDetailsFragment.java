/*
 * Shows one team member's details for the selected device and keeps that device selection in step
 * with the device list. The constructor creates statusLiveData. onCreateView binds it to the
 * layout, and onViewCreated hands it to a ShareDialogController together with the binding, both
 * activity-scoped view models and this fragment as ShareListener. The member shown is read once
 * from ShareViewModel.userLiveData, which TeamMemberFragment sets before navigating here. While
 * the view exists, each emission of fallbackDeviceList replaces ShareViewModel.device with the
 * list entry that has the same registration id.
 */
package com.jalbebex.android.app.ui.sharedDevices;

import app.accounts.DeviceManagementViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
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

import app.databinding.FragmentTeamMemberDetailsBinding;

import app.di.SyncMarker;

/**
 * Shows the details of the selected team member.
 */
public class TeamMemberDetailsFragment extends BaseFragment implements SyncMarker,
        ShareListener {

    /**
     * Must be injected before onViewCreated, where both activity-scoped view models are obtained
     * through it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Not used by this class itself; only passed on to the ShareDialogController.
     */
    @Inject
    public AppExecutors appExecutors;
    /**
     * Likewise only passed on to the ShareDialogController.
     */
    @Inject
    public SubscriptionDao subscriptionDao;

    public static final int DEFAULT_VALUE = 0;

    public FragmentTeamMemberDetailsBinding binding;
    public ShareViewModel sharedDeviceViewModel;
    public DeviceManagementViewModel deviceListViewModel;
    /**
     * Created once per fragment instance, so it outlives view recreation; the layout and the
     * controller share this same object.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData;

    public TeamMemberDetailsFragment() {
        // Required empty public constructor
        statusLiveData = new MediatorLiveData<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root to
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_member_details, container, false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.setFragment(this);
        // Binding the LiveData lets the layout react to status values posted to it, for example by
        // the ShareDialogController that receives the same object.
        binding.setStatus(statusLiveData);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the view under the host activity's simple class name with the label "Manage
        // Member".
        hubbleAnalyticsManager.logScreenView(getActivity().getClass().getSimpleName(), "Manage Member");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lookups use the activity as owner, so they return the instances the team member
        // list already filled in.
        sharedDeviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);
        deviceListViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        NavController controller = NavHostFragment.findNavController(this);
        // Not kept in a field; the layout holds it through setDetails. mUserProperty is inherited
        // from BaseFragment.
        ShareDialogController shareDialogController = new ShareDialogController(controller,
                statusLiveData, binding, requireActivity(), sharedDeviceViewModel, appExecutors,
                subscriptionDao, deviceListViewModel,
                getViewLifecycleOwner(), this, mUserProperty);
        binding.setDetails(shareDialogController);

        // Taken as a one-time snapshot; if userLiveData changes later, the binding keeps the old
        // user, and a null value is passed through unchanged.
        binding.setUser(sharedDeviceViewModel.userLiveData.getValue());

        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        deviceListViewModel.fallbackDeviceList.observe(getViewLifecycleOwner(), devicesObserver);
    }

    /**
     * Replaces device with the list's Device object that has the same registration id. If
     * none matches, the selection stays as it was. Unlike the list screen, this runs even when the
     * fragment is not visible.
     */
    public Observer<List<Device>> devicesObserver = new Observer<List<Device>>() {
        @Override
        public void onChanged(List<Device> devices) {
            for (Device device : devices){
                // Requires sharedDeviceViewModel.device and every entry to have device data with a
                // registration id, and devices to be non-null; with duplicate ids the last match
                // wins.
                if (device.getDeviceData().getRegistrationId().equals(sharedDeviceViewModel.device.getDeviceData().getRegistrationId())){
                    sharedDeviceViewModel.device = device;
                }
            }
        }
    };
    /**
     * No-op: selection from the controller needs no action on this screen.
     */
    @Override
    public void onUserSelected(User user) {

    }

    /**
     * No-op: permission changes reported through this listener are not handled here.
     */
    @Override
    public void onPermissionChanged(int newPermission, ShareUser shareUser, boolean setUserObserve) {

    }

    /**
     * No-op: received tokens are ignored here.
     */
    @Override
    public void onTokenReceived(List<String> tokens) {

    }
}
