/*
 * Shows a baby's sleep history in two tabs, a day view and a month view, inside a pager that
 * cannot be swiped. onCreate reads the baby_dob extra, hands it to both fragments under the same
 * argument key, and gives the ordered fragment list to the inner adapter, whose positions also
 * pick the tab titles. TabLayout is linked to the pager, so tapping a tab is the only way to
 * change pages.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.norlera.sleep.SleepDayHistoryFragment;
import app.norlera.sleep.SleepMonthFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class SleepGraphActivity extends KeyGuardActivity implements HasAndroidInjector {


    @Inject
    public DispatchingAndroidInjector<Object> injector;
    public static final int INITIAL_TAB = 0;
    public CustomViewPager viewPager;
    public String babyDob;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_graph_activity);

        // getStringExtra returns null when the extra is absent, and that null is passed on to both
        // fragments unchanged.
        babyDob = getIntent().getStringExtra("baby_dob");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.view_sleep_pattern);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        viewPager = findViewById(R.id.view_pager);
        // With swiping off, the tab clicks wired up by setupWithViewPager below are what change
        // pages.
        viewPager.setPagingEnabled(false);
        Fragment monthWiseSleepFragment = new SleepMonthFragment();
        Bundle monthArguments = new Bundle();
        monthArguments.putString("baby_dob", babyDob);
        monthWiseSleepFragment.setArguments(monthArguments);
        Fragment dayWiseFragment = new SleepDayHistoryFragment();
        Bundle dayArguments = new Bundle();
        dayArguments.putString("baby_dob", babyDob);
        dayWiseFragment.setArguments(dayArguments);
        // List order fixes pager positions: day history is position 0 and month is 1, which
        // getPageTitle relies on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(dayWiseFragment);

        fragmentList.add(monthWiseSleepFragment);

        // Set up the ViewPager with the sections adapter.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Inner rather than static so getPageTitle can call the activity's getString. It serves
     * fragments from the list it was given, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the page on screen reaches the resumed state.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public SectionsPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled month, so a third fragment added to the list
            // would get that title too.
            if (position == 0) {
                return getString(R.string.day_str);
            } else {
                return getString(R.string.month);
            }

        }
    }

}
