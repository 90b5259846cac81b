package com.jalbebex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.care.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's Application builds the injector, the launcher activity starts and its
 * navigation graph shows the splash screen first. As on a first start on Android 13 and later, the
 * notification permission is not yet granted, so the splash asks for it before it looks up a session.
 * The view tree is written to target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashScreen() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(HubbleApplication.instance.injector);
        NavController navController = Navigation.findNavController(activity, R.id.container);
        assertEquals(R.id.splashFragment, navController.getCurrentDestination().getId());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        StringBuilder tree = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", tree);
        new File("target").mkdirs();
        try (FileWriter out = new FileWriter("target/start-screen.txt")) {
            out.write(tree.toString());
        }
    }

    /**
     * With no stored session the splash goes on to the account screen (its global action showAccount);
     * that screen inflates its layout through DataBindingUtil, which finds the binding in the app's mapper.
     */
    @Test
    public void accountScreenBindsThroughTheAppMapper() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.container);
        navController.navigate(R.id.showAccount);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.accountFragment, navController.getCurrentDestination().getId());
        AccountFragment account = (AccountFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getPrimaryNavigationFragment();
        assertSame(account.binding, DataBindingUtil.getBinding(account.requireView()));
        assertSame(account, account.binding.mFragment);
    }

    private static void dump(View view, String indent, StringBuilder tree) {
        tree.append(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                tree.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                // an id that no resource names
            }
        }
        tree.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", tree);
        }
    }
}
