/*
 * Checks the account settings screen's photo picker under Robolectric. The test registers one
 * image-capture activity with the shadow package manager, navigates to account settings and taps
 * the account image. It then builds the first row of the latest dialog's list and reads its title.
 * Cameras.close runs after each test.
 */
package com.jalbebex.android.app.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import app.testing.Cameras;

import com.jalbebex.care.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account photo: a tap on it lists the apps that take or pick a photo, one row each with its name. */
@RunWith(RobolectricTestRunner.class)
public class AccountPhotoPickerTest {

    @After
    public void tearDown() {
        Cameras.close();
    }

    @Test
    public void photoTapListsTheCameraApps() {
        MainActivity activity = Cameras.start();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        // When nonLocalizedLabel is set, loadLabel returns it, so the row can show "Camera A"
        // without a string resource.
        camera.nonLocalizedLabel = "Camera A";
        // The shadow answers queries for an intent matching ACTION_IMAGE_CAPTURE with this entry.
        // It must be registered before the click below, or the dialog has no row 0.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Bundle args = new Bundle();
        args.putBoolean("isShow", false);
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(R.id.accountSettingsFragment, args);
        // The navigation commits through the main looper. Idling here lets the settings fragment
        // become the primary navigation fragment before the lookup below.
        Cameras.idle(Duration.ZERO);
        // The destination lives in the child fragment manager of the nav host at
        // mainBottomNavFragment, as its primary navigation fragment.
        AccountSettingsFragment settings = (AccountSettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        settings.binding.accountImage.performClick();

        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Asking the adapter for row 0 directly, with no convert view, needs no layout pass on the
        // dialog.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Camera A", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }
}
