/*
 * Help screen during device setup that embeds a YouTube tutorial and offers recovery paths. The
 * video id is pulled from a fixed URL with a regex and passed to loadYoutubeVideo from
 * YoutubePlayerFragment. The first option routes by the selected device's setup mode, the second
 * replaces the card with an inline list of setup errors, and the fourth restarts setup at device
 * category. The isFromSetup argument, read in onCreate, sets the binding's visible flag, and the
 * shared WifiSetupViewModel is fetched in onCreateView before any click handler can read it.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import app.ui.adapter.SetupErrorAdapter;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import app.navigation2.DeviceSetupGuideClickListener;
import app.navigation2.DeviceSetupGuideFragmentArgs;
import app.navigation2.WifiSetupViewModel;
import app.navigation2.YoutubePlayerFragment;

import app.databinding.ConsentStatusBinding;

import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;

import app.di.SyncMarker;

public class DeviceSetupGuideFragment extends YoutubePlayerFragment implements SyncMarker {

    public static final int NO_VALUE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public WifiSetupViewModel deviceSetupViewModel;
    public LifecycleBoundValue<ConsentStatusBinding> bindingHolder;
    /**
     * Copied from the isFromSetup navigation argument in onCreate and pushed to the binding in
     * onCreateView.
     */
    public boolean nonConnected = false;

    public DeviceSetupGuideFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nonConnected = DeviceSetupGuideFragmentArgs.fromBundle(getArguments()).isFromSetup();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ConsentStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_setup_guide, container, false);
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        // Scoped to the activity, so selectedDevice reflects the choice made on earlier setup
        // screens.
        deviceSetupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        binding.setVisible(nonConnected);
        ((AppCompatActivity)requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar uses listener code 1, and the error list's title uses code 0.
        binding.toolbar.setNavigationOnClickListener(new DeviceSetupGuideClickListener(this,1));

        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays null if the URL does not match, and loadYoutubeVideo then receives null.
        String videoId = null;
        String regex = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)";
        Pattern compiledPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher("https://www.youtube.com/watch?v=iyqWyjPyQH4");
        if (matcher.matches()) {
            videoId = matcher.group(1);
        }
        loadYoutubeVideo(view, videoId);

            bindingHolder.value.firstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionOnlyNavDirections directions ;
                    // QR-code devices go to Wi-Fi selection and all other setup modes go to power
                    // instructions; selectedDevice must already be set.
                    if(deviceSetupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.QR_CODE) {
                        directions =
                                new ActionOnlyNavDirections(R.id.showWifiChooseFragment);
                    } else  {
                        directions =
                                new ActionOnlyNavDirections(R.id.showPowerInstructions);
                    }

                        // Navigation uses the NavHost in the activity's container, not this
                        // fragment's own view.
                        Navigation.findNavController(requireActivity(),
                                R.id.container).navigate(directions);

                }
            });

            bindingHolder.value.secondText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new adapter is built from the setup_errors string array on every click.
                    DeviceSetupGuideFragment.this.bindingHolder.value.headerBinding.list.
                            setAdapter(new SetupErrorAdapter(DeviceSetupGuideFragment.this.requireContext(),
                                    android.R.layout.simple_list_item_1, Arrays.asList(getResources().getStringArray(R.array.setup_errors))));
                    DeviceSetupGuideFragment.this.bindingHolder.value.headerBinding.titleText.setOnClickListener(new DeviceSetupGuideClickListener(DeviceSetupGuideFragment.this,0));
                    // LinkMovementMethod makes the links in the footer text respond to taps.
                    DeviceSetupGuideFragment.this.bindingHolder.value.headerBinding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
                    // Hiding the card and showing the header container swaps the guide for the
                    // error list in place.
                    DeviceSetupGuideFragment.this.bindingHolder.value.cardView.setVisibility(View.GONE);
                    DeviceSetupGuideFragment.this.bindingHolder.value.headerBinding.container.setVisibility(View.VISIBLE);
                }
            });

            bindingHolder.value.fourthText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retrySetup();
                }
            });

    }

    /**
     * Restarts the flow at the device category screen, using the same activity-level NavHost as
     * the first option.
     */
    public final void retrySetup() {
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0022 : Try again");
        ActionOnlyNavDirections directions =
                new ActionOnlyNavDirections(R.id.showDeviceCategory);
            Navigation.findNavController(requireActivity(),
                    R.id.container).navigate(directions);
    }

}
