package com.jalbebex.android.app.ui.prenatal;

import static org.junit.Assert.assertEquals;

import app.prenatal.ItemModel;
import app.prenatal.ShortcutsAdapter;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The kick tracker's card among the prenatal home's shortcuts, for the mother of PrenatalScreensTest. */
@RunWith(RobolectricTestRunner.class)
public class KickCardTest {
    private final PrenatalScreensTest screens = new PrenatalScreensTest();

    @Before
    public void openPrenatalTab() throws InterruptedException {
        screens.openPrenatalTab();
    }

    @After
    public void stopMainScreens() {
        screens.stopMainScreens();
    }

    @Test
    public void sessionOfTheDayBeforeShowsNoProgressOnTheCard() throws InterruptedException {
        PrenatalFragment home = (PrenatalFragment) screens.shown();
        ShortcutsAdapter cards = home.binding.value.mViewState;
        // the home was opened yesterday, and that day's session ended with 7 kicks
        int yesterday = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        cards.todayIndex = yesterday;
        home.rooState.kickState = yesterday;
        home.rooState.kickProgress = 7;
        home.rooState.kickTarget = 95;
        // the add card lists the trackers, and the kick tracker's switch puts its card first
        home.updateShortcuts(true, true);
        for (ItemModel item : cards.items) {
            if (item.shortCutId == 2) {
                home.toggleShortcut(item);
                break;
            }
        }
        PrenatalScreensTest.settle();
        ShortcutsAdapter.FootTrackerViewHolder kickCard =
                (ShortcutsAdapter.FootTrackerViewHolder) home.binding.value.listView.findViewHolderForAdapterPosition(0);
        assertEquals(0, kickCard.binding.progressBar.getProgress());
        assertEquals(0, (int) home.rooViewModel.getGrowthMode().getValue());
    }
}
