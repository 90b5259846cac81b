package com.jalbebex.android.app.ui.prenatal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import androidx.navigation.Navigation;

import app.testing.Cameras;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.jalbebex.care.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The prenatal home's warning icon: its dialog's "do not show again" closes it and keeps the answer. */
@RunWith(RobolectricTestRunner.class)
public class RooWarningTest {

    @After
    public void tearDown() {
        Cameras.close();
    }

    @Test
    public void dontShowAgainKeepsTheAnswer() {
        MainActivity activity = Cameras.start();
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(R.id.prenatalHomeFragment, new Bundle());
        Cameras.idle(Duration.ZERO);
        PrenatalHomeFragment home = (PrenatalHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        home.binding.includedHome.endIcon.performClick();

        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.dont_show_again).performClick();
        assertFalse(warning.isShowing());
        assertTrue(home.appPrefs.prefs.getBoolean("roo_warning_key", false));
    }
}
