/*
 * Supplies the two gallery pages to a ViewPager. Position 0 builds a PhotosFragment and any other
 * position a VideoListFragment. A fresh fragment is made each time the pager asks, and titles come
 * from the matching string resource.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.PhotosFragment;
import app.gallery.VideoListFragment;

import com.jalbebex.care.R;

/**
 * Pages of the gallery tabs: the saved snapshots first, then the videos (GalleryFragment opens
 * page 1 for "openVideoScreen").
 */
public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;

    public GalleryPagerAdapter(@NonNull FragmentManager fm, Context context) {
        // With this behaviour only the page on screen reaches RESUMED, while its neighbours stay
        // at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at two, so getItem and getPageTitle only see positions 0 and 1.
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PhotosFragment();
        }
        return new VideoListFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(position == 0 ? R.string.snapshots : R.string.videos);
    }
}
