package com.jalbebex.android.app.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemActionBinding2;
import app.databinding.MotherProfileCreationBinding;
import app.testing.Screens;
import app.testing.SignedIn;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 33-34: the mother's profile and the companion apps, from the screens that set devices up. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

    @After
    public void stopMainScreens() {
        SignedIn.stopMainActivities();
    }

    /** Job 33: a mother profile needs a name, a birth date and a due date; a complete one is sent to the server (host). */
    @Test
    public void aCompleteMotherProfileIsSentToTheServer() {
        MainActivity activity = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putBoolean("isEditProfile", false);
        MotherProfileCreationFragment create = SignedIn.open(activity, R.id.motherProfileCreationFragment, args);
        MotherProfileCreationBinding page = create.binding;
        page.nameInput.setText("Alice");
        // The screen's create button is the view the binding names nameLabel.
        page.nameLabel.performClick();
        assertEquals(activity.getString(R.string.dob_validation), Screens.snackbarText(activity));

        page.heightLabel.performClick(); // the birth date's picker
        pick(1992, Calendar.MAY, 17);
        page.nameLabel.performClick();
        assertEquals(activity.getString(R.string.lmp_validation), Screens.snackbarText(activity));

        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 100);
        page.weightLabel.performClick(); // the due date's picker
        pick(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        page.nameLabel.performClick();
        assertEquals("1992-05-17", create.buildRegisterProfile(false).getDOB());
        // The profile path is a hidden string (null here): the registration fails at its host.
        SignedIn.until(() -> activity.getString(R.string.profile_creation_failed).equals(Screens.snackbarText(activity)));
    }

    /** Job 34: both companion apps are listed; one that is not installed opens its store page (host). */
    @Test
    public void aCompanionAppNotInstalledOpensItsStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.container).navigate(R.id.showDeviceSupportFragment);
        SignedIn.idle();
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        RecyclerView apps = find(root);
        SignedIn.until(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return apps.getChildCount() == 2;
        });
        ItemActionBinding2 second = DataBindingUtil.getBinding(apps.getChildAt(1));
        assertEquals(activity.getString(R.string.get_from_store), second.actionButton.getText().toString());
        second.actionButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
    }

    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
