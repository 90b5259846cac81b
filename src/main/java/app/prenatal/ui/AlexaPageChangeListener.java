/*
 * Watches page changes in a ViewPager and turns the fragment's indicator on only while the last
 * page in pages is selected, and off on every other page.
 */
package app.prenatal.ui;

import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.prenatal.roo.AlexaInstructionFragment;

import java.util.List;

public class AlexaPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AlexaInstructionFragment fragment;
    public final List pages;

    public AlexaPageChangeListener(AlexaInstructionFragment fragment, List pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The last index is size minus one, so with 4 pages only position 3 shows the indicator;
        // an empty list gives -1, which no page matches.
        if (pages.size() - 1 == position) {
            fragment.binding.setShowIndicator(true);
        } else fragment.binding.setShowIndicator(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
