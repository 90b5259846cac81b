/*
 * Intro screen of the tracker. It inflates the baby_tracker_intro layout with the fragment and a
 * ProfileViewModel bound to it. On every start it hides the main activity's top and bottom bars,
 * computes the current week index from the profile's monthly facts and the current time in
 * seconds, and pushes the profile's exercises into the view model's progress LiveData.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.config.SubscriptionState;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import app.navigation.BaseFragment;

import javax.inject.Inject;

import prenatal.tracker.ProfileViewModel;

import app.databinding.NorleRaIntroBinding;

import app.di.SyncMarker;

import app.prefs.UserPreferences;

import app.prenatal.MotherProfile;

public class NorleRaIntroFragment extends BaseFragment implements SyncMarker {
    public ProfileViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState trackerHelper;

    @Inject
    public MotherProfile pregnancyInfo;

    @Inject
    public UserPreferences preferences;

    public NorleRaIntroBinding binding;

    /**
     * Recomputed on every onStart, so it follows the clock when the user returns to the screen.
     */
    public int week = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here rather than in onStart because the binding needs it before the view is
        // returned; onStart runs after this and writes into the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.baby_tracker_intro, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);

        // Milliseconds are divided by 1000 before the int cast, so the time is passed as whole
        // Unix seconds, for example 1,700,000,000,500 ms becomes 1,700,000,000.
        week = PrenatalUtils.findWeekIndex(pregnancyInfo.monthlyFacts, (int) (System.currentTimeMillis() / 1000));

        if (pregnancyInfo != null) {
            viewModel.progressLiveData.setValue(pregnancyInfo.exercises);
        }
    }

}
