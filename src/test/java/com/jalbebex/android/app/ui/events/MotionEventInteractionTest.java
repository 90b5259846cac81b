/*
 * Starts MotionEventInteractionActivity through Robolectric with every extra the popup reads, then
 * checks its title and its two buttons. The start helper builds the intent and runs setup, so the
 * binding is filled before any test reads it. Each test clicks one button and expects the activity
 * to finish; the first button must also launch MainActivity.
 */
package com.jalbebex.android.app.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalbebex.android.app.ui.dashboard.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The motion-event popup, started with the extras its code reads: the camera's name in its title, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MotionEventInteractionTest {

    private MotionEventInteractionActivity start() {
        // The image URL extra is left empty. The device name extra is the part the title assertion
        // looks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotionEventInteractionActivity.class)
                .putExtra("event_device_reg_id", "010644AABBCC01")
                .putExtra("event_code", "04")
                .putExtra("event_image_url", "")
                .putExtra("event_device_name", "Nursery");
        return Robolectric.buildActivity(MotionEventInteractionActivity.class, intent).setup().get();
    }

    @Test
    public void thePopupNamesTheCameraAndOpensTheApp() {
        MotionEventInteractionActivity popup = start();
        // The title joins fixed wording with the device name taken from the intent.
        assertEquals("Motion detection on blank camera Nursery", popup.binding.titleText.getText().toString());

        popup.binding.firstButton.performClick();
        // getNextStartedActivity returns the intent handed to startActivity without running that
        // activity.
        Intent opened = shadowOf(popup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void closeDismissesThePopup() {
        MotionEventInteractionActivity popup = start();
        popup.binding.secondButton.performClick();
        assertTrue(popup.isFinishing());
    }
}
