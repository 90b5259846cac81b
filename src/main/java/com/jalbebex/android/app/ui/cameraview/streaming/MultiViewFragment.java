/*
 * Shows live camera streams from up to four devices in a grid, with the window held in landscape,
 * full screen and kept awake while the fragment is started. onViewCreated takes the selected
 * devices from an activity-scoped DeviceManagementViewModel. If there are any, initStreams
 * reshapes the grid for two or three devices, adds one LiveViewFragment child per device tagged by
 * its registration id, and sends multiview analytics events listing the model names. Child streams
 * report back through setStreamSuccess, which stores in preferences whether every tracked stream
 * succeeded, and the registration ids are kept across recreation in the saved state under
 * "device_list".
 */
package com.jalbebex.android.app.ui.cameraview.streaming;

import app.prefs.AppPreferences;

import app.securestore.WrappedSharedPreferences;

import app.accounts.DeviceManagementViewModel;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import com.iterable.iterableapi.IterableApi;

import app.navigation.BaseFragment;

import app.constants.ResourceObserver;

import analytics.EventTracker;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.ImageSlotsBinding;

import app.norlera.sleep.ActionClickListener;

import app.di.SyncMarker;

import app.livestream.LiveViewFragment;
import app.livestream.FloatingStreamManager;

public class MultiViewFragment extends BaseFragment implements SyncMarker {
    public static final int defaultIndex = 0;

    public String regId;
    public String deviceName;
    public String token;

    /**
     * Model names in the order devices were put into containers, later joined with commas for the
     * multiview analytics events.
     */
    public ArrayList<String> modelNames = new ArrayList<>();

    /**
     * Maps a registration id to the container its stream fragment was added to; filled by
     * addStreamFragment and emptied in onDetach.
     */
    public HashMap<String, FrameLayout> frameLayouts = new HashMap<>();
    /**
     * Registration ids of every selected device, including any beyond the fourth that get no
     * container; this is the list written to the saved state.
     */
    public ArrayList<String> deviceRegIds = new ArrayList<>();
    /**
     * Set from the view model's pending devices in onViewCreated; initStreams and
     * requestChildLayouts read it without a null check, so it must be set before they run.
     */
    public List<Device> devices;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppPreferences preferences;

    public ImageSlotsBinding binding;

    /**
     * Obtained through the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity.
     */
    public DeviceManagementViewModel viewModel;

    // Holds stream success or failure per registration id
    public HashMap<String, Boolean> streamSuccess = new HashMap<>();

