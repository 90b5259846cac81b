/*
 * Reacts when the week scroller settles on a new item in either the home or the trends fragment,
 * and keeps the chosen week from passing the current pregnancy week. Item positions sit 4 below
 * week numbers, so position 0 is week 4.
 */
package app.prenatal.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Item change listener for the week scroller of PrenatalHomeFragment or PrenatalTrendsFragment.
 */
public final class PrenatalScrollListener implements DiscreteScrollView.OnItemChangedListener {
    public final Object target;
    public final int kind;

    public PrenatalScrollListener(PrenatalHomeFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public PrenatalScrollListener(PrenatalTrendsFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position) {
        int index;
        switch (kind) {
            case 0: // PrenatalHomeFragment
                PrenatalHomeFragment homeFragment = (PrenatalHomeFragment) target;
                // The current week is recomputed from the clock on every change, so the cap moves
                // forward as time passes. Milliseconds are cut to seconds and cast to int.
                index = PrenatalUtils.findWeekIndex(homeFragment.pregnancyProfile.weeklyFacts, (int)(System.currentTimeMillis() / 1000));
                // A position up to the current week is accepted and a later one snaps back.
                // Example: with current index 20, position 18 means week 22, which is past 20, so
                // the view scrolls to position 16 and week 20 is shown.
                if (position + 4 <= index) {
                    homeFragment.viewModel.moodLabelRes.setValue(position + 4);
                    homeFragment.updateWeekInfo(position + 4);
                } else {
                    homeFragment.binding.moodScrollView.scrollToPosition(index - 4);
                    homeFragment.viewModel.moodLabelRes.setValue(index);
                    homeFragment.updateWeekInfo(index);
                }
                break;
            case 1: // PrenatalTrendsFragment
                PrenatalTrendsFragment trendsFragment = (PrenatalTrendsFragment) target;
                // The trends scroller reacts only while isLoading holds true. A null or false
                // value leaves the change ignored.
                if (trendsFragment.viewModel.isLoading.getValue() != null
                        && trendsFragment.viewModel.isLoading.getValue()) {
                    index = PrenatalUtils.findWeekIndex(trendsFragment.profile.weeklyFacts, (int)(System.currentTimeMillis() / 1000));
                    if (position + 4 <= index) {
                        trendsFragment.viewModel.setProgress(position + 4);
                        trendsFragment.showWeeklyData(position + 4);
                    } else {
                        trendsFragment.binding.discreteScroll.scrollToPosition(index - 4);
                        trendsFragment.viewModel.setProgress(index);
                        trendsFragment.showWeeklyData(index);
                    }
                }
                break;
        }
    }
}
