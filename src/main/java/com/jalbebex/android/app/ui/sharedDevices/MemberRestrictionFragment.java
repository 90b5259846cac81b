/*
 * Shows a list of member restrictions built from two string arrays and stores their toggled state
 * as flags on the activity-scoped ShareViewModel. onViewCreated fills the restrictions list, which
 * the ItemAdapter shares by reference. It also builds a ShareDialogController from the view
 * lifecycle owner, navigation controller and resourceStatus LiveData, and binds both adapter and
 * controller to the layout. onPermissionChanged maps a toggled item back to its flag using
 * restrictionNames, which onViewCreated loads. onTokenReceived stores the first received code and
 * navigates to an invite-success destination.
 */
package com.jalbebex.android.app.ui.sharedDevices;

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

import app.accounts.DeviceManagementViewModel;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.core.AppExecutors;

import app.navigation.BaseFragment;

import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import sharing.ShareDialogController;
import sharing.ShareListener;
import sharing.ShareUser;

import app.databinding.MemberRestrictionBinding;

import app.di.SyncMarker;

import logging.AppLogger;

/**
 * Lists the member restrictions named in restriction_array. A toggle sets one of five ShareViewModel
 * fields, chosen by the name's index in that array.
 */
public class MemberRestrictionFragment extends BaseFragment implements SyncMarker, ShareListener {

    public static final int DEFAULT_VALUE = 0;

    public ShareViewModel viewModel;
    public MemberRestrictionBinding binding;

    public NavController navController;
    /**
     * Bound to the layout in onCreateView and passed to ShareDialogController in onViewCreated, so
     * both work on one status stream.
     */
    public MediatorLiveData<Resource<Status>> resourceStatus = new MediatorLiveData<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionDao subscriptionDao;

    @Inject
    public AppExecutors memberAdapter;


    /**
     * Once onViewCreated runs, this is the same list object as restrictionAdapter.items, so
     * clearing and refilling it changes the adapter's data.
     */
    public List<ShareUser> restrictions = new ArrayList<>();

    public ItemAdapter restrictionAdapter;

    public ShareDialogController memberActionHandler;

    public DeviceManagementViewModel sharedDevicesViewModel;


    public Observer<List<Device>> devicesObserver = new Observer<List<Device>>() {
        @Override
        public void onChanged(List<Device> devices) {

        }
    };

    /**
     * Null until onViewCreated loads restriction_array. onPermissionChanged reads it to turn an
     * item name into a flag index.
     */
    public String[] restrictionNames ;


    /**
     * Only the first token is stored. A null or empty list keeps the previous sharedCode but still
     * navigates. fromMemberList is checked before fromDeviceFlow. Both false selects
     * showInviteSuccessFromAccounts, and both true selects showInviteSuccessFromMemList.
     */
    @Override
    public void onTokenReceived(List<String> tokenList) {
        if (tokenList != null && tokenList.size() > 0) {
            AppLogger.instance.log("Session Token Received : : %d", new Object[]{tokenList.size()});
            viewModel.sharedCode = tokenList.get(0);
        }

        ActionOnlyNavDirections navDirections = null;

        if(viewModel.fromMemberList) {
            navDirections = new ActionOnlyNavDirections(R.id.showInviteSuccessFromMemList);
        } else if(viewModel.fromDeviceFlow) {
            navDirections = new ActionOnlyNavDirections(R.id.showInviteSuccess);
        } else {
            navDirections = new ActionOnlyNavDirections(R.id.showInviteSuccessFromAccounts);
        }

        navController.navigate(navDirections);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_restriction, container,
                false);

        binding.setFragment(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.setStatus(resourceStatus);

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

        hubbleAnalyticsManager.logScreenView(getActivity().getClass().getSimpleName(), "Manage Member");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so the restriction flags set below stay on the ShareViewModel shared with
        // the other screens.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);
        sharedDevicesViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        // The adapter is constructed with this fragment, the ShareListener, as its second
        // argument.
        restrictionAdapter = new ItemAdapter(requireContext(), this);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.item_divider);
        binding.memberList.addItemDecoration(new ItemDividerDecoration(dividerDrawable));
        binding.setMemberViewModel(restrictionAdapter);

        // planName comes from mUserProperty here. registrationId comes from viewModel.device,
        // which must be non-null with device data or this throws NullPointerException.
        viewModel.planName =  mUserProperty.planName;
        String registrationId = viewModel.device.getDeviceData().getRegistrationId();
        viewModel.registrationId.setValue(registrationId);

        // Assigned before the list is filled. This works because items becomes the same ArrayList
        // object, and the raw cast holds since restrictions is created as an ArrayList.
        restrictionAdapter.items = (ArrayList) restrictions;

        restrictionNames = getResources().getStringArray(R.array.restriction_array);
        // Names and sub names pair by index, so restriction_sub_array needs at least as many
        // entries as restriction_array, or the loop throws ArrayIndexOutOfBoundsException.
        String[] restrictionSubNames = getResources().getStringArray(R.array.restriction_sub_array);

        // The fragment and its restrictions field outlive a destroyed view, so clearing first
        // keeps the list from doubling when the view is recreated. Every item starts with false.
        restrictions.clear();
        for(int i = 0; i < restrictionNames.length; i++) {
            ShareUser user = new ShareUser(restrictionNames[i], restrictionSubNames[i], false);
            restrictions.add(user);
        }


        navController = NavHostFragment.findNavController(MemberRestrictionFragment.this);

        // navController must be looked up first, since it goes into the controller along with the
        // view lifecycle owner and this fragment as listener.
        memberActionHandler = new ShareDialogController(navController, resourceStatus, binding,
                requireActivity(),
                viewModel, memberAdapter, subscriptionDao, sharedDevicesViewModel, getViewLifecycleOwner(),
                this, mUserProperty);
        String userId = mUserProperty.userId;

        binding.setRestrictionState(memberActionHandler);
        // Observed with the view lifecycle owner, so the subscription ends when the view is
        // destroyed and a recreated view registers a fresh one.
        sharedDevicesViewModel.deviceList.observe(getViewLifecycleOwner(), devicesObserver);
    }

    @Override
    public void onUserSelected(User user) {
        
    }

    /**
     * Matches by name, so every index of restriction_array whose entry equals shareUser.name is
     * handled. An unknown name changes nothing, and an index above 4 matches no case. For example,
     * a name equal to restrictionNames[2] toggled on sets thirdRestrictionEnabled to 1, and
     * toggled off sets it to 0. restrictionNames must already be loaded and shareUser.name must be
     * non-null.
     */
    @Override
    public void onPermissionChanged(int position, ShareUser shareUser, boolean isEnabled) {
        // the index in restriction_array selects the flag to update
        for(int i = 0; i < restrictionNames.length; i++){
            if(shareUser.name.equals(restrictionNames[i])) {
                switch (i) {
                    case 0:
                        viewModel.firstRestrictionEnabled =  isEnabled ? 1 : 0;;
                        break;

                    case 1:
                        viewModel.secondRestrictionEnabled = isEnabled ? 1 : 0;
                        break;
                        
                    case 2:
                        viewModel.thirdRestrictionEnabled = isEnabled ? 1 : 0;
                        break;

                    case 3:
                        viewModel.fourthRestrictionEnabled = isEnabled ? 1 : 0;
                        break;

                    case 4:
                        viewModel.fifthRestrictionEnabled = isEnabled ? 1 : 0;
                        break;
                } 
            }
        }
    }
}
