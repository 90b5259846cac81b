/*
 * Supplies the sign-up pager's pages in a fixed order: user details at position 0, password
 * confirmation at 1, then detailed settings. The number of pages is set by the caller through
 * pageCount.
 */
package com.jalbebex.android.app.ui.account;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.devicesettings.DetailedSettingsFragment;

/**
 * Pager adapter for the sign up flow.
 */
public class SignUpPagerAdapter extends FragmentStatePagerAdapter {

    public int pageCount;

    public SignUpPagerAdapter(@NonNull FragmentManager fm, Context context, int pageCount) {
        // Only the fragment on the current page reaches the resumed state. The other pages stay at
        // most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position above 1 returns a new DetailedSettingsFragment. A pageCount above 3
        // therefore repeats that page.
        switch (position) {
            case 0:
                return new SignUpUserDetailsFragment();
            case 1:
                return new ConfirmPasswordFragment();
            case 2:
            default:
                return new DetailedSettingsFragment();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
