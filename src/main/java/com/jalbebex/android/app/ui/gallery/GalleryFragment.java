/*
 * Hosts the gallery tabs: a tab strip linked to a pager whose pages come from GalleryPagerAdapter,
 * which is given to the layout binding as its view model. onCreateView builds the binding and
 * keeps it both in a field and in a LifecycleBoundValue. onResume applies pending bindings first
 * and then reads the one-shot "openVideoScreen" argument. That argument can jump the pager to its
 * second page.
 */
package com.jalbebex.android.app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.MainTabsBinding;
import app.di.SyncMarker;
import app.support2.LifecycleBoundValue;
import app.ui.adapter.GalleryPagerAdapter;

import analytics.AnalyticsEvents;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import javax.inject.Inject;

public class GalleryFragment extends Fragment implements SyncMarker {

    @Inject
    public AnalyticsEvents analytics;
    /**
     * Same binding object that bindingHolder wraps; onResume reads the pager through this field
     * and the bindings through the holder.
     */
    public MainTabsBinding binding;

    public LifecycleBoundValue<MainTabsBinding> bindingHolder;

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);

        // Specify the fragment as the lifecycle owner of the binding. This is necessary so that
        // the binding can observe LiveData updates
        binding.setLifecycleOwner(this);

        // Selecting a tab switches the pager page, and swiping the pager updates the selected tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The child fragment manager makes the page fragments children of this fragment, so they
        // are created and destroyed with it.
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(getChildFragmentManager(), requireContext());
        binding.setViewModel(adapter);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);


        bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces pending binding work, such as applying the adapter, to run now, so the
        // setCurrentItem call below acts on a pager that already has its pages.
        bindingHolder.value.executePendingBindings();

        // getBoolean returns false when the key is absent. With {openVideoScreen=true} the pager
        // jumps to index 1 and the key is removed, so later resumes leave the user's page alone.
        if (getArguments() != null && getArguments().getBoolean("openVideoScreen")) {
            binding.viewPager.setCurrentItem(1);
            getArguments().remove("openVideoScreen");
        }

        // Reported on every resume, so returning from another screen counts as a new view.
        analytics.setScreen(getActivity(),  "Dashboard Gallery");
    }
}
