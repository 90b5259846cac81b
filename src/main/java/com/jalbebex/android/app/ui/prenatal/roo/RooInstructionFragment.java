/*
 * Shows seven help slides, each an image with a caption, in a pager with a page indicator, and
 * sends a view event to Iterable when the screen starts. The navigation argument read in
 * onCreateView sets fromSetup. fromSetup decides whether onResume reports a screen name, and where
 * onAction leads: into MainActivity when coming from device setup, otherwise simply back.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import analytics.EventTracker;

import app.navigation.BaseFragment;
import app.di.SyncMarker;
import app.prenatal.ui.ActionListener;
import app.prenatal.ui.RooHelpPagerAdapter;
import app.prenatal.ui.RooInstructionFragmentArgs;

import app.databinding.ImagePagerBinding;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.iterable.iterableapi.IterableApi;

import java.util.ArrayList;

import org.json.JSONException;

import logging.AppLogger;

public class RooInstructionFragment extends BaseFragment implements ActionListener, SyncMarker {

    public boolean fromSetup;

    public RooInstructionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImagePagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roo_instruction, container, false);
        binding.setViewModel(this);

        // drawable resource ids of the slides
        ArrayList<Integer> imageResIds = new ArrayList<>();
        // Seven ids in slide order, the same count as the captions list below; some slides reuse
        // the same image.
        imageResIds.add(2131232399);
        imageResIds.add(2131232388);
        imageResIds.add(2131232400);
        imageResIds.add(2131232388);
        imageResIds.add(2131232401);
        imageResIds.add(2131232388);
        imageResIds.add(2131232402);

        ArrayList<String> captions = new ArrayList<>();
        captions.add(getResources().getString(R.string.roo_usuage_1));
        captions.add(getResources().getString(R.string.roo_usuage_2));
        captions.add(getResources().getString(R.string.roo_usuage_3));
        captions.add(getResources().getString(R.string.roo_usuage_4));
        captions.add(getResources().getString(R.string.roo_usuage_5));
        captions.add(getResources().getString(R.string.roo_usuage_6));
        captions.add(getResources().getString(R.string.roo_usuage_7));

        // Both lists are given to the adapter before it is attached to the pager.
        RooHelpPagerAdapter rooHelpPagerAdapter = new RooHelpPagerAdapter(requireContext(), this);
        rooHelpPagerAdapter.imageResIds = imageResIds;
        rooHelpPagerAdapter.captions = captions;
        binding.viewPager.setAdapter(rooHelpPagerAdapter);

        //Bind the title indicator to the adapter
        binding.pageIndicator.setViewPager(binding.viewPager);
        // Keeps a touch outside the activity's window from finishing it.
        requireActivity().setFinishOnTouchOutside(false);
        // fromSetup is read here, before onResume and onAction use it.
        RooInstructionFragmentArgs args = RooInstructionFragmentArgs.fromBundle(getArguments());
        fromSetup = args.getIsFromSetup();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the setup flow reports a screen name.
        if (fromSetup)
            hubbleAnalyticsManager.setScreen(getActivity(), "Device Setup");
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker eventTracker = EventTracker.getInstance();
        try {
            // The event is built from EventTracker's base event; a JSONException is only logged
            // and the screen still works.
            IterableApi.sharedInstance.track("viewRooUsageTip", eventTracker.newBaseEvent());
        } catch (JSONException e) {
            AppLogger.instance.error(e.getMessage());
        }
    }

    @Override
    public void onAction() {
        if (fromSetup) {
            // From setup, MainActivity is started with from_roo_setup set and this activity is
            // finished, so Back does not return to the slides.
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            intent.putExtra("from_roo_setup", true);
            requireActivity().startActivity(intent);
            requireActivity().finish();
        } else
            requireActivity().onBackPressed();

    }
}
