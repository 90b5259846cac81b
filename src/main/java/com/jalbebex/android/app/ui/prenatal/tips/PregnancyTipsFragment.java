/*
 * Hosts the pregnancy tips tabs in a view pager with a toolbar and options menu. onCreate reads
 * the navigation arguments into isPregnant, targetFragment and showUpNavigation, and the later
 * callbacks depend on them: onCreateView picks the starting page and the up arrow, and
 * onCreateOptionsMenu hides the calendar item when isPregnant is true. When a target is set, a
 * TaskRunnable is posted 100 ms after the view is built. The calendar item opens the baby size
 * screen through the bottom navigation NavController.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.norlera.sleep.ActionClickListener;
import app.databinding.TabPagerBinding;
import app.di.SyncMarker;
import app.faq.PregnancyTipsFragmentArgs;
import app.faq.TipsPagerAdapter;
import app.prenatal.MotherProfile;
import app.tasks.TaskRunnable;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import javax.inject.Inject;

import logging.AppLogger;

public class PregnancyTipsFragment extends Fragment implements SyncMarker {
  public static final int DEFAULT_INDEX = 0;
  @Inject
  public MotherProfile prenatalData;
  /**
   * -1 means no target; onCreateView schedules the TaskRunnable only when this is 0 or more.
   */
  public int targetFragment = -1;
  public boolean isPregnant = false;
  public boolean showUpNavigation = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLogger.tree.log("Oncreate of PregnancyTips", new Object[0]);
    PregnancyTipsFragmentArgs args = PregnancyTipsFragmentArgs.fromBundle(getArguments());
    // isPregnant takes the isWellness argument; when it is true the tabs start at page 0 and the
    // calendar item is hidden.
    isPregnant = args.getIsWellness();
    targetFragment = args.getDestination();
    showUpNavigation = args.getShowBackArrow();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_tips_fragment, menu);
    menu.findItem(R.id.baby_calender).setVisible(!isPregnant);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    TabPagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pregnancy_tips, container, false);
    binding.setLifecycleOwner(this);

    // An int under this key overrides the destination argument; clearing the whole bundle keeps a
    // later onCreateView from applying it again.
    if (getArguments() != null && getArguments().containsKey("launch_crm_notification_fragment")) {
      targetFragment = getArguments().getInt("launch_crm_notification_fragment");
      getArguments().clear();
    }

    int position = 0;
    // The start page is the current week index, from epoch seconds, only when isPregnant is false;
    // otherwise it stays 0.
    if (!isPregnant) {
      position = PrenatalUtils.findWeekIndex(prenatalData.monthlyFacts, (int) (System.currentTimeMillis() / 1000));
    }

    ((AppCompatActivity) getActivity()).setSupportActionBar(
        binding.toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(showUpNavigation);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(showUpNavigation);
    binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.setPageIndex(position);
    binding.setViewModel(new TipsPagerAdapter(getChildFragmentManager(), requireContext(), isPregnant));
    if (targetFragment >= 0) {
      // The Handler runs the task on this thread's looper 100 ms later, after onCreateView has
      // returned the root view.
      new Handler().postDelayed(new TaskRunnable(this, binding), 100);
    }
    return binding.getRoot();
  }


  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.baby_calender:
        NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
        // Uses the NavController of the activity's bottom navigation host, not one found from this
        // fragment.
        navController.navigate(new ActionOnlyNavDirections(R.id.launchBabySizeFragment));
        return true;

      case R.id.faq_like:
        // Consumed without any action.
        return true;
      case R.id.home:
        requireActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    ((MainActivity) requireActivity()).toggleTopView(false);
    // Requests the options menu on each start, so onCreateOptionsMenu runs after onCreate has set
    // isPregnant.
    setHasOptionsMenu(true);
  }
}