    /**
     * Adds a {@link LiveViewFragment} for the given device into the given container.
     *
     * @param deviceName registration id of the device. Used as the fragment tag.
     * @param fragment   {@link FrameLayout} the fragment is added to
     */
    public final void addStreamFragment(String deviceName, FrameLayout fragment) {
        // A new fragment is built on every call, but it is committed only when no added fragment
        // carries the tag, so a second call for the same device still leaves a single stream.
        Fragment liveViewFragment = new LiveViewFragment();
        Bundle extras = new Bundle();
        extras.putString("reg_id", deviceName);
        liveViewFragment.setArguments(extras);

        // The container view's id is the target of the add, so each FrameLayout needs a distinct
        // id in the layout.
        int container = fragment.getId();


        // Child fragments are tied to this fragment, so the streams go away together with the
        // grid.
        FragmentManager fragmentManager = getChildFragmentManager();

        Fragment currentFragment = fragmentManager.findFragmentByTag(deviceName);
        if (currentFragment == null || !currentFragment.isAdded()) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(container, liveViewFragment, deviceName);
            // commitAllowingStateLoss lets the add go through even after state has been saved; the
            // transaction is queued and runs later, not during this call.
            fragmentTransaction.commitAllowingStateLoss();
        }
        frameLayouts.put(deviceName, fragment);
        // Each stream starts as not successful, so setStreamSuccess counts this device as failed
        // until its stream reports success.
        streamSuccess.put(deviceName, false);
        String modelName = PermissionUtils.getModelName(deviceName);
        // modelNames is cleared in initStreams and onDetach; every call adds another entry.
        modelNames.add(modelName);
    }

    /**
     * Needs devices and binding to be set. Rebuilds the id lists, adjusts the grid, adds the
     * stream fragments and sends the analytics events, then asks the video views to measure again.
     */
    public final void initStreams() {


        AppLogger.instance.debug("devices selected: %d", devices.size());


        // Both lists are cleared first so a repeated call does not duplicate entries; frameLayouts
        // and streamSuccess are not cleared here.
        deviceRegIds.clear();
        modelNames.clear();
        for (Device device : devices) {
            String deviceName = device.getDeviceData().getRegistrationId();
            deviceRegIds.add(deviceName);
        }


        // With three devices the fourth cell is hidden and the third is centred in the bottom half
        // at half the width; one or four devices keep the layout as inflated.
        if (devices.size() == 3) {
            binding.container4.setVisibility(View.GONE);
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.rootLayout);
            cs.connect(R.id.container3, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            cs.connect(R.id.container3, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            cs.connect(R.id.container3, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            cs.connect(R.id.container3, ConstraintSet.TOP, R.id.guideline2, ConstraintSet.BOTTOM);
            cs.constrainPercentWidth(R.id.container3, 0.5f);
            cs.applyTo(binding.rootLayout);
        } else if (devices.size() == 2) {
            // With two devices the bottom row is hidden and the two top cells are pinned to the
            // parent bottom, so they fill the full height.
            binding.container3.setVisibility(View.GONE);
            binding.container4.setVisibility(View.GONE);
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.rootLayout);

            cs.connect(R.id.container1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            cs.connect(R.id.container2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            cs.applyTo(binding.rootLayout);
        }

        // Devices fill containers 1 to 4 in list order; a fifth or later device gets no stream.
        if (devices.size() > 0) {
            addStreamFragment(devices.get(0).getDeviceData().getRegistrationId(), binding.container1);
            if (devices.size() > 1) {
                addStreamFragment(devices.get(1).getDeviceData().getRegistrationId(), binding.container2);
                if (devices.size() > 2) {
                    addStreamFragment(devices.get(2).getDeviceData().getRegistrationId(), binding.container3);
                    if (devices.size() > 3) {
                        addStreamFragment(devices.get(3).getDeviceData().getRegistrationId(), binding.container4);
                    }
                }
            }
        }


        // Example: model names X and Y build "X,Y," and the substring drops the last character to
        // give "X,Y".
        if (modelNames.size() > 0) {
            StringBuilder str = new StringBuilder("");
            for (String m : modelNames) {
                str.append(m);
                str.append(",");
            }

            String st = str.toString();

            if (st.length() > 0) {
                // For multiview event firing, the property value holds the ',' separated model names.
                EventTracker tracker = EventTracker.getInstance();
                String eventModels = st.substring(0, st.length() - 1);
                try {
                    // The event starts from the tracker's base properties with the joined names
                    // added as modelNo; a JSON error is only logged, and the second event below is
                    // still sent.
                    JSONObject eventProperties = tracker.newBaseEvent();
                    eventProperties.put("modelNo", eventModels);
                    IterableApi.sharedInstance.track("viewMultiViewStream", eventProperties);
                } catch (JSONException e) {
                    AppLogger.instance.error(e.getMessage());
                }

                String itemName = st.substring(0, st.length() - 1);
                Bundle properties = new Bundle();
                if (itemName != null) {
                    properties.putString("item_name", itemName);
                }
                // The same joined names go to the second analytics logger under item_name.
                hubbleAnalyticsManager.logEvent("streaming_multiview", properties);
            }
        }

        requestChildLayouts();
    }

    public final void requestChildLayouts() {

        for (Device d :
                devices) {
            // Looks each device up by the registration-id tag used in addStreamFragment; a
            // fragment whose add transaction has not run yet, or one that is not a
            // LiveViewFragment, is skipped.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(d.getDeviceData().getRegistrationId());
            if (fragment != null && fragment instanceof LiveViewFragment) {

                ((LiveViewFragment) fragment).binding.videoView.requestLayout();
            }
        }
    }

    /**
     * Centres the given container horizontally at half the parent width, in the top half for
     * containers 1 and 2 or the bottom half for 3 and 4 with guideline2 as the split, and animates
     * the bounds with an overshoot.
     */
    public final void animateLayout(FrameLayout newActiveLayout) {

        ConstraintSet cs = new ConstraintSet();
        cs.clone(binding.rootLayout);
        cs.connect(newActiveLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        cs.connect(newActiveLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        cs.constrainPercentWidth(newActiveLayout.getId(), 0.5f);

        // Any other id gets only the horizontal centring and keeps its vertical constraints as
        // they were.
        switch (newActiveLayout.getId()) {
            case R.id.container3:
            case R.id.container4:
                cs.connect(newActiveLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                cs.connect(newActiveLayout.getId(), ConstraintSet.TOP, R.id.guideline2, ConstraintSet.BOTTOM);
                break;
            case R.id.container1:
            case R.id.container2:
                cs.connect(newActiveLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                cs.connect(newActiveLayout.getId(), ConstraintSet.BOTTOM, R.id.guideline2, ConstraintSet.TOP);
                break;
        }
        cs.applyTo(binding.rootLayout);

        Transition changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new OvershootInterpolator());
        TransitionManager.beginDelayedTransition(binding.rootLayout, changeBounds);
    }

    /**
     * Called per device with its stream outcome; a registration id not seen before becomes a new
     * entry and raises the camera count.
     */
    public void setStreamSuccess(String deviceName, boolean success) {
        streamSuccess.put(deviceName, success);
        if (success) {
            AppLogger.instance.debug("stream success for " + deviceName);
        }
        // Counts the entries marked true. Example: three cameras with two successes give 2/3, so
        // false is stored; only 3/3 stores true.
        int successStreams = 0;
        for (String k :
                streamSuccess.keySet()) {
            if (streamSuccess.get(k))
                successStreams++;
        }
        AppLogger.instance.debug("no of successful streams/no of cameras:" + successStreams + "/" + streamSuccess.size());

        // The map always holds at least the entry just put, so its size is never zero here.
        if (successStreams == streamSuccess.size()) {
            WrappedSharedPreferences store = preferences;
            // The value is written with commit each time a stream reports, replacing the earlier
            // one.
            store.editorWrapper.editor.putBoolean("multi_view_success_rating", true);
            store.editorWrapper.commit();
        } else {
            WrappedSharedPreferences store = preferences;
            store.editorWrapper.editor.putBoolean("multi_view_success_rating", false);
            store.editorWrapper.commit();
        }
    }

    public MultiViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set orientation to landscape prior to screen creation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Any floating stream window is dismissed before the grid starts its own streams.
        FloatingStreamManager.getInstance().dismiss();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the containers and model names are cleared; streamSuccess and deviceRegIds keep
        // their entries across detach.
        frameLayouts.clear();
        modelNames.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_multi_view, container, false);
        binding.setLifecycleOwner(this);


        binding.closeButton.setOnClickListener(new ActionClickListener(MultiViewFragment.this));

        if (savedInstanceState != null) {
            // Reads back the ids written by onSaveInstanceState under the same key; initStreams
            // clears and refills this list when it runs.
            deviceRegIds = savedInstanceState.getStringArrayList("device_list");

        }


        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Landscape is requested again on each start because onStop switches the request to
        // portrait.
        if (requireActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // keep the screen on
        if (getActivity().getWindow() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a landscape request is turned back to portrait, so any other requested orientation
        // is left as it is.
        if (requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so devices picked on an earlier screen of the same activity are
        // visible here.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        devices = viewModel.pendingDevices;

        // With no pending devices the fragment observes the view model's device list for the
        // view's lifetime instead of building streams now.
        if (devices == null || devices.size() == 0) {

            viewModel.deviceList.observe(getViewLifecycleOwner(), new ResourceObserver(MultiViewFragment.this));
        } else {
            initStreams();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hosting activity must be MainActivity or the cast throws; the top and flavour bottom
        // views are hidden for the full-screen grid.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The fragment is kept through the configuration change and only its root layout is
        // redrawn.
        binding.rootLayout.invalidate();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the ids so onCreateView can restore them after recreation.
        outState.putStringArrayList("device_list", deviceRegIds);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
