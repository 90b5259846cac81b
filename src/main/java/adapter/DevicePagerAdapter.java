/*
 * Supplies the fragments and tab titles of the device settings pager, driven only by pageCount:
 * getItem and getPageTitle both treat pageCount 1 as the details-only case, and getCount reports
 * pageCount as the number of pages.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalbebex.care.R;

import app.devicesettings.DetailedSettingsFragment;
import app.devicesettings.GeneralSettingsFragment;
import app.devicesettings.SensorSettingsFragment;

/**
 * Pages of the device settings screen. With three pages: general settings, sensor settings and
 * details (the sensor tab is page 1); with one page only the details are shown.
 */
public class DevicePagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;
    /**
     * Public and mutable; getCount reads it on each call, so the pager picks up a changed value
     * only when it asks for the count again.
     */
    public int pageCount;

    public DevicePagerAdapter(@NonNull FragmentManager fm, Context context, int pageCount) {
        // With this behaviour only the page on screen is resumed; the other loaded pages stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // For pageCount 1 the position is ignored; any other count uses the switch below.
        if (pageCount == 1) {
            return new DetailedSettingsFragment();
        }
        // Each call builds a new fragment; positions 2 and above all give details, so pageCount 2
        // shows only general and sensor settings.
        switch (position) {
            case 0:
                return new GeneralSettingsFragment();
            case 1:
                return new SensorSettingsFragment();
            default:
                return new DetailedSettingsFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title matches getItem: pageCount 1 or position 2 give details, 0 settings, any other
        // position sensors.
        if (pageCount == 1 || position == 2) {
            return context.getString(R.string.details);
        }
        return context.getString(position == 0 ? R.string.settings : R.string.sensors);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
