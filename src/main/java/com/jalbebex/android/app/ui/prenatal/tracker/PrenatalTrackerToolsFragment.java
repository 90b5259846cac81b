/*
 * Shows a list of prenatal tools and routes a tap on one of them to its screen. onStart rebuilds
 * the item list on every start. It adds the voice-assistant entry only when a remote flag is
 * non-zero, and it resolves alexaUrl for the user's region. The adapter is created in onCreateView
 * with this fragment as its click listener, so taps come back into accept. accept switches on the
 * item's id and navigates through the nav controller hosted in prenatalBottomNavFragment. A
 * goToScreen navigation argument, read in onCreate, can make the first view creation jump straight
 * to the water or kick tracker.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.config.RemoteConfigReader;

import analytics.EventTracker;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import app.navigation.BaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import prenatal.tracker.OnImageClickListener;
import prenatal.tracker.PrenatalToolItem;
import prenatal.tracker.ShowWebPageAction;
import prenatal.tracker.ToolsFragmentArgs;
import prenatal.tracker.ToolsListAdapter;

import app.databinding.PrenatalToolsBinding;

import app.di.SyncMarker;

public class PrenatalTrackerToolsFragment extends BaseFragment implements SyncMarker, OnImageClickListener {

    @Inject
    public RemoteConfigReader featureFlags;
    public PrenatalToolsBinding binding;

    public ToolsListAdapter adapter;
    /**
     * Screen requested through the navigation arguments: 1 opens the water tracker, 2 the kick
     * tracker, and any other value, including the default 0, opens nothing. It is cleared once
     * acted on.
     */
    public int pendingAction = 0;
    /**
     * Null until the first onStart resolves it; while it is null or empty, the voice-assistant
     * item does nothing.
     */
    public String alexaUrl = null;

    public PrenatalTrackerToolsFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the kick tracker through the nav controller of the prenatalBottomNavFragment host. The
     * isAdded check comes first because requireActivity throws once the fragment is detached. An
     * IllegalArgumentException from the lookup or the navigation, such as when the current
     * destination has no such action, is swallowed so the user simply stays here.
     */
    public void navigateToKickTracker() {
        try {
            if (!isAdded()) {
                return;
            }
            Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                    .navigate(
                            new ActionOnlyNavDirections(R.id.launchKickTracker));
        } catch (IllegalArgumentException ignored) {

        }
    }

    /**
     * Same guard and swallowed failure as navigateToKickTracker, applied to the water tracker.
     */
    public void navigateToWaterTracker() {
        try {
            if (!isAdded()) {
                return;
            }
            Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                    .navigate(
                            new ActionOnlyNavDirections(R.id.launchWaterTracker));
        } catch (IllegalArgumentException ignored) {

        }
    }

    /**
     * Click callback from the adapter. The argument must be a PrenatalToolItem or the cast throws.
     * Ids 1 and 2 reuse the navigate helpers, 3 to 5 repeat the same guarded pattern inline, and
     * an id with no case is ignored. Returning from a catch here has the same effect as breaking,
     * since nothing follows the switch.
     */
    @Override
    public void accept(Object o) {
        PrenatalToolItem item = (PrenatalToolItem) o;
        // The item's third constructor argument (iconRes) is the tool id given in onStart.
        switch (item.iconRes) {
            case 1:
                navigateToWaterTracker();
                break;
            case 2:
                navigateToKickTracker();
                break;
            case 3:
                try {
                    if (!isAdded()) {
                        return;
                    }
                    Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                            .navigate(
                                    new ActionOnlyNavDirections(R.id.launchBumpTracker));
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                break;
            case 4:
                try {
                    if (!isAdded()) {
                        return;
                    }
                    Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                            .navigate(
                                    new ActionOnlyNavDirections(R.id.launchWeightTracker));
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                break;
            case 5:
                try {
                    if (!isAdded()) {
                        return;
                    }
                    Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                            .navigate(
                                    new ActionOnlyNavDirections(R.id.launchBreathTracker));
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                break;
            case 6:
                try {
                    // alexaUrl is set only at the end of onStart and can be empty when the remote
                    // list has no entry for the region; in either case the tap does nothing.
                    if (!isAdded() || TextUtils.isEmpty(alexaUrl)) {
                        return;
                    }
                    // The event is logged before navigating, so it is recorded even if the
                    // navigation then fails.
                    EventTracker.getInstance().trackVoiceAssistant("alexa");
                    Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                            .navigate(new ShowWebPageAction(alexaUrl, getResources().getString(R.string.app_name), null));
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                break;
            case 7:
                try {
                    if (!isAdded()) {
                        return;
                    }
                    EventTracker.getInstance().trackVoiceAssistant("google");
                    // Opens a fixed address in a web view through PrenatalUtils instead of going
                    // through the nav graph.
                    PrenatalUtils.openWebView("https://assistant.google.com/services/a/uid/000000b9b04da80c", getString(R.string.google_assistant), requireContext());
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host is cast to MainActivity, so this throws ClassCastException under any other
        // activity. The call hides the activity's top view while the tools are shown.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments in onCreate means they are read once per fragment instance, not
        // every time the view is rebuilt.
        ToolsFragmentArgs args = ToolsFragmentArgs.fromBundle(getArguments());
        pendingAction = args.getGoToScreen();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal_tools, container, false);
        binding.setFragment(this);
        adapter = new ToolsListAdapter(this);
        binding.setViewData(adapter);
        // The pending action is reset before navigating. This way, when the view is recreated on
        // returning from the tracker via the back stack, the fragment does not jump to the tracker
        // again.
        if (pendingAction == 1) {
            pendingAction = 0;
            navigateToWaterTracker();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            navigateToKickTracker();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics under the name TrackerTools each time it resumes.
        hubbleAnalyticsManager.setScreen(getActivity(), "TrackerTools");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any non-zero value of the remote flag enables the voice-assistant item; 0 leaves it out.
        boolean isAlexaEnabled = featureFlags.getLong("flag_enable_works_with_alexa") != 0;
        // The list is rebuilt on every start, so a flag change picked up between starts appears
        // when the user returns. List order is water, kick, bump, weight, breath, then the
        // optional voice-assistant item.
        ArrayList<PrenatalToolItem> list = new ArrayList<>();
        Context context = requireContext();
        PrenatalToolItem trackerItem = new PrenatalToolItem(R.drawable.ic_water_tracker, Html.fromHtml(context.getString(R.string.water_tracker)), 1);
        PrenatalToolItem trackerItem0 = new PrenatalToolItem(R.drawable.ic_kick_tracker, Html.fromHtml(context.getString(R.string.kick_tracker)), 2);
        PrenatalToolItem trackerItem1 = new PrenatalToolItem(R.drawable.ic_bump_tracker, Html.fromHtml(context.getString(R.string.bump_tracker)), 3);
        PrenatalToolItem trackerItem2 = new PrenatalToolItem(R.drawable.ic_weight_tracker, Html.fromHtml(context.getString(R.string.weight_tracker)), 4);
        PrenatalToolItem trackerItem3 = new PrenatalToolItem(R.drawable.ic_breath_tracker, Html.fromHtml(context.getString(R.string.breath_tracker)), 5);
        PrenatalToolItem trackerItem4 = new PrenatalToolItem(R.drawable.ic_alexa, Html.fromHtml(context.getString(R.string.work_with_alexa)), 6);
        list.add(trackerItem);
        list.add(trackerItem0);
        list.add(trackerItem1);
        list.add(trackerItem2);
        list.add(trackerItem3);
        if (isAlexaEnabled) {
            list.add(trackerItem4);
        }
        // adapter already exists here because onCreateView runs before onStart. The whole list is
        // swapped, and notifyDataSetChanged redraws every row.
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // Looks up the URL for mUserProperty.region in a remote list read through
        // mHubbleRemoteConfigUtil, not featureFlags. Until this line runs, the voice-assistant tap
        // is a no-op.
        alexaUrl = PrenatalUtils.getUrlForKey(mHubbleRemoteConfigUtil.getString("alexa_urls_list_with_region"), mUserProperty.region);
    }

}
