/*
 * Backs a two-tab pager: it serves fragments straight from the supplied list and titles position 0
 * as the day view and every other position as the month view.
 */
package bratadex.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalbebex.care.R;

import java.util.List;

public class DayMonthPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public Context context;

    public DayMonthPagerAdapter(Context context, FragmentManager manager, List<Fragment> fragments) {
        // With this behaviour only the visible fragment reaches RESUMED, and the off-screen
        // fragments stay at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment is not already in the
        // manager, so the list order must not change once pages are created.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return context.getString(R.string.day_str);
        else
            return context.getString(R.string.month);
    }
}
