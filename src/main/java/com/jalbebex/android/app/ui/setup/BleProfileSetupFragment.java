/*
 * Lets the user choose the profile or profiles a newly found Bluetooth device belongs to, then
 * registers the device with the backend. onActivityCreated reads the device name, model and MAC
 * address from the navigation arguments, loads every profile of the account into a
 * ProfileListAdapter, and wires the title and subtitle listeners. For profile type ALL, a tap
 * toggles a multi-selection; otherwise it registers at once for that one profile. registerDevice
 * builds the registration ID and device info, and its SwitchingObserver handles the server result,
 * for which navigateNext and showError are the success and failure paths.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.midenix.SwitchingObserver;
import app.databinding.BleDeviceToolbarBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.navigation2.BleProfileClickListener;
import app.navigation2.BleProfileObserver;
import app.navigation2.BleProfileSetupFragmentArgs;
import app.navigation2.ShowPelrerexCongratulationDirections;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;
import app.sleep2.SleepDeviceViewModel;
import app.support2.LifecycleBoundValue;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.AccountSettingUpdate;
import com.jalbebex.sdk.model.device.BleDeviceRegister;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import bratadex.viewholder.ProfileListAdapter;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BleProfileSetupFragment extends BaseFragment implements ProfileListAdapter.ProfileClickListener, SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SleepDeviceViewModel bleRegistrationViewModel;
    public HubbleProfileViewModel profileViewModel;
    public WifiSetupViewModel deviceSetupViewModel;


    public LifecycleBoundValue<BleDeviceToolbarBinding> binding;
    public ProfileListAdapter profileAdapter;

    public List<MultipleProfileHelper> profileHelpers = new ArrayList<>();
    /**
     * Multi-select state, used only when the device's profile type is ALL; each tap toggles one ID
     * in or out, so a tap never adds a duplicate.
     */
    public List<String> selectedProfileIds =new ArrayList<>();

    /**
     * Passed to the congratulation screen by navigateNext; the registerDevice parameter with the
     * same name does not change this field.
     */
    public String selectedProfileId ="";
    public BleDeviceWrapper deviceWrapper;

    public String discoverableName;
    /**
     * MAC address without colons, for example "AA:BB:CC:DD:EE:FF" stored as "AABBCCDDEEFF", and
     * appended to the device registration ID.
     */
    public String macAddress;
    /**
     * Read from the firmwareVersion navigation argument and sent as the model in the registration
     * request.
     */
    public String deviceModel;
    @Inject
    public AppPreferences sharedPreferencesHelper;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Does nothing when detached. For profile type ALL, a tap only toggles the selection and makes
     * no network call. Otherwise the network is checked first: when offline, a snackbar is shown
     * and nothing is registered.
     */
    @Override
    public void onProfileClicked(ProfileRegistrationResponse model) {
        if (getContext() == null) {
            return;
        }
        if (deviceWrapper.getProfileType() == BleDeviceWrapper.ProfileType.ALL) {
            if (selectedProfileIds.contains(model.getID())) {
                selectedProfileIds.remove(model.getID());
            } else {
                selectedProfileIds.add(model.getID());
            }
        } else {

            if (!NetworkMonitor.isNetworkConnected(getContext())) {
                SnackbarUtils.showSnackbar(getContext(), R.string.no_network_msg, -1);
                return;
            }
            // The ID goes in as selectedProfileId, so deviceInfo gets "mideNixId" and
            // acctSettings is null.
            registerDevice(model.getID(), null,null);
        }
    }

    /**
     * Builds the registration ID as the device registration ID plus the MAC, followed by a
     * checksum. The checksum is the MD5 of those bytes written as 32 hex characters, lowercased,
     * Base64-encoded and cut to its first 8 characters, which encode the first 6 hex digits. The
     * whole ID is then uppercased, so the Base64 part is uppercased too.
     */
    public final void registerDevice(String selectedProfileId, List<AccountSettingUpdate> acctSettings,String profileId) {
        String registrationID = deviceSetupViewModel.selectedDevice.getBleDeviceWrapper().getDeviceRegistrationID(getContext()) + macAddress;
        String md5CheckSum = "";
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(registrationID.getBytes());

            byte[] mdbytes = messageDigest.digest();

            StringBuffer hexString = new StringBuffer();
            for (byte mdbyte : mdbytes) {
                hexString.append(String.format("%02X", mdbyte));
            }
            md5CheckSum = hexString.toString();

            } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] base64EncodedContent = Base64.encode(md5CheckSum.toLowerCase().getBytes(), Base64.DEFAULT);
        md5CheckSum = new String(base64EncodedContent, Charset.forName("UTF-8")).substring(DEFAULT_VALUE, 8);
        registrationID = registrationID + md5CheckSum;
        registrationID =registrationID.toUpperCase();


        // Only the instant comes from the calendar; the "Z" formatter applies its own default time
        // zone, so the offset is that of the device's default zone.
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        Calendar calendar = Calendar.getInstance(timeZone, Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("Z");
        String offSet = formatter.format(calendar.getTime());
        // "Z" gives a sign plus four digits, for example "+0530", which becomes "+05:30" here and
        // "+05.30" in the request.
        String timeZoneOffSet = offSet.substring(DEFAULT_VALUE, 3) + ":" + offSet.substring(3, 5);

        // DeviceAddedDate is the current UTC time in Joda's ISO-8601 text form.
        org.joda.time.DateTime dateTime = DateTime.now(DateTimeZone.UTC);
        HashMap<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put("discoverableName", discoverableName);
        // mideNixId takes precedence. profileId is sent only when selectedProfileId is null,
        // and when both are null neither key is added.
        if (selectedProfileId != null) {
            deviceInfo.put("mideNixId", selectedProfileId);
        } else if (profileId != null) {
            deviceInfo.put("profileId", profileId);
        }
        deviceInfo.put("DeviceAddedDate", dateTime.toString());

        BleDeviceRegister model = new BleDeviceRegister(discoverableName, registrationID, deviceModel, timeZoneOffSet.replace(":", "."), deviceInfo);

        // Registers against the current account; SwitchingObserver gets the final registrationID
        // and acctSettings, and it is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        bleRegistrationViewModel.pelrerexRepository.bleRegisterDetails(mUserProperty.accountId, model).observe(
                BleProfileSetupFragment.this.getViewLifecycleOwner(), new SwitchingObserver(this, registrationID, acctSettings));

    }




    /**
     * Marks the request as successful (code 200) on the binding, then opens the congratulation
     * screen with the device name and the selectedProfileId field. Without a view there is no
     * NavController and nothing happens.
     */
    public final void navigateNext() {
        binding.value.setResource(Resource.success(null, null, 200));
        final NavController navController = getView() == null ? null : Navigation.findNavController(getView());
        if (navController == null) return;
        try {
            ShowPelrerexCongratulationDirections bleCongratulationFragment = new ShowPelrerexCongratulationDirections(this.discoverableName, this.selectedProfileId, null);
            navController.navigate(bleCongratulationFragment);
        } catch (IllegalArgumentException e) {
            // destination is not reachable from the current navigation node
        }
    }


    /**
     * Marks the request as failed (code 500) on the binding and shows a generic snackbar.
     */
    public final void showError() {
        binding.value.setResource(Resource.error(null, null, null, 500));
        SnackbarUtils.showSnackbar(requireActivity(), R.string.something_went_wrong, -1);
    }

    /**
     * Both the fromBundle calls and the selectedDevice read expect an earlier setup screen to have
     * provided arguments and set the activity-scoped WifiSetupViewModel. The profile and
     * registration models are scoped to this fragment instead. The adapter switches to
     * multi-select when the profile type is ALL; the subtitle and title get
     * BleProfileClickListener kinds 0 and 1.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deviceModel = BleProfileSetupFragmentArgs.fromBundle(getArguments()).getFirmwareVersion();
        discoverableName = BleProfileSetupFragmentArgs.fromBundle(getArguments()).getDeviceName();
        macAddress = BleProfileSetupFragmentArgs.fromBundle(getArguments()).getMacAddress().replace(":", "");

        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        bleRegistrationViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepDeviceViewModel.class);
        deviceSetupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        binding.value.setDetail(deviceSetupViewModel);
        deviceWrapper = deviceSetupViewModel.selectedDevice.getBleDeviceWrapper();
        profileAdapter = new ProfileListAdapter(profileHelpers, this, deviceWrapper.getProfileType() == BleDeviceWrapper.ProfileType.ALL);
        binding.value.setViewState(profileAdapter);
        binding.value.setDevice(deviceWrapper);
        profileViewModel.getAllProfiles(mUserProperty.accountId,false).observe(getViewLifecycleOwner(), new BleProfileObserver(this, DEFAULT_VALUE));
        binding.value.subtitleText.setOnClickListener(new BleProfileClickListener(this, DEFAULT_VALUE));
        binding.value.titleText.setOnClickListener(new BleProfileClickListener(this, 1));


    }

    /**
     * Wraps the binding in a LifecycleBoundValue that onActivityCreated and the result paths read
     * through binding.value.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BleDeviceToolbarBinding localBinding = DataBindingUtil.inflate(inflater, R.layout.setup_pelrerex_baby_profile, container, false);
        localBinding.setContext(getContext());
        localBinding.setLifecycleOwner(this);
        this.binding = new LifecycleBoundValue<>(this, localBinding);
        return localBinding.getRoot();
    }

}
