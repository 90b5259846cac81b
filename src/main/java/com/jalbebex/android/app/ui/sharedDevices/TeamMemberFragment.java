/*
 * Lists the team members who share a device and opens a member's details on selection. The
 * device's registration id comes from the arguments, otherwise from saved state, otherwise from
 * the device already in ShareViewModel. onViewCreated resolves it into ShareViewModel.device,
 * binds the device name as title and publishes the id through registrationId. The member list is
 * the users of the first permissions entry, cast to SharedDevices; it is pushed into the adapter
 * in onResume and whenever fallbackDeviceList emits while the fragment is visible. Choosing a user
 * stores it in userLiveData and navigates to the details screen, which reads it from there.
 */
package com.jalbebex.android.app.ui.sharedDevices;

import app.accounts.DeviceManagementViewModel;

import android.graphics.drawable.Drawable;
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
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.core.AppExecutors;

import app.navigation.BaseFragment;

import app.ui.adapter.TeamMemberAdapter;
import app.ui.adapter.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import sharing.ShareDialogController;
import sharing.ShareListener;
import sharing.ShareUser;

import app.databinding.TeamMemberFragmentBinding;

import app.di.SyncMarker;

/**
 * Shows the added team members of a device.
 */
public class TeamMemberFragment extends BaseFragment implements SyncMarker,
        ShareListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public SubscriptionDao subscriptionDao;

    public static final int DEFAULT_VALUE = 0;

    public TeamMemberFragmentBinding binding;
    public ShareViewModel sharedDeviceViewModel;
    public DeviceManagementViewModel deviceListViewModel;
    public TeamMemberAdapter adapter;
    public MediatorLiveData<Resource<Status>> statusLiveData;
    public Device device;

    /**
     * Registration id of the device whose members are listed; null until set from arguments, saved
     * state or the shared device in onViewCreated.
     */
    public String deviceRegId;

    public TeamMemberFragment() {
        // Required empty public constructor
        statusLiveData = new MediatorLiveData<>();
    }

    /**
     * Stores the user before navigating because the details screen reads userLiveData.getValue
     * once in onViewCreated; setValue has to run on the main thread.
     */
    @Override
    public void onUserSelected(User user) {
        sharedDeviceViewModel.userLiveData.setValue(user);
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showTeamMemberDetailsFragment);
        NavHostFragment.findNavController(this).navigate(navDirections);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The casts require the host to be a MainActivity that is also a FlavourBaseActivity;
        // hides the host's top and bottom views and marks the OTHERS tab.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity)requireActivity()).toggleTopView(false);
        ((MainActivity)requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity)requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read first and arguments second, so when both hold deviceRegId the
        // argument wins.
        if (savedInstanceState != null) {
            deviceRegId = savedInstanceState.getString("deviceRegId");
        }
        // If arguments exist but lack the key, getString returns null and replaces a value
        // restored from saved state.
        if (getArguments() != null) {
            deviceRegId = getArguments().getString("deviceRegId");
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_member, container, false);
        binding.setFragment(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Also obtained in onViewCreated; with the same activity owner both lookups return the
        // same instances.
        sharedDeviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);
        deviceListViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        NavController controller = NavHostFragment.findNavController(this);
        // Not stored in a field; it receives the binding, statusLiveData and this fragment as the
        // ShareListener argument.
        new ShareDialogController(controller,
                statusLiveData, binding, requireActivity(), sharedDeviceViewModel, appExecutors,
                subscriptionDao, deviceListViewModel,
                getViewLifecycleOwner(), this, mUserProperty);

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
        // Reloads the list each time the screen resumes, for example on return from the details
        // screen; with null or empty permissions the adapter keeps its current users.
        if (sharedDeviceViewModel.device.getDeviceData().getPermissions() != null
                && sharedDeviceViewModel.device.getDeviceData().getPermissions().size()>0){
            // Only entry 0 is read and it must be a SharedDevices; with two permission entries,
            // only the first entry's users are shown.
            List<User> users = ((SharedDevices) sharedDeviceViewModel.device.getDeviceData().getPermissions().get(0)).getUsers();
            // Assigns the list reference rather than copying it, so the cast requires getUsers to
            // return an ArrayList; notifyDataSetChanged then redraws every row.
            adapter.users = (ArrayList<User>) users;
            adapter.notifyDataSetChanged();
        }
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
        sharedDeviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);
        deviceListViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        // This fragment is passed to the adapter as the listener whose onUserSelected opens the
        // details screen.
        adapter = new TeamMemberAdapter(requireContext(), this);
        Drawable drawable = getResources().getDrawable(R.drawable.item_divider);
        // Added to the RecyclerView of the current binding, which is new each time the view is
        // created.
        binding.recyclerView.addItemDecoration(new ItemDividerDecoration(drawable));
        binding.setViewModel(adapter);

        // Copies the user setting into the shared model so other screens using ShareViewModel can
        // read it.
        sharedDeviceViewModel.userSetting = mUserProperty.userSetting;
        // Without an id from arguments or saved state, the id comes from the device already
        // selected; with an id, the shared device is replaced by the list's device with that id
        // before the title is read.
        if (deviceRegId == null) {
            deviceRegId = sharedDeviceViewModel.device.getDeviceData().getRegistrationId();
        } else {
            sharedDeviceViewModel.device = deviceListViewModel
                    .findDeviceByRegistrationId(deviceRegId);
        }
        binding.setTitle(sharedDeviceViewModel.device.getDeviceData().getName());
        // Publishes the resolved id on the shared model for other observers of registrationId.
        sharedDeviceViewModel.registrationId.setValue(deviceRegId);
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed.
        deviceListViewModel.fallbackDeviceList.observe(getViewLifecycleOwner(), devicesObserver);
    }

    /**
     * Matches each list entry against the current shared device by registration id, adopts the
     * matching list object and, if it has permissions, reloads the adapter from the first entry's
     * users as onResume does.
     */
    public Observer<List<Device>> devicesObserver = new Observer<List<Device>>() {
        @Override
        public void onChanged(List<Device> devices) {
            // Skips updates while the fragment is not shown, for example while the details screen
            // is on top. device is then not refreshed from this observer.
            if (!isAdded() || !isVisible()){
                return;
            }
            for (Device device : devices){
                if (device.getDeviceData().getRegistrationId().equals(sharedDeviceViewModel.device.getDeviceData().getRegistrationId())){
                    sharedDeviceViewModel.device = device;
                    if (device.getDeviceData() != null
                            && device.getDeviceData().getPermissions() != null
                            && device.getDeviceData().getPermissions().size()>0){
                        List<User> users = ((SharedDevices) device.getDeviceData().getPermissions().get(0)).getUsers();
                        // Same reference assignment and ArrayList cast as in onResume.
                        adapter.users = (ArrayList<User>) users;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * No-op: permission changes are not handled on this screen.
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
