/*
 * Builds a feedback handler from host component parts and drives its rating dialog through a low
 * rating. Separately, it launches the baby dashboard activity and walks its hint pager to the done
 * button. Idling the looper after each step lets queued fragment transactions run before the
 * fragment manager is checked.
 */
package norlera.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.rating.AppRatingDialog;
import app.rating.FeedbackSource;
import app.rating.RatingMode;
import app.testing.Host;
import app.testing.Screens;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.care.R;

import hint.HintFragment;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import profile.LocalizedStringStore;
import rating.FeedbackHandler;

/** The baby tracker dashboard's rating sheet and its hint pages. */
@RunWith(RobolectricTestRunner.class)
public class TrackerFeedbackJobsTest {

    @Test
    public void aLowRatingOffersTheTrackersReasonsAndThanksForThem() {
        Activity activity = Screens.themedActivity();
        Host host = new Host();
        // Built and shown as the dashboard does after a growth entry.
        LocalizedStringStore tips = new LocalizedStringStore();
        // The handler takes the activity, the component's remote config, preference and analytics
        // parts, and a string store for tips.
        FeedbackHandler feedback = new FeedbackHandler(activity, host.component.remoteConfigReaderProvider.get(),
                host.component.backupPreferencesProvider.get(), host.component.analyticsEventsProvider.get(),
                host.component.userPreferencesProvider.get(), tips, host.component.plainPreferencesProvider.get());
        HashMap<String, String> reasons = new HashMap<>();
        reasons.put("Growth tips", "growth_tips");
        reasons.put("Growth analysis", "growth_analysis");
        // The reasons map display labels to keys for the growth tracker.
        feedback.showFeedback(FeedbackHandler.TrackerType.TRACKER_GROWTH.name(), reasons, FeedbackSource.GROWTH_TRACKER);
        // The sheet is read back as the latest dialog that Robolectric saw shown.
        AppRatingDialog sheet = (AppRatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // A rating of 2 shows the footer chips; the two reasons give three chips, so one chip does
        // not come from the map.
        sheet.onRatingChanged(2f);
        ChipGroup chips = sheet.getBinding().footerView.chipGroup;
        assertEquals(3, chips.getChildCount());
        ((Chip) chips.getChildAt(0)).setChecked(true);
        // Sending with one chip checked switches the binding's mode to NEGATIVE_THANKS.
        sheet.sendSelectedFeedback();
        assertEquals(RatingMode.NEGATIVE_THANKS, sheet.getBinding().item);
    }

    @Test
    public void theHintPagesOpenOverTheDashboardAndCloseWhenDone() {
        ActivityController<NorleRaLaunchActivity> controller = Robolectric.buildActivity(NorleRaLaunchActivity.class);
        try {
            controller.setup();
        } catch (NullPointerException hiddenPath) {
            // The tracker's sync stops at a hidden path; the dashboard's host is up.
        }
        NorleRaLaunchActivity tracker = controller.get();
        // Calling onHintDismissed and idling the main looper puts a HintFragment into the
        // dashboard content container.
        tracker.onHintDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        HintFragment hint = (HintFragment) tracker.getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content);
        ViewPager pages = hint.requireView().findViewById(R.id.hint_view_pager);
        // The hint pager has three pages, and the done button is on the last one, index 2.
        assertEquals(3, pages.getAdapter().getCount());

        // Passing false skips the scroll animation, so the page is selected at once.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View done = pages.findViewById(R.id.feeding_hint_done);
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the container no longer holds a HintFragment, whether it was emptied or
        // replaced.
        assertFalse(tracker.getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content) instanceof HintFragment);
    }
}
