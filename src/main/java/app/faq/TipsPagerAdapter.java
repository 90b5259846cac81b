/*
 * Supplies the pages of a tips screen: articles, videos and feeds, with an FAQ page added when
 * isWellness is false. Each of the first three fragments reads its mode from a static flag, so the
 * constructor sets all three flags to the inverse of isWellness. getItem sets the matching flag
 * again just before it creates that fragment, so the fragment picks up this adapter's mode even if
 * another adapter changed the flag in between.
 */
package app.faq;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalbebex.care.R;

public class TipsPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;
    public boolean isWellness;
    /**
     * Three pages in wellness mode and four otherwise, so the FAQ page at position 3 is reachable
     * only outside wellness mode.
     */
    public int count = 3;

    public TipsPagerAdapter(FragmentManager fm, Context context, boolean isWellness) {
        // Only the page on screen is moved to the resumed state, so onResume work such as
        // analytics runs just for that page.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.isWellness = isWellness;
        ArticlesFragment.isPregnancyMode = !isWellness;
        TipsVideoFragment.pregnancyMode = !isWellness;
        ArticleFeedFragment.isPregnancy = !isWellness;
        if (isWellness) {
            count = 3;
        } else {
            count = 4;
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                ArticlesFragment.isPregnancyMode = !isWellness;
                return new ArticlesFragment();
            }
            case 1: {
                TipsVideoFragment.pregnancyMode = !isWellness;
                return new TipsVideoFragment();
            }
            case 2: {
                ArticleFeedFragment.isPregnancy = !isWellness;
                return new ArticleFeedFragment();
            }
            case 3: {
                return new FaqFragment();
            }
            // Any position past 3 also gives the FAQ page.
            default:
                return new FaqFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.articles);
            case 1:
                return context.getResources().getString(R.string.videos);
            case 2:
                return context.getResources().getString(R.string.podcasts);
            case 3:
                return context.getResources().getString(R.string.faq);
        }
        // Positions without a case fall back to the base title.
        return super.getPageTitle(position);
    }
}
