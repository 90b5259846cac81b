/*
 * Lists week-by-week baby size entries under a toolbar with an up arrow. The view binds a
 * WeekAdapter as its view model, onStart reloads the week list into that adapter and refreshes it,
 * and onResume hides the host MainActivity's top and bottom views and records the analytics
 * screen.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.norlera.sleep.ActionClickListener;
import app.databinding.ListToolbarBinding;
import app.di.SyncMarker;
import app.faq.WeekAdapter;
import app.faq.WeekInfo;
import app.navigation.BaseFragment;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

public class BabySizeFragment extends BaseFragment implements SyncMarker {
  public static final int DEFAULT_INDEX = 0;


  public ListToolbarBinding binding;

  public WeekAdapter adapter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baby_description, container, false);
    adapter = new WeekAdapter();
    // A new adapter is made with each view and bound as the layout's view model; onStart fills it.
    binding.setViewModel(adapter);
    binding.setLifecycleOwner(this);

    ((AppCompatActivity) getActivity()).setSupportActionBar(
        binding.toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // The casts below require the host activity to be MainActivity, or a ClassCastException is
    // thrown.
    super.onResume();
    ((MainActivity) requireActivity()).toggleTopView(false);
    ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    hubbleAnalyticsManager.setScreen(getActivity(), "PregnancyTips-BabySize");
  }

  @Override
  public void onStart() {
    super.onStart();
    // Replaces the whole list on every start, so notifyDataSetChanged redraws every row.
    adapter.items = WeekInfo.loadWeeks(requireContext());
    adapter.notifyDataSetChanged();
  }
}
